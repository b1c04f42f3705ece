/*
 * Renders a list of UserItemModel rows as one grouped card, choosing one of four layouts for each
 * row from its userInfoEnum: an image row, an editable text row, a tappable select row and a
 * read-only show row. getItemViewType maps the enum to a type id, and onCreateViewHolder inflates
 * the matching layout and holder. onBindViewHolder fills each holder in three steps: background by
 * position, then divider visibility, then key and value. Image and select rows pass taps to the
 * row's action, while edit rows report typing through the row's own TextWatcher.
 */
package com.tellatec.passservice.user.ui

import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.tellatec.passservice.R
import com.tellatec.passservice.user.data.model.UserInfoEnum
import com.tellatec.passservice.user.data.model.UserItemModel

import app.core.DensityUtils2

import com.tellatec.helper.ImageLoader

class UserAdapter(private val data: List<UserItemModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    class UserImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val key = itemView.findViewById<AppCompatTextView>(R.id.user_item_image_key)
        val image = itemView.findViewById<AppCompatImageView>(R.id.user_item_image_image)
        val divider = itemView.findViewById<View>(R.id.user_item_image_divider)
        val clickItemView = itemView.findViewById<View>(R.id.user_item_image_click_layout)
    }

    class UserEditViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val key = itemView.findViewById<AppCompatTextView>(R.id.user_item_edit_key)
        val value = itemView.findViewById<AppCompatEditText>(R.id.user_item_edit_value)
        val divider = itemView.findViewById<View>(R.id.user_item_edit_divider)
        val clickItemView = itemView.findViewById<View>(R.id.user_item_edit_click_layout)
        /**
         * Holds the watcher currently attached to value, so the next bind can detach it before
         * this holder is reused for another row.
         */
        var watcher: TextWatcher? = null
    }

    class UserSelectViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val key = itemView.findViewById<AppCompatTextView>(R.id.user_item_select_key)
        val value = itemView.findViewById<AppCompatTextView>(R.id.user_item_select_value)
        val arrow = itemView.findViewById<AppCompatImageView>(R.id.user_item_select_arrow)
        val divider = itemView.findViewById<View>(R.id.user_item_select_divider)
        val clickItemView = itemView.findViewById<View>(R.id.user_item_select_click_layout)
    }

    class UserShowViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val key = itemView.findViewById<AppCompatTextView>(R.id.user_item_show_key)
        val value = itemView.findViewById<AppCompatTextView>(R.id.user_item_show_value)
        val divider = itemView.findViewById<View>(R.id.user_item_show_divider)
        val clickItemView = itemView.findViewById<View>(R.id.user_item_show_click_layout)
    }

    /**
     * These are the view type ids returned by getItemViewType and matched in onCreateViewHolder,
     * so the two methods must stay in step.
     */
    private val TYPE_IMAGE = 1
    private val TYPE_EDIT = 2
    private val TYPE_SELECT = 3
    private val TYPE_SHOW = 4

    /**
     * Only image and select rows get the position-dependent background; edit and show rows keep
     * whatever background their layouts define.
     */
    private fun setItemBackground(holder: RecyclerView.ViewHolder, res: Int) {
        if (holder is UserImageViewHolder) {
            holder.clickItemView.setBackgroundResource(res)
        } else if (holder is UserSelectViewHolder) {
            holder.clickItemView.setBackgroundResource(res)
        }
    }

    /**
     * Every holder type has a divider, so each branch does the same thing; a holder of any other
     * class is ignored.
     */
    private fun setItemDividerVisibility(holder: RecyclerView.ViewHolder, visibility: Int) {
        if (holder is UserImageViewHolder) {
            holder.divider.visibility = visibility
        } else if (holder is UserEditViewHolder) {
            holder.divider.visibility = visibility
        } else if (holder is UserSelectViewHolder) {
            holder.divider.visibility = visibility
        } else if (holder is UserShowViewHolder) {
            holder.divider.visibility = visibility
        }
    }

    private fun setItemKeyValue(holder: RecyclerView.ViewHolder, itemModel: UserItemModel) {
        if (holder is UserImageViewHolder) {
            holder.key.text = itemModel.key
            // Loads the row's value into the image, center-cropped, with corners rounded by 17 dp
            // converted to pixels through DensityUtils2.
            ImageLoader.with(holder.image.context).load(itemModel.value)
                    .apply(
                            RequestOptions().transform(
                                    CenterCrop(),
                                    RoundedCorners(DensityUtils2.dp2px(17f)),
                            )
                    )
                    .into(holder.image)
            holder.clickItemView.setOnClickListener {
                itemModel.action.apply()
            }
        } else if (holder is UserEditViewHolder) {
            holder.key.text = itemModel.key
            // Detaching the previous watcher first stops a recycled holder from reporting this
            // row's text, and any later edits, to the row it showed before.
            holder.watcher?.let { holder.value.removeTextChangedListener(it) }
            // The text is set before the new watcher is attached, so filling in the stored value
            // does not reach that row's watcher as an edit.
            holder.value.setText(itemModel.value)
            holder.value.addTextChangedListener(itemModel.textWatcher)
            holder.watcher = itemModel.textWatcher
        } else if (holder is UserSelectViewHolder) {
            holder.key.text = itemModel.key
            holder.value.text = itemModel.value
            holder.clickItemView.setOnClickListener {
                itemModel.action.apply()
            }
        } else if (holder is UserShowViewHolder) {
            holder.key.text = itemModel.key
            holder.value.text = itemModel.value
        }
    }

    /**
     * A when over the enum must be exhaustive, so a new UserInfoEnum entry needs both a type id
     * here and a branch in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (data[position].userInfoEnum) {
            UserInfoEnum.IMAGE -> {
                TYPE_IMAGE
            }
            UserInfoEnum.EDIT -> {
                TYPE_EDIT
            }
            UserInfoEnum.SELECT -> {
                TYPE_SELECT
            }
            UserInfoEnum.SHOW -> {
                TYPE_SHOW
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemModel = data[position]
        // Rounds the group's outer corners. With three rows, position 0 gets the top background,
        // position 2 the bottom one and position 1 the plain one. With two rows, row 0 is top and
        // row 1 is bottom. A single row gets the background rounded on all sides.
        if (data.size >= 3) {
            if (position == 0) {
                setItemBackground(holder, R.drawable.bg_common_white_10_top)
            } else if (position == data.size - 1) {
                setItemBackground(holder, R.drawable.bg_common_white_10_bottom)
            } else {
                setItemBackground(holder, R.drawable.bg_common_white)
            }
        } else if (data.size == 2) {
            if (position == 0) {
                setItemBackground(holder, R.drawable.bg_common_white_10_top)
            } else {
                setItemBackground(holder, R.drawable.bg_common_white_10_bottom)
            }
        } else {
            //size < 2
            setItemBackground(holder, R.drawable.bg_common_white_10)
        }

        // The last row hides its divider so no line is drawn below the group; a single row is also
        // the last row, so it has no divider either.
        if (position == data.size - 1) {
            setItemDividerVisibility(holder, View.GONE)
        } else {
            setItemDividerVisibility(holder, View.VISIBLE)
        }
        setItemKeyValue(holder, itemModel)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_IMAGE -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_user_image_view, parent, false)
                UserImageViewHolder(view)
            }
            TYPE_EDIT -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_user_edit_view, parent, false)
                UserEditViewHolder(view)
            }
            TYPE_SHOW -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_user_show_view, parent, false)
                UserShowViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_user_select_view, parent, false)
                UserSelectViewHolder(view)
            }

        }
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
