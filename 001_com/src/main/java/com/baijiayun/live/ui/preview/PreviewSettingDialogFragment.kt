/*
 * Base class for side-sheet dialogs that each host one settings fragment. When the view is
 * created, it binds the layout, hides the title bar and puts the subclass's getSettingFragment
 * result into the container. setWindowParams makes the window realWindowWidth dp wide, full height
 * and pinned to the end edge. onStart sets the background. The binding is valid only between
 * onViewCreated and onDestroyView.
 */
package com.baijiayun.live.ui.preview

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import com.baijiayun.bjyutils.drawable.DrawableBuilder
import com.baijiayun.bjyutils.kt.dp
import com.baijiayun.live.ui.R
import com.baijiayun.live.ui.databinding.BjyFragmentSettingPreviewDialogBinding
import com.baijiayun.livebase.base.BaseDialogFragment
import com.baijiayun.livebase.utils.ThemeDataUtil
import com.baijiayun.liveuibase.widgets.setting.BaseSettingFragment

abstract class PreviewSettingDialogFragment : BaseDialogFragment() {

    private var _binding: BjyFragmentSettingPreviewDialogBinding? = null
    /**
     * Throws if read outside onViewCreated to onDestroyView, because _binding is null then.
     */
    private val binding get() = _binding!!
    override fun getLayoutId(): Int {
        return R.layout.bjy_fragment_setting_preview_dialog
    }

    override fun init(savedInstanceState: Bundle?, arguments: Bundle?) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // Only the left corners are rounded, since setWindowParams docks the window against the
        // end edge.
        dialog?.window?.setBackgroundDrawable(
                DrawableBuilder()
                        .rectangle()
                        .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, com.baijiayun.liveuibase.R.attr.base_theme_window_bg_color))
                        .topLeftRadius(4.dp)
                        .bottomLeftRadius(4.dp)
                        .build()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = BjyFragmentSettingPreviewDialogBinding.bind(contentView)
        hideTitleBar()
        // Uses replace rather than add, so a recreated view holds a single settings fragment.
        // Allowing state loss keeps the commit from throwing after state has been saved.
        childFragmentManager
                .beginTransaction()
                .replace(binding.settingContainer.id, getSettingFragment())
                .commitAllowingStateLoss()

        binding.closeIv.setOnClickListener { dismissAllowingStateLoss() }
    }


    abstract fun getSettingFragment(): BaseSettingFragment
    override fun setWindowParams(windowParams: WindowManager.LayoutParams) {
        super.setWindowParams(windowParams)
        windowParams.width = realWindowWidth().dp
        windowParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        windowParams.gravity = Gravity.END
    }

    /**
     * The 300 dp base width, which subclasses may widen.
     */
    open fun realWindowWidth(): Int = 300
}
