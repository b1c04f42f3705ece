/*
 * Binds ChatUIKitMenuItem entries into popup menu rows inflated from
 * DsUikitItemSelectTextPopBinding, showing each item's name as the label. Each holder saves the
 * label's default color list when it is created, so a recycled row that showed a custom color can
 * be reset.
 */
package chat.ui

import adapter.SimpleRecyclerAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sydetra.aiclassroom.databinding.DsUikitItemSelectTextPopBinding
import com.sydetra.aiclassroom.live.im.bean.ChatUIKitMenuItem

class ChatMenuAdapter : SimpleRecyclerAdapter<ChatUIKitMenuItem>() {


    override fun createItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<ChatUIKitMenuItem> {

        return MenuItemViewHolder(DsUikitItemSelectTextPopBinding.inflate(LayoutInflater.from(parent.context),parent,false))

    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<ChatUIKitMenuItem>,
        position: Int
    ) {
        super.onBindViewHolder(holder, position)
    }

    inner class MenuItemViewHolder(val viewBinding:DsUikitItemSelectTextPopBinding):BaseViewHolder<ChatUIKitMenuItem>(null,viewBinding)
    {
        /**
         * Read at construction, before any bind has run, so it holds the layout's own colors and
         * not a previous item's color.
         */
        private val defaultTextColors = viewBinding.tvPopFunc.textColors

        override fun bindData(position: Int, data: ChatUIKitMenuItem?) {
            data?.let {
                val root = viewBinding
                root.tvPopFunc.text = data.name
                //color
                if (data.textColor != -1) {
                    root.tvPopFunc.setTextColor(data.textColor)
                } else {
                    root.tvPopFunc.setTextColor(defaultTextColors)
                }
            }
        }

        override fun onInit() {

        }

    }
}
