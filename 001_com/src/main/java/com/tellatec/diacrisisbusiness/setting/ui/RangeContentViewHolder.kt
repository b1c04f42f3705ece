/*
 * Fills one row of the range settings list from an IxnoriaRangeContentBean. bind picks the row
 * background from the position's parity and the owned flag, sets the title and the select icon,
 * and styles the purchase label by type. It also wires two click targets that report a type code
 * and the row position to the RangeItemClickListener.
 */
package com.tellatec.diacrisisbusiness.setting.ui

import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.tellatec.diacrisisbusiness.R
import com.tellatec.diacrisisbusiness.setting.data.model.IxnoriaRangeContentBean

class RangeContentViewHolder(itemView: View, rangeItemClick: RangeItemClickListener) :
    IxnoriaRangeSettingViewHolder(itemView, rangeItemClick) {

    private val itemView: View = itemView
    private val rangeItemClick: RangeItemClickListener? = rangeItemClick

    private var itemViewLl: View? = itemView.findViewById(R.id.range_setting_ll)
    private var title: TextView? = itemView.findViewById(R.id.ixnoria_range_setting_name)
    private var bought: TextView? = itemView.findViewById(R.id.ixnoria_range_setting_bought)
    private var select: ImageView? = itemView.findViewById(R.id.ixnoria_range_setting_select)
    private var selectFl: FrameLayout? = itemView.findViewById(R.id.ixnoria_range_setting_select_fl)
    private val outlineProvider = RoundRectOutlineProvider()


    override fun bind(item: IxnoriaRangeContentBean, itemPosotion: Int) {
        // The background depends on both parity and owned: position 4 with owned 1 takes the first
        // branch, and position 3 with owned 0 takes the last.
        if (itemPosotion % 2 == 0) {
            // 偶数行内容背景色
            if (item.owned == 1) {
                itemViewLl?.setBackgroundColor(Color.parseColor("#F1E7FE"))
            } else {
                itemViewLl?.setBackgroundColor(getClickView().context.getColor(R.color.color_66D1D1D1))
            }
        } else {
            if (item.owned == 1) {
                itemViewLl?.setBackgroundColor(Color.parseColor("#F7F3FE"))
            } else {
                itemViewLl?.setBackgroundColor(getClickView().context.getColor(R.color.color_4dD1D1D1))
            }
        }

        title?.text = item.showName

        // 需要设置默认
        select?.setImageResource(R.mipmap.range_setting_default)

        // 默认的文字颜色
        title?.setTextColor(Color.parseColor("#999999"))


        // 是否选中, 1 为选中
        if (item.owned == 1) {
            // The icon leaves its default only when owned is 1: isAdd 1 gives the selected icon,
            // and any other value gives the unselected one.
            if (item.isAdd == 1) {
                select?.setImageResource(R.mipmap.range_setting_select)
            } else {
                select?.setImageResource(R.mipmap.range_setting_unselect1)
            }
        }

        // Each type sets the label's background, text color and size together. A type outside 1 to
        // 5 changes none of them, so the label keeps whatever style it had before.
        when (item.type) {
            1 -> {
                bought?.setBackgroundColor(Color.parseColor("#00448DFF"))
                bought?.setTextColor(Color.parseColor("#666666"))
                bought?.textSize = 15f
            }
            2 -> {
                bought?.background = getClickView().context.getDrawable(R.drawable.shape_range_setting_content_text_bg_true)
                bought?.setTextColor(Color.parseColor("#ffffff"))
                bought?.textSize = 13f
            }
            3 -> {
                bought?.background = getClickView().context.getDrawable(R.drawable.shape_range_setting_content_text_bg_kaitong)
                bought?.setTextColor(Color.parseColor("#ffffff"))
                bought?.textSize = 13f
            }
            4 -> {
                bought?.background = getClickView().context.getDrawable(R.drawable.shape_range_setting_content_text_bg_gouke)
                bought?.setTextColor(getClickView().context.getColor(R.color.colorPrimary))
                bought?.textSize = 13f
            }
            5 -> {
                bought?.setBackgroundColor(Color.parseColor("#00448DFF"))
                bought?.setTextColor(Color.parseColor("#FF687E"))
                bought?.textSize = 13f
            }
        }


        // The text is set whatever the type, including types that match no branch.
        bought?.text = item.shoppingTxt


        // Listeners are set again on every bind, so the captured itemPosotion matches the row now
        // shown; the select frame sends code 0.
        selectFl?.setOnClickListener {
            rangeItemClick?.onItemClick(0, itemPosotion)
        }

        // The purchase label sends code 1.
        bought?.setOnClickListener {
            rangeItemClick?.onItemClick(1, itemPosotion)
        }

    }

    /**
     * Returns the row container found at construction; bind also uses it as the Context for colors
     * and drawables.
     */
    override fun getClickView(): View {
        return itemViewLl!!
    }
}
