/*
 * Generic RecyclerView adapter that keeps a mutable item list and shows one no-data row whenever
 * that list is null or empty. getItemCount and getItemViewType agree on this case: an empty list
 * gives one position of the private unknown type. For that type, onCreateViewHolder inflates the
 * default no-data layout into an EmptyViewHolder, and onBindViewHolder skips it. Subclasses supply
 * real view types through getItemType and real holders through createItemViewHolder. The list
 * methods send matching notify calls, except addItem and setItem, which leave the refresh to the
 * caller.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import base.BaseRecyclerAdapter
import com.sydetra.aiclassroom.R
import listener.OnItemClickListener

/**
 * Recycler适配器基类
 *
 * @param <T> 储存数据的数据项
 */
abstract class SimpleRecyclerAdapter<T : Any> : BaseRecyclerAdapter<SimpleRecyclerAdapter.BaseViewHolder<T>>() {
    /**
     * The Context.
     */
    @JvmField
    var context: Context? = null

    @JvmField
    var items: MutableList<T>? = null

    @JvmField
    var onItemClickListener: OnItemClickListener? = null

    /**
     * Only consulted when the list has items; an empty list reports the unknown type first.
     */
    open fun getItemType(position: Int): Int {
        return 0
    }

    private fun dispatchItemClick(view: View) {
        if (onItemClickListener != null) {
            onItemClickListener!!.onItemClick(view)
        }
    }

    override fun onBindViewHolder(viewHolder: BaseViewHolder<T>, pos: Int) {
        val viewType = getItemViewType(pos)
        if (viewType == TYPE_UNKNOWN) {
            // 空view
            return
        }
        if (items == null || items!!.isEmpty()) {
            return
        }

        // A position past the end of the list binds a null item instead of throwing, and
        // onDataBound runs only after bindData.
        viewHolder.bindData(pos, if (items!!.size > pos) items!![pos] else null)
        viewHolder.onDataBound()
    }


    final override fun onCreateViewHolder(adapterView: ViewGroup, viewType: Int): BaseViewHolder<T> {
        // The parent's context is cached here so the no-data layout can be inflated with it.
        context = adapterView.getContext()
        if (viewType == TYPE_UNKNOWN) {
            return EmptyViewHolder(
                LayoutInflater.from(context)
                    .inflate(R.layout.ds_uikit_layout_default_no_data, adapterView, false)
            ) as BaseViewHolder<T>
        }

        val holder: BaseViewHolder<T> = this.createItemViewHolder(adapterView, viewType)
        // Only real item holders get the click forwarder; no listener is set on the no-data row.
        holder.itemView.setOnClickListener(View.OnClickListener { view -> this.dispatchItemClick(view) })
        return holder
    }

    abstract fun createItemViewHolder(adapterView: ViewGroup, viewType: Int): BaseViewHolder<T>

    fun prependItems(items: MutableList<T>?) {
        // The lock is the class object, so prepends on every instance of this adapter share one
        // lock.
        synchronized(SimpleRecyclerAdapter::class.java) {
            if (items != null && !items.isEmpty()) {
                // A null list adopts the caller's list object itself. An empty list gets a full
                // refresh because position 0 was the no-data row. Example: prepending 3 items to 5
                // notifies an insert at 0 with count 3.
                if (this.items == null) {
                    this.items = items
                    notifyDataSetChanged()
                } else if (this.items!!.isEmpty()) {
                    this.items!!.addAll(items)
                    notifyDataSetChanged()
                } else {
                    this.items!!.addAll(0, items)
                    notifyItemRangeInserted(0, items.size)
                }
            }
        }
    }

    /**
     * Sets on item click listener.
     *
     * @param onItemClickListener the on item click listener
     */
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * Sets items.
     *
     * @param items the items
     */
    fun setItems(items: MutableList<T>?) {
        // A null or empty argument leaves the current items and display unchanged.
        if (items == null || items.isEmpty()) {
            return
        }
        this.items = items
        notifyDataSetChanged()
    }

    fun getItems(): MutableList<T>? = items

    /** Appends one item; the caller refreshes the list. */
    fun addItem(item: T) {
        if (items == null) items = mutableListOf()
        items!!.add(item)
    }

    /** Appends newer items at the end. */
    fun addDownList(list: MutableList<T>) {
        if (items == null) {
            setItems(list)
            return
        }
        val start = items!!.size
        items!!.addAll(list)
        // If the list was empty, position 0 held the no-data row, so a full refresh replaces the
        // range insert. Example: 4 items plus 2 notifies an insert at 4 with count 2.
        if (start == 0) {
            notifyDataSetChanged()
            return
        }
        notifyItemRangeInserted(start, list.size)
    }

    fun setItem(position: Int, item: T) {
        items?.set(position, item)
    }

    final override fun getItemCount(): Int {
        // Returns 1 for a null or empty list to leave room for the no-data row.
        return (if (this.items == null || this.items!!.isEmpty()) 1 else this.items!!.size)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    final override fun getItemViewType(position: Int): Int {
        if (this.items == null || this.items!!.isEmpty()) {
            return TYPE_UNKNOWN
        }

        return this.getItemType(position)
    }

    /**
     * BaseViewHolder
     *
     * @param <T> the type parameter
     * @param view the item view
     * @param binding the binding, whose root is used when no item view is given
     */
    abstract class BaseViewHolder<T : Any?>(view: View? = null, binding: ViewBinding? = null) :
        RecyclerView.ViewHolder(view ?: binding?.getRoot()!!) {

        /**
         * These calls run inside the superclass constructor, so subclass overrides execute before
         * the subclass's own property initializers.
         */
        init {
            this.initView(view ?: binding?.getRoot())
            this.onInit()
        }

        /**
         * On data bound.
         */
        open fun onDataBound() {
        }

        /**
         * 数据绑定
         *
         * @param pos  the pos
         * @param item the item
         */
        abstract fun bindData(pos: Int, item: T?)

        /**
         * Init view.
         *
         * @param itemView the item view
         */
        open fun initView(itemView: View?) {
        }

        /**
         * On init.
         */
        open fun onInit() {
        }
    }

    companion object {
        private const val TYPE_UNKNOWN = -1
    }
}
