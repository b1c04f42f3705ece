/*
 * Shows a home screen whose five text views each open something when tapped: a confirm dialog, a
 * second dialog, or a screen reached through an ARouter path. getLayout supplies the layout, and
 * initViews looks up the views in the view it is given, so that layout must contain all five ids.
 */
package com.tellatec.diacrisisbusiness.home.ui

import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.tellatec.archservice.ui.BaseFragment
import com.tellatec.diacrisisbusiness.R
import com.tellatec.diacrisisbusiness.setting.ui.IxnoriaDialogUtils
import statistics.DiacrisisStat

class IxnoriaFragment : BaseFragment() {
    val TAG = "IxnoriaFragment"

    override fun getLayout(): Any {
        return R.layout.activity_ixnoria_home
    }


    override fun initViews(view: View) {
        view.findViewById<TextView>(R.id.tv_temp).setOnClickListener {
            // requireActivity throws if the fragment is no longer attached, and the dialog is
            // built on the activity rather than the fragment.
            requireActivity().run {
                // Only the OK callback records a statistics event; the other button's callback
                // does nothing.
                IxnoriaDialogUtils.showConfirmDialog(this,
                    content = "你确定要退出本次训练吗你确定要退出本次训练吗你确定要退出本次训练吗你确定要退出本次训练吗你确定要退出本次训练吗你确定要退出本次训练吗？",
                    title = "退出",
                    okStr = "继续训练",
                    okCallback = {
                        DiacrisisStat.onEvent(DiacrisisStat.EXIT_TRAINING)
                    },
                    noCallback = {}
                )
            }
        }
        view.findViewById<TextView>(R.id.tv_temp3).setOnClickListener {
            requireActivity().run {
                IxnoriaDialogUtils.showDialog(this)
            }
        }
        view.findViewById<TextView>(R.id.tv_temp1)
            .setOnClickListener {
                ARouter .getInstance()
                    .build("/ixnoria/trainingSetting")
                    .navigation()
            }
        // This opens the video player with no url extra, unlike the adapter's call to the same
        // path.
        view.findViewById<TextView>(R.id.tv_temp2).setOnClickListener {
            ARouter.getInstance()
                .build("/open/fullScreenVideoPlayer")
                .navigation()
        }
        view.findViewById<TextView>(R.id.tv_temp4).setOnClickListener {
            // The lesson page address is passed as a string extra under the key "url".
            ARouter.getInstance()
                .build("/ixnoria/answerQuestion")
                .withString("url","https://m.lessons.example/app/lesson/introduce?id=3&title=%E8%B1%86%E4%BC%B4%E5%8C%A0%E9%AB%98%E9%98%B6")
                .navigation()
        }

    }



}
