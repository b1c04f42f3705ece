/*
 * Shows a centred feedback dialog where the user toggles tags grouped by category and submits the
 * chosen ids through a callback. Categories come either ready-made through newInstance or from a
 * server config that create filters and sorts first. CategoryAdapter keeps every selection in one
 * map keyed by category id, and each toggle rebinds that category row. Each toggle also makes the
 * fragment re-read the whole selection to enable or disable the submit button. The categories and
 * the callback sit in plain fields that must be set before the view is created; only the cancel
 * flag is stored in the arguments Bundle.
 */
package com.tellatec.talnonor.mingxi.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.tellatec.talnonor.R
import com.tellatec.talnonor.databinding.DialogMxIssueFeedbackBinding
import com.tellatec.talnonor.mingxi.ui.view.MxFlowLayout
import com.tellatec.talnonor.telteRex.bean.FeedbackCategory
import com.tellatec.talnonor.telteRex.bean.FeedbackConfigResponse
import com.tellatec.talnonor.telteRex.bean.FeedbackItem
import com.tellatec.uicomponent.widget.dialog.BaseDialog

/**
 * 问题反馈 Dialog
 *
 * 适用场景：
 * - 需要用户选择一个或多个问题/建议标签并提交
 * - 支持根据配置或程序化列表渲染分类与选项
 *
 * 创建方式：
 * - 使用 `MxIssueFeedbackDialogFragment.create(cancelable, configData, onSubmit)` 由接口配置构建
 * - 使用 `MxIssueFeedbackDialogFragment.newInstance(cancelable, categories, onSubmit)` 直接传入分类与选项
 *
 * 回调说明：
 * - `onSubmit(result: List<SelectedCategory>)` 当点击“提交”按钮后触发；仅在存在选中项时触发
 * - `SelectedCategory.item_id_list` 为按 `itemId` 升序排列的选中选项列表
 *
 */
class MxIssueFeedbackDialogFragment : BaseDialog<DialogMxIssueFeedbackBinding>(
    R.layout.dialog_mx_issue_feedback
) {
    /**
     * One selectable tag; when built by toOption, a missing item_code is replaced by the item id
     * as text.
     */
    data class IssueOption(
        val itemId: Int,
        val itemCode: String,
        val label: String
    )
    /**
     * One row of the list; options are shown in list order, so any ordering must already be
     * applied by the caller or by create.
     */
    data class IssueCategory(
        val categoryId: Int,
        val categoryCode: String,
        val title: String,
        val options: List<IssueOption>
    )
    /**
     * One entry of the submit result, made only by getSelectedResult; field names keep the
     * snake_case of the result format.
     */
    data class SelectedCategory(
        val category_id: Int,
        val item_id_list: List<Int>
    )

    override fun windowAnimations(): Int = com.tellatec.uicomponent.R.style.custom_common_dialog_animation

    /**
     * Without an arguments Bundle, as when the fragment is built directly rather than by
     * newInstance, the dialog stays cancelable.
     */
    override fun isCanceledOnTouchOutside(): Boolean {
        return arguments?.getBoolean(ARG_CANCELABLE) ?: true
    }

    override fun isCancelableAndTouchOutside(): Boolean {
        return arguments?.getBoolean(ARG_CANCELABLE) ?: true
    }

    /**
     * Read once in onViewCreated, so assigning it after the view exists does not change the list
     * shown.
     */
    private var categories: List<IssueCategory> = emptyList()
    private var onSubmit: ((List<SelectedCategory>) -> Unit)? = null

    override fun setGravity(): Int = Gravity.CENTER
    override fun setDimAmount(): Float = 0.6f

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter owns all selection state; the listener re-reads the full result after every
        // toggle instead of tracking counts.
        val adapter = CategoryAdapter(categories)
        adapter.onSelectionChanged = {
            applySubmitStyle(adapter.getSelectedResult().isNotEmpty())
        }
        binding.rvCategories.adapter = adapter
        binding.ivClose.setOnClickListener { dismissAllowingStateLoss() }
        // With a new adapter nothing is selected yet, so the button starts in its disabled look.
        applySubmitStyle(adapter.getSelectedResult().isNotEmpty())
        binding.btnSubmit.setOnClickListener {
            val result = adapter.getSelectedResult()
            if (result.isNotEmpty()) {
                // The dialog is dismissed before the callback runs, so the callback gets the
                // result after the dismiss has been requested.
                dismissAllowingStateLoss()
                applySubmitStyle(false)
                onSubmit?.invoke(result)
            }
        }
    }

    /**
     * Sets the enabled flag and the colours together so the look always matches whether a tap can
     * submit.
     */
    private fun applySubmitStyle(enabled: Boolean) {
        binding.btnSubmit.isEnabled = enabled
        if (enabled) {
            binding.btnSubmit.setBackgroundResource(R.drawable.bg_mx_issue_feedback_submit)
            binding.btnSubmit.setTextColor(0xFFFFFFFF.toInt())
        } else {
            binding.btnSubmit.setBackgroundResource(R.drawable.bg_mx_issue_feedback_submit_disabled)
            binding.btnSubmit.setTextColor(Color.parseColor("#B0B0B0"))
        }
    }

    /**
     * Uses the class name as the default tag, so repeated calls with the default share one tag.
     */
    fun show(activity: FragmentActivity, tag: String = javaClass.name) {
        show(activity.supportFragmentManager, tag)
    }

    class CategoryAdapter(private val items: List<IssueCategory>) :
        RecyclerView.Adapter<CategoryAdapter.VH>() {
        /**
         * Categories that share a categoryId also share one set, so a toggle in either row changes
         * both.
         */
        private val selectedByCategory = linkedMapOf<Int, MutableSet<Int>>()
        var onSelectionChanged: (() -> Unit)? = null

        class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val tvTitle: TextView = itemView.findViewById(R.id.tvCategoryTitle)
            private val flow: MxFlowLayout = itemView.findViewById(R.id.flTags)
            @SuppressLint("ResourceType")
            fun bind(
                category: IssueCategory,
                selectedItemIds: Set<Int>,
                onOptionClick: (IssueOption) -> Unit
            ) {
                tvTitle.text = category.title
                // Holders are recycled, so the tags of a previously bound category must be cleared
                // before new ones are added.
                flow.removeAllViews()
                val ctx = itemView.context
                val hGap = dp(ctx, 10)
                val vGap = dp(ctx, 10)
                val padH = dp(ctx, 18)
                val padV = dp(ctx, 10)
                category.options.forEach { opt ->
                    val tv = TextView(ctx).apply {
                        text = opt.label
                        textSize = 14f
                        setPadding(padH, padV, padH, padV)
                        setTextColor(
                            ctx.resources.getColorStateList(
                                R.drawable.selector_mx_issue_option_text,
                                ctx.theme
                            )
                        )
                        background = ctx.getDrawable(R.drawable.selector_mx_issue_option_bg)
                        // The selected state drives both selector resources, so text colour and
                        // background follow the set passed to bind.
                        isSelected = selectedItemIds.contains(opt.itemId)
                        setOnClickListener { onOptionClick(opt) }
                    }
                    // Every tag, including the last in a line, gets the right and bottom gap;
                    // MxFlowLayout reads these margins to space tags.
                    val lp =
                        ViewGroup.MarginLayoutParams(
                            FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.WRAP_CONTENT,
                                FrameLayout.LayoutParams.WRAP_CONTENT
                            )
                        ).apply {
                            rightMargin = hGap
                            bottomMargin = vGap
                        }
                    flow.addView(tv, lp)
                }
            }

            /**
             * Rounds to the nearest pixel, e.g. density 2.75 and 10 dp give 27.5 + 0.5 = 28.0, so
             * 28 px.
             */
            private fun dp(ctx: Context, value: Int): Int {
                val d = ctx.resources.displayMetrics.density
                return (d * value + 0.5f).toInt()
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.item_mx_issue_category, parent, false)
            return VH(v)
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            val item = items[position]
            // getOrPut hands bind the same live set that the click handler changes, so the row and
            // the map never diverge.
            val selected = selectedByCategory.getOrPut(item.categoryId) { mutableSetOf() }
            holder.bind(item, selected) { option ->
                val set = selectedByCategory.getOrPut(item.categoryId) { mutableSetOf() }
                if (set.contains(option.itemId)) {
                    set.remove(option.itemId)
                } else {
                    set.add(option.itemId)
                }
                // Rebinding the row rebuilds all its tags, so every tag's selected state is
                // refreshed, not only the tapped one.
                notifyItemChanged(holder.bindingAdapterPosition)
                onSelectionChanged?.invoke()
            }
        }

        override fun getItemCount(): Int = items.size

        /**
         * Example: the map {5:{3,1}, 2:{}} gives [SelectedCategory(5,[1,3])]. Rows that were bound
         * but have nothing chosen leave empty sets, which are dropped here, and the output is
         * ordered by category_id, not by the order on screen.
         */
        fun getSelectedResult(): List<SelectedCategory> {
            val result = mutableListOf<SelectedCategory>()
            selectedByCategory.forEach { (categoryId, set) ->
                if (set.isNotEmpty()) {
                    result.add(SelectedCategory(categoryId, set.toList().sorted()))
                }
            }
            return result.sortedWith(compareBy { it.category_id })
        }
    }

    companion object {
        private const val ARG_CANCELABLE = "arg_cancelable"

        /**
         * Arguments keep only the cancel flag; the categories and the callback are assigned
         * straight to the new instance's fields.
         */
        fun newInstance(
            cancelable: Boolean,
            categories: List<IssueCategory>,
            onSubmit: (List<SelectedCategory>) -> Unit
        ): MxIssueFeedbackDialogFragment {
            return MxIssueFeedbackDialogFragment().apply {
                this.categories = categories
                this.onSubmit = onSubmit
                arguments = Bundle().apply { putBoolean(ARG_CANCELABLE, cancelable) }
            }
        }

        fun create(
            cancelable: Boolean,
            configData: FeedbackConfigResponse,
            onSubmit: (List<SelectedCategory>) -> Unit
        ): MxIssueFeedbackDialogFragment {
            // Categories are sorted by sort, then dropped if they have no name or if none of their
            // items has a name. Item order inside a category also follows sort.
            val categories =
                configData.category_list
                    .sortedWith(compareBy<FeedbackCategory> { it.sort })
                    .mapNotNull { category ->
                        val title = category.category_name ?: return@mapNotNull null
                        val catId = category.category_id
                        val catCode = category.category_code ?: catId.toString()
                        val options =
                            category.item_list
                                .sortedWith(compareBy<FeedbackItem> { it.sort })
                                .mapNotNull { item -> item.toOption() }
                        if (options.isEmpty()) null else IssueCategory(catId, catCode, title, options)
                    }
            return newInstance(cancelable, categories, onSubmit)
        }

        /**
         * An item without item_name yields null and is skipped by mapNotNull in create.
         */
        fun FeedbackItem.toOption(): IssueOption? {
            val label = item_name ?: return null
            val itemId = item_id
            val itemCode = item_code ?: itemId.toString()
            return IssueOption(itemId, itemCode, label)
        }
    }
}
