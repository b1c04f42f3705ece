/*
 * Renders MessageBean rows in a RecyclerView, choosing each row's layout and holder from the
 * bean's type field. getItemViewType feeds onCreateViewHolder, which maps 1, 2 and 3 to the text,
 * image and text-with-image holders and sends any other value to the default holder with the text
 * layout. onBindViewHolder reads the same type again to cast the holder and bind the bean.
 * submitList replaces the whole backing list.
 */
package com.tellatec.homebusiness.message

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tellatec.homebusiness.R
import com.tellatec.homebusiness.message.data.model.MessageBean

class MessageAdapter(private val mContext: Context, private var mMessageBeans: List<MessageBean>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> ViewHolderTypeTxt(
                LayoutInflater.from(mContext).inflate(R.layout.adapter_layout_message_type, parent, false)
            )

            2 -> ViewHolderTypeImg(
                LayoutInflater.from(mContext).inflate(R.layout.adapter_layout_message_type_img, parent, false)
            )

            3 -> ViewHolderTypeTxtImg(
                LayoutInflater.from(mContext).inflate(R.layout.adapter_layout_message_type_txtimg, parent, false)
            )

            else -> ViewHolderTypeDefault(
                LayoutInflater.from(mContext).inflate(R.layout.adapter_layout_message_type, parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because RecyclerView hands back a holder that was created for this same
        // view type.
        when (getItemViewType(position)) {
            1 -> {
                (holder as ViewHolderTypeTxt).bind(mContext, mMessageBeans[position])
            }

            2 -> {
                (holder as ViewHolderTypeImg).bind(mContext, mMessageBeans[position])
            }

            3 -> {
                (holder as ViewHolderTypeTxtImg).bind(mContext, mMessageBeans[position])
            }
        }
    }

    fun submitList(mMessageBeans: List<MessageBean>) {
        this.mMessageBeans = mMessageBeans
        // Redraws every row without diffing, so each change to the list is shown in one full pass.
        this.notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mMessageBeans.size
    }

    override fun getItemViewType(position: Int): Int {
        return mMessageBeans[position].type
    }
}
