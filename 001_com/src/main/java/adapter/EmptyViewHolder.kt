/*
 * Placeholder holder for the adapter's no-data row; it binds nothing.
 */
package adapter

import android.view.View

internal class EmptyViewHolder(itemView: View) :
    SimpleRecyclerAdapter.BaseViewHolder<Any?>(itemView) {

    public override fun initView(itemView: View?) {
    }

    public override fun bindData(pos: Int, item: Any?) {
    }
}
