/*
 * Shows a centered dialog that lists answer options. Picking an option marks it right or wrong,
 * then one second later closes the dialog and reports the choice. The create factory turns each
 * InteractionOption into a Serializable MxAnswerOption and stores the list in the arguments
 * Bundle, while the callback is kept in a field. onViewCreated reads the list back and binds it to
 * OptionAdapter, whose click handler moves the highlight and passes the option to the delayed
 * callback.
 */
package com.tellatec.talnonor.mingxi.ui.dialog

import analytics.DeviceInfo
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tellatec.talnonor.R
import com.tellatec.talnonor.databinding.DialogMxAnswerSelectBinding
import com.tellatec.talnonor.mingxi.data.model.InteractionOption
import com.tellatec.uicomponent.R.style
import com.tellatec.uicomponent.widget.dialog.BaseDialog
import java.io.Serializable

class MxAnswerSelectDialogFragment :
    BaseDialog<DialogMxAnswerSelectBinding>(R.layout.dialog_mx_answer_select) {

    /**
     * This is not stored in arguments, so an instance recreated from its Bundle has it as null; a
     * selection then closes the dialog without reporting anything.
     */
    private var onOptionSelected: ((InteractionOption) -> Unit)? = null

    override fun setGravity(): Int {
        return Gravity.CENTER
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val options =
            arguments?.getSerializable(ARG_OPTIONS) as? ArrayList<MxAnswerOption> ?: emptyList()
        // With nothing to choose, the dialog closes at once instead of showing an empty list.
        if (options.isEmpty()) {
            dismissAllowingStateLoss()
            return
        }
        binding.rvOptions.layoutManager = LinearLayoutManager(requireContext())
        binding.rvOptions.adapter = OptionAdapter(options) { option ->
            binding.rvOptions.postDelayed({
                // 关闭当前弹窗
                if (isAdded && !isDetached) {
                    dismissAllowingStateLoss()
                }
                onOptionSelected?.invoke(option)
            }, 1000) // 延迟1秒后回调选项
        }
    }

    override fun setWidth(): Int {
        return if (DeviceInfo.isTablet(requireContext())) {
            DeviceInfo.maxBitmapSize
        } else {
            DeviceInfo.tabletWidth
        }
    }

    override fun isCancelableAndTouchOutside(): Boolean {
        // Both cancel settings read the same flag and default to false when the arguments or the
        // key are absent.
        return arguments?.getBoolean(ARG_CANCELABLE) ?: false
    }

    override fun isCanceledOnTouchOutside(): Boolean {
        return arguments?.getBoolean(ARG_CANCELABLE) ?: false
    }

    override fun windowAnimations(): Int {
        return style.custom_common_dialog_animation
    }

    class OptionAdapter(
        private val items: List<MxAnswerOption>,
        private val onItemClick: (InteractionOption) -> Unit
    ) : RecyclerView.Adapter<OptionAdapter.VH>() {

        /**
         * Index of the one highlighted row, or NO_POSITION until the first click.
         */
        private var selectedPosition = RecyclerView.NO_POSITION

        class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val tv: TextView = itemView.findViewById(R.id.tvOption)
            private val ivSelected: ImageView = itemView.findViewById(R.id.ivSelected)

            fun bind(
                item: MxAnswerOption,
                selected: Boolean,
                onItemClick: (InteractionOption) -> Unit
            ) {
                tv.text = item.label

                // Only the selected row shows the mark and a right or wrong background. Every
                // other row is reset to the default, because recycled views may still carry an old
                // highlight.
                if (selected) {
                    ivSelected.visibility = android.view.View.VISIBLE
                    // Any isRight value other than 1 counts as wrong.
                    val isCorrect = item.isRight == 1
                    ivSelected.setImageResource(if (isCorrect) R.drawable.icon_mx_answer_selected else R.drawable.icon_mx_answer_wrong)
                    itemView.setBackgroundResource(if (isCorrect) R.drawable.shape_mx_bg_answer_option_right else R.drawable.shape_mx_bg_answer_option_wrong)
                } else {
                    ivSelected.visibility = android.view.View.GONE
                    itemView.setBackgroundResource(R.drawable.shape_mx_bg_answer_option_default)
                }

                itemView.setOnClickListener {
                    onItemClick.invoke(item.toInteractionOption())
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_mx_answer_option, parent, false)
            return VH(view)
        }

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: VH, position: Int) {
            // Example: with row 0 selected, tapping row 2 sets selectedPosition to 2 and rebinds
            // rows 0 and 2. Row 0 goes back to the default background and row 2 shows its result.
            holder.bind(items[position], position == selectedPosition) {
                val old = selectedPosition
                // The position is read at click time rather than captured at bind time, since the
                // bound position can become stale.
                selectedPosition = holder.bindingAdapterPosition
                // On the first click there is no earlier row to refresh.
                if (old != RecyclerView.NO_POSITION) {
                    notifyItemChanged(old)
                }
                notifyItemChanged(selectedPosition)
                onItemClick.invoke(it)
            }
        }
    }

    companion object Factory {
        private const val ARG_TITLE = "arg_title"
        private const val ARG_OPTIONS = "arg_options"
        private const val ARG_CANCELABLE = "arg_cancelable"

        fun create(
            cancelable: Boolean,
            options: List<InteractionOption>,
            onSelected: (InteractionOption) -> Unit
        ): MxAnswerSelectDialogFragment {
            val f = MxAnswerSelectDialogFragment()
            f.onOptionSelected = onSelected
            val args = Bundle().apply {
                putBoolean(ARG_CANCELABLE, cancelable)
                putSerializable(
                    ARG_OPTIONS,
                    ArrayList(options.map { MxAnswerOption.fromInteraction(it) })
                )
            }
            f.arguments = args
            return f
        }
    }

    /**
     * Serializable copy of InteractionOption so the options can go into a Bundle; the two
     * conversions copy the same five fields in each direction.
     */
    data class MxAnswerOption(
        val label: String,
        val interactionVideoMD5: String,
        val isRight: Int,
        val rewardType: Int,
        val rewardCount: Int
    ) : Serializable {

        fun toInteractionOption(): InteractionOption {
            return InteractionOption(
                label,
                interactionVideoMD5,
                isRight,
                rewardType,
                rewardCount
            )
        }

        companion object OptionFactory {
            fun fromInteraction(option: InteractionOption): MxAnswerOption {
                return MxAnswerOption(
                    label = option.label,
                    interactionVideoMD5 = option.interactionVideoMD5,
                    isRight = option.isRight,
                    rewardType = option.rewardType,
                    rewardCount = option.rewardCount
                )
            }
        }
    }
}
