/*
 * A card view that shows a study-plan entry: a title, a subtitle, a round-outlined button and a
 * bottom-right image. Each constructor inflates the layout and caches the child views. bindData
 * then fills them from a StudyPlanConfigBean and wires the button through a debounced listener
 * that hands that same bean back to the caller.
 */
package com.tellatec.talnonor.plan.ui.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.tellatec.commonservice.DebouncedClickListener
import com.tellatec.helper.loadDrawableId
import com.tellatec.helper.loadImageWithOptions
import com.tellatec.helper.setCircleOutline
import com.tellatec.helper.setRoundCorners
import com.tellatec.helper.toPixels
import com.tellatec.talnonor.R
import com.tellatec.talnonor.plan.data.model.StudyPlanConfigBean

/**
 * 制定学习计划的子项视图。
 */
class MakePlanItemView : FrameLayout {

    private var titleView: TextView? = null
    private var clickView: TextView? = null
    private var iconView: ImageView? = null
    private var subtitleView: TextView? = null

    /**
     * The context!! throws on a null context; every constructor ends in initView, so the child
     * references are set before bindData can run.
     */
    constructor(context: Context?) : super(context!!) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    /**
     * 初始化视图，加载布局并查找所有子视图。
     */
    private fun initView() {
        // Passing this with attachToRoot true makes inflate return this view, so the following
        // lookups search the freshly inflated children.
        val rootView = LayoutInflater.from(context)
            .inflate(R.layout.item_view_develop_learning_plan, this, true)

        // 查找子视图
        titleView = rootView.findViewById(R.id.tv_develop_learning_plan_title)
        subtitleView = rootView.findViewById(R.id.tv_develop_learning_plan_subtitle)
        iconView = rootView.findViewById(R.id.iv_right_bottom)
        // The circular outline is applied once here rather than on every bind.
        clickView = rootView.findViewById<TextView>(R.id.tv_develop_learning_plan_btn)?.apply {
            setCircleOutline()
        }
        // 设置最外层容器为圆角背景
        rootView.findViewById<View>(R.id.cl_develop_learning_plan_auto).setRoundCorners(20f.toPixels())
    }

    /**
     * 将数据绑定到视图上。
     * @param originalData 原始的实体对象。
     * @param clickCallBack 点击事件的回调。
     */
    fun bindData(originalData: StudyPlanConfigBean, clickCallBack: (StudyPlanConfigBean) -> Unit) {
        titleView?.text = originalData.title.toString()
        subtitleView?.text = originalData.subTitle.toString()
        clickView?.text = originalData.clickTile.toString()
        // A non-empty remote rightIcon always wins. The local resource id is used only when
        // rightIcon is null or empty and localIcon is non-null and non-zero; with rightIcon "" and
        // localIcon 0, nothing is loaded.
        if (TextUtils.isEmpty(originalData.rightIcon)) {
            originalData.localIcon?.let {
                if (it != 0) iconView?.loadDrawableId(it)
            }
        } else {
            iconView?.loadImageWithOptions(originalData.rightIcon)
        }
        // Each bind installs a new listener, replacing the previous one, so a click always reports
        // the bean from the latest bindData call.
        clickView?.setOnClickListener(ClickListener(clickCallBack, originalData))
    }

    /**
     * Keeps the callback and bean together so the debounced click can pass back exactly the bound
     * bean.
     */
    private class ClickListener(
        private val clickCallBack: (StudyPlanConfigBean) -> Unit,
        private val bean: StudyPlanConfigBean
    ) :
        DebouncedClickListener() {
        override fun onDebouncedClick(v: View) {
            clickCallBack.invoke(bean)
        }
    }
}
