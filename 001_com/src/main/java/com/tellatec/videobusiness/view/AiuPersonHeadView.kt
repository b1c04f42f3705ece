/*
 * Shows a row of overlapping user avatars beside a count label and fits as many avatars as the
 * view's width allows. Each constructor wraps the inflated layout in a vertical, centered
 * LinearLayout and adds it to this FrameLayout. bindUsers sets the label and waits for a layout
 * pass so that widths are known, then walks the user list. Existing avatar children are refreshed
 * in place by updateHeadAt, and new ones come from createPersonHead until it reports that there is
 * no room. Children beyond the list length are removed afterwards, so the row can shrink as well
 * as grow.
 */
package com.tellatec.videobusiness.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.get
import analytics.DeviceInfo
import app.core.Logger
import com.tellatec.helper.loadRoundedWithError
import com.tellatec.helper.setVisible
import com.tellatec.videobusiness.R
import com.tellatec.videobusiness.aiu.data.model.OnLineUserBean

class AiuPersonHeadView : FrameLayout, View.OnClickListener {

    private val container = LinearLayout(context)
    var mRootView: View? = null
    var mPersonHeadView: LinearLayout? = null
    var mCountText: TextView? = null
    var mCountIcon: ImageView? = null
    /**
     * Width of the count label in pixels, read after layout. createPersonHead subtracts it from
     * the view width, and it stays 0 until the layout callback in bindUsers runs.
     */
    var mCountTextWidth = 0

    constructor(context: Context) : super(context) {
        container.orientation = LinearLayout.VERTICAL
        container.gravity = Gravity.CENTER
        // The layout is inflated with container as parent for its layout params but not attached;
        // it is added to container explicitly just below. The same setup is repeated in all three
        // constructors.
        mRootView = LayoutInflater.from(context).inflate(R.layout.aiu_person_head_view, container, false)
        mRootView?.let {
            mPersonHeadView = it.findViewById<LinearLayout>(R.id.mPersonHeadView)
            mCountText = it.findViewById<TextView>(R.id.mCountText)
            mCountIcon = it.findViewById<ImageView>(R.id.mCountIcon)
            container.addView(it)
        }
        val boxParams =
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        boxParams.setMargins(0, 0, 0, 0)
        container.layoutParams = boxParams
        addView(container)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        container.orientation = LinearLayout.VERTICAL
        container.gravity = Gravity.CENTER
        mRootView = LayoutInflater.from(context).inflate(R.layout.aiu_person_head_view, container, false)
        mRootView?.let {
            mPersonHeadView = it.findViewById<LinearLayout>(R.id.mPersonHeadView)
            mCountText = it.findViewById<TextView>(R.id.mCountText)
            mCountIcon = it.findViewById<ImageView>(R.id.mCountIcon)
            container.addView(it)
        }
        val boxParams =
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        boxParams.setMargins(0, 0, 0, 0)
        container.layoutParams = boxParams
        addView(container)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        container.orientation = LinearLayout.VERTICAL
        container.gravity = Gravity.CENTER
        mRootView = LayoutInflater.from(context).inflate(R.layout.aiu_person_head_view, container, false)
        mRootView?.let {
            mPersonHeadView = it.findViewById<LinearLayout>(R.id.mPersonHeadView)
            mCountText = it.findViewById<TextView>(R.id.mCountText)
            mCountIcon = it.findViewById<ImageView>(R.id.mCountIcon)
            container.addView(it)
        }

        val boxParams =
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        boxParams.setMargins(0, 0, 0, 0)
        container.layoutParams = boxParams
        addView(container)
    }

    override fun onClick(v: View?) {
    }

    /**
     * 创建单个人头视图，超出可用宽度时返回null
     */
    fun createPersonHead(
        index: Int,
        userListDTOS: OnLineUserBean,
        height: Float,
    ): View? {
        // index must be a valid position in userList.
        val personHeadView = View.inflate(context, R.layout.aiu_person_head, null)

        // 获取子项中的 ImageView
        val mHeadImage: AppCompatImageView = personHeadView.findViewById(R.id.mHeadImage)
        // 当前用户是否在线
        val mBottomImage: ImageView = personHeadView.findViewById<AppCompatImageView>(R.id.mBottomImage)
        // 未加入学习的用户
        val mMaskImage: ImageView = personHeadView.findViewById<AppCompatImageView>(R.id.mMaskImage)
        // 设置数据
        if (userListDTOS.userList[index].onlineStatus == "true") {
            mBottomImage.visibility = View.VISIBLE
        } else {
            mBottomImage.visibility = View.INVISIBLE
        }
        if (userListDTOS.userList[index].onlineStatus == "true") {
            mMaskImage.visibility = View.INVISIBLE
        } else {
            mMaskImage.visibility = View.VISIBLE
        }

        mHeadImage.loadRoundedWithError(userListDTOS.userList[index].userIcon, R.drawable.ic_image, 90)
        val linearLayoutParams = RelativeLayout.LayoutParams(height.toInt(), height.toInt())
        // 非首个子项设置负的左边距，使头像重叠
        if (index != 0) {
            // Each avatar after the first is pulled 4 dp to the left so it overlaps the previous
            // one.
            linearLayoutParams.setMargins(DeviceInfo.helper.dpToPx(context, -4f), 0, 0, 0)
        }
        personHeadView.layoutParams = linearLayoutParams

        // 设置Z轴属性，保证重叠显示顺序从左到右
        personHeadView.translationZ = userListDTOS.userList.size - index * 0.01f

        // Each avatar takes its height minus the 4 dp overlap. Example: height 40 px, 4 dp = 8 px,
        // width 300 and label 100 leave 200 px. Index 5 needs 6 × 32 = 192 and fits; index 6 needs
        // 224 and returns null. The view is built before this check, so a rejected view is simply
        // discarded. The check relies on width already being measured.
        if ((height - DeviceInfo.helper.dpToPx(context, 4f)) * (index + 1) > width - mCountTextWidth) {
            return null
        }
        return personHeadView
    }


    /**
     * 添加数据
     */
    fun bindUsers(userListDTOS: OnLineUserBean, height: Float) {
        // A null or empty list changes nothing: the existing avatars and label stay as they were.
        if (userListDTOS.userList != null && userListDTOS.userList.size > 0) {
            mCountIcon?.setVisible()
            mCountText?.text = userListDTOS.studyCountDesc
            // 确保 width 已经被计算
            mCountText?.viewTreeObserver?.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                // Runs after layout, so the view width and the label width are real values here.
                override fun onGlobalLayout() {
                    mPersonHeadView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                    mCountTextWidth = mCountText?.width ?: 0
                    Logger.e("AiuPersonHeadView --- ${userListDTOS.userList.size} --- $width --- $height  --- $mCountTextWidth")
                    // Reused children are updated without a width check; only newly created ones
                    // can stop the loop.
                    for (i in 0 until userListDTOS.userList.size) {
                        if (i < (mPersonHeadView?.childCount ?: 0)) {
                            updateHeadAt(i, userListDTOS)
                        } else {
                            // 创建新的人头容器
                            val personHeadContainer = createPersonHead(
                                i,
                                userListDTOS,
                                height
                            ) ?: break  // 如果超出宽度，跳出循环
                            mPersonHeadView?.addView(personHeadContainer)
                        }
                    }
                    mPersonHeadView?.let {
                        // Removes avatars left over from a longer previous list.
                        if (it.childCount > userListDTOS.userList.size) {
                            it.removeViews(userListDTOS.userList.size, it.childCount - userListDTOS.userList.size)
                        }
                    }
                }
            })
        }
    }

    // 更新指定索引的headView
    fun updateHeadAt(index: Int, userListDTOS: OnLineUserBean) {
        // Callers must pass an index below childCount; bindUsers checks this before calling.
        val childView = mPersonHeadView?.get(index)
        if (childView != null) {
            // 获取子项中的 ImageView
            val mHeadImage: AppCompatImageView = childView.findViewById(R.id.mHeadImage)
            // 当前用户是否在线
            val mBottomImage: ImageView = childView.findViewById<AppCompatImageView>(R.id.mBottomImage)
            // 未加入学习的用户
            val mMaskImage: ImageView = childView.findViewById<AppCompatImageView>(R.id.mMaskImage)
            // 设置数据
            if (userListDTOS.userList[index].onlineStatus == "true") {
                mBottomImage.visibility = View.VISIBLE
            } else {
                mBottomImage.visibility = View.INVISIBLE
            }
            if (userListDTOS.userList[index].onlineStatus == "true") {
                mMaskImage.visibility = View.INVISIBLE
            } else {
                mMaskImage.visibility = View.VISIBLE
            }

            mHeadImage.loadRoundedWithError(userListDTOS.userList[index].userIcon, R.drawable.ic_image, 90)
        }
    }
}
