/*
 * Shows a list of settings or help rows in a RecyclerView, picking one of six row layouts for each
 * item from its type and filling in text, icons, click actions and switches. onCreateViewHolder
 * maps the type from getItemViewType to a layout and a holder class, and onBindViewHolder then
 * branches on that holder class. The three switch rows read and write booleans in the "sp_main"
 * preferences under "key_app_httpdns" or "key_host_httpdns", so two of those row kinds share one
 * stored flag. Most rows get a rounded background chosen from their position in the whole list.
 * Flipping either help-style switch opens a dialog whose confirm button dispatches an event.
 */
package com.tellatec.minebusiness.ui.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.tellatec.minebusiness.R
import com.tellatec.minebusiness.data.model.MineItemModel
import com.tellatec.uicomponent.dialog.NormalDialogExt
import component.event.EventDispatcher
import app.core.AppHolder
import app.core.DensityUtils2
import app.core.SpHelper
import app.core.ToastUtils2
import com.tellatec.helper.ImageLoader
import app.event.EventMessage

/**
 * The list reference is kept as passed in, and getItemCount, getItemViewType and every bind read
 * it directly. If its contents change elsewhere, rows already on screen keep their old text and
 * backgrounds until the adapter is told to rebind them.
 */
class SettingsAdapter(private val data: List<MineItemModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * viewType is the model's own type from getItemViewType. Each known constant gets its own
     * layout, and any value not listed falls through to the generic row with MineViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == MineItemModel.TYPE_SWITCH) {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.item_settings_view_switch,
                parent, false
            )
            SettingsSwitchViewHolder(view)
        } else if (viewType == MineItemModel.TYPE_HELP_SWITCH) {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.item_help_support_view_switch,
                parent, false
            )
            HelpSupportSwitchViewHolder(view)
        } else if (viewType == MineItemModel.TYPE_HELP_NORMAL) {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.item_help_support_view,
                parent, false
            )
            HelpSupportNormalViewHolder(view)
        } else if (viewType == MineItemModel.TYPE_HELP_HTTPDNS_SWITCH) {
            // This inflates the same layout as the help switch row. Only the holder class differs,
            // and with it the bind branch and the preference key the switch uses.
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.item_help_support_view_switch,
                parent, false
            )
            SettingsSwitchHttpdnsHostViewHolder(view)
        } else if (viewType == MineItemModel.TYPE_DEFAULT) {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.item_settings_view_default,
                parent, false
            )
            // SettingsDefaultViewHolder has no fields and no bind branch, so this row shows its
            // layout as inflated, with nothing taken from the model.
            SettingsDefaultViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.item_settings_view,
                parent, false
            )
            // Used for the generic row type and for any unrecognised type value.
            MineViewHolder(view)
        }
    }

    override fun getItemCount(): Int = data.size

    /**
     * Every branch sets each view it touches on both sides of every condition (background, divider
     * visibility, icon visibility). Recycled holders keep whatever the previous row left behind,
     * so a missed else would show stale state.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = data[position]
        if (holder is MineViewHolder) {
            // Corners depend on the full list size, not on how many rows share this type. With 3
            // or more items, position 0 gets top corners, the last gets bottom corners and the
            // rest are square. With 2 items, the first gets top and the second bottom. Any other
            // size, in practice 1, gets corners all round. Example: in a 5-item list, position 4
            // takes the bottom-rounded branch.
            if (data.size >= 3) {
                if (position == 0) {
                    holder.clickItemView.setBackgroundResource(R.drawable.bg_common_white_10_top)
                } else if (position == data.size - 1) {
                    holder.clickItemView.setBackgroundResource(R.drawable.bg_common_white_10_bottom)
                } else {
                    holder.clickItemView.setBackgroundResource(R.drawable.bg_common_white)
                }
            } else if (data.size == 2) {
                if (position == 0) {
                    holder.clickItemView.setBackgroundResource(R.drawable.bg_common_white_10_top)
                } else {
                    holder.clickItemView.setBackgroundResource(R.drawable.bg_common_white_10_bottom)
                }
            } else {
                holder.clickItemView.setBackgroundResource(R.drawable.bg_common_white_10)
            }

            // The divider is hidden only on the last row, so no line is drawn under the end of the
            // list.
            if (position == data.size - 1) {
                holder.divider.isVisible = false
            } else {
                holder.divider.isVisible = true
            }

            holder.text.text = model.text
            holder.tips.text = model.tips
            // TextUtils.isEmpty counts both null and "" as empty. Rows without an icon set it to
            // GONE, which also removes the space it would take.
            if (!TextUtils.isEmpty(model.iconUrl)) {
                holder.settingsIcon.visibility = View.VISIBLE
                // Glide applies the listed transformations in order: it center-crops first, then
                // rounds the corners with a 30dp radius converted to pixels.
                ImageLoader.with(AppHolder.getInstance().app)
                    .load(model.iconUrl)
                    .apply(
                        RequestOptions().transform(
                            CenterCrop(),
                            RoundedCorners(DensityUtils2.dp2px(30f))
                        )
                    )
                    .into(holder.settingsIcon)
            } else {
                holder.settingsIcon.visibility = View.GONE
            }
            // The listener is replaced on every bind, so a recycled holder runs only the action of
            // the model now bound to it.
            holder.clickItemView.setOnClickListener {
                model.action.apply()
            }
        } else if (holder is SettingsSwitchViewHolder) {
            // Only the divider is set here. This branch leaves the row background as the layout
            // defines it.
            if (position == data.size - 1) {
                holder.divider.isVisible = false
            } else {
                holder.divider.isVisible = true
            }
            holder.text.text = model.text
            // With no stored value the default is true, so the switch shows as on until the user
            // changes it. The help switch row reads the same key, so both rows reflect one value.
            val switchOpen = SpHelper.getSp("sp_main").getBoolean("key_app_httpdns", true)
            // The earlier bind's listener is cleared and the checked state is set before this
            // bind's listener is attached, so restoring the stored value fires no listener.
            holder.switchView.setOnCheckedChangeListener(null)
            holder.switchView.isChecked = switchOpen
            // The new state is only saved to preferences and announced with a toast. Nothing in
            // this adapter applies it while the app is running.
            holder.switchView.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    ToastUtils2.show("已开启，重启App生效")
                } else {
                    ToastUtils2.show("已关闭，重启App生效")
                }
                SpHelper.getSp("sp_main").putBoolean("key_app_httpdns", isChecked)
            }
        } else if (holder is HelpSupportSwitchViewHolder) {
            // Same position-based corner rule as the generic row.
            if (data.size >= 3) {
                if (position == 0) {
                    holder.clickItemView.setBackgroundResource(R.drawable.bg_common_white_10_top)
                } else if (position == data.size - 1) {
                    holder.clickItemView.setBackgroundResource(R.drawable.bg_common_white_10_bottom)
                } else {
                    holder.clickItemView.setBackgroundResource(R.drawable.bg_common_white)
                }
            } else if (data.size == 2) {
                if (position == 0) {
                    holder.clickItemView.setBackgroundResource(R.drawable.bg_common_white_10_top)
                } else {
                    holder.clickItemView.setBackgroundResource(R.drawable.bg_common_white_10_bottom)
                }
            } else {
                holder.clickItemView.setBackgroundResource(R.drawable.bg_common_white_10)
            }

            if (position == data.size - 1) {
                holder.divider.isVisible = false
            } else {
                holder.divider.isVisible = true
            }
            holder.title.text = model.text
            holder.subtitle.text = model.subtitle
            // Same key and default (true) as the settings switch row, so toggling either row
            // changes what the other shows when it is next bound.
            val switchOpen = SpHelper.getSp("sp_main").getBoolean("key_app_httpdns", true)
            holder.switchView.setOnCheckedChangeListener(null)
            holder.switchView.isChecked = switchOpen
            // The value is saved before the dialog opens, so it stays stored even if the dialog's
            // confirm button is never pressed.
            holder.switchView.setOnCheckedChangeListener { buttonView, isChecked ->
                SpHelper.getSp("sp_main").putBoolean("key_app_httpdns", isChecked)
                if (isChecked) {
                    val msg = "已开启，重启App生效";
                    // The dialog is built from the row view's context, which is the context of the
                    // RecyclerView the row was inflated into.
                    val context = holder.clickItemView.context
                    startDialog(context, msg);
                } else {
                    val msg = "已关闭，重启App生效";
                    val context = holder.clickItemView.context
                    startDialog(context, msg);
                }
            }
        } else if (holder is SettingsSwitchHttpdnsHostViewHolder) {
            // Same position-based corner rule as the other list-style rows.
            if (data.size >= 3) {
                if (position == 0) {
                    holder.clickItemView.setBackgroundResource(R.drawable.bg_common_white_10_top)
                } else if (position == data.size - 1) {
                    holder.clickItemView.setBackgroundResource(R.drawable.bg_common_white_10_bottom)
                } else {
                    holder.clickItemView.setBackgroundResource(R.drawable.bg_common_white)
                }
            } else if (data.size == 2) {
                if (position == 0) {
                    holder.clickItemView.setBackgroundResource(R.drawable.bg_common_white_10_top)
                } else {
                    holder.clickItemView.setBackgroundResource(R.drawable.bg_common_white_10_bottom)
                }
            } else {
                holder.clickItemView.setBackgroundResource(R.drawable.bg_common_white_10)
            }

            if (position == data.size - 1) {
                holder.divider.isVisible = false
            } else {
                holder.divider.isVisible = true
            }
            holder.title.text = model.text
            holder.subtitle.text = model.subtitle
            // This switch uses its own key, and its default is false, unlike the shared key above,
            // which defaults to true.
            val switchOpen = SpHelper.getSp("sp_main").getBoolean("key_host_httpdns", false)
            holder.switchView.isChecked = switchOpen
            // Writes "key_host_httpdns" and then opens the same dialog as the help switch row,
            // with the message chosen by the new state.
            holder.switchView.setOnCheckedChangeListener { v, isChecked ->
                SpHelper.getSp("sp_main").putBoolean("key_host_httpdns", isChecked)
                if (isChecked) {
                    val msg = "已开启，重启App生效";
                    val context = holder.clickItemView.context
                    startDialog(context, msg);
                } else {
                    val msg = "已关闭，重启App生效";
                    val context = holder.clickItemView.context
                    startDialog(context, msg);
                }
            }
        } else if (holder is HelpSupportNormalViewHolder) {
            // Same position-based corner rule. This row has no switch, and a click runs the
            // model's action.
            if (data.size >= 3) {
                if (position == 0) {
                    holder.clickItemView.setBackgroundResource(R.drawable.bg_common_white_10_top)
                } else if (position == data.size - 1) {
                    holder.clickItemView.setBackgroundResource(R.drawable.bg_common_white_10_bottom)
                } else {
                    holder.clickItemView.setBackgroundResource(R.drawable.bg_common_white)
                }
            } else if (data.size == 2) {
                if (position == 0) {
                    holder.clickItemView.setBackgroundResource(R.drawable.bg_common_white_10_top)
                } else {
                    holder.clickItemView.setBackgroundResource(R.drawable.bg_common_white_10_bottom)
                }
            } else {
                holder.clickItemView.setBackgroundResource(R.drawable.bg_common_white_10)
            }

            if (position == data.size - 1) {
                holder.divider.isVisible = false
            } else {
                holder.divider.isVisible = true
            }
            holder.title.text = model.text
            holder.subtitle.text = model.subtitle
            // The listener is replaced on each bind, as in the generic row, so it always uses the
            // current model.
            holder.clickItemView.setOnClickListener {
                model.action.apply()
            }
        }
    }

    /**
     * Child views are looked up once when the holder is created, so binding does not repeat
     * findViewById for each row.
     */
    class MineViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val text: AppCompatTextView = itemView.findViewById(R.id.settings_item_text)
        val tips: AppCompatTextView = itemView.findViewById(R.id.settings_item_tips)
        val arrow: AppCompatImageView = itemView.findViewById(R.id.settings_item_arrow)
        val divider: View = itemView.findViewById(R.id.settings_item_divider)
        val clickItemView: View = itemView.findViewById(R.id.settings_item_click_layout)
        val settingsIcon: AppCompatImageView = itemView.findViewById(R.id.settings_icon)
    }

    /**
     * Holds the views of the switch-style settings row. Its switch reads and writes
     * "key_app_httpdns".
     */
    class SettingsSwitchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val text: AppCompatTextView = itemView.findViewById(R.id.settings_item_text)
        val switchView: Switch = itemView.findViewById(R.id.settings_item_switch)
        val divider: View = itemView.findViewById(R.id.settings_item_divider)
        val clickItemView: View = itemView.findViewById(R.id.settings_item_click_layout)
    }

    /**
     * Uses the help layout ids. Its switch shares "key_app_httpdns" with SettingsSwitchViewHolder.
     */
    class HelpSupportSwitchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: AppCompatTextView = itemView.findViewById(R.id.help_item_title)
        val subtitle: AppCompatTextView = itemView.findViewById(R.id.help_item_subtitle)
        val switchView: Switch = itemView.findViewById(R.id.help_item_switch)
        val divider: View = itemView.findViewById(R.id.help_item_divider)
        val clickItemView: View = itemView.findViewById(R.id.help_item_click_layout)
    }

    /**
     * Has the same ids as the help switch holder, minus the switch, and is bound to a click action
     * instead.
     */
    class HelpSupportNormalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: AppCompatTextView = itemView.findViewById(R.id.help_item_title)
        val subtitle: AppCompatTextView = itemView.findViewById(R.id.help_item_subtitle)
        val divider: View = itemView.findViewById(R.id.help_item_divider)
        val clickItemView: View = itemView.findViewById(R.id.help_item_click_layout)
    }

    /**
     * Its ids match HelpSupportSwitchViewHolder because both are inflated from the same layout.
     * Only the bind branch and its key differ.
     */
    class SettingsSwitchHttpdnsHostViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: AppCompatTextView = itemView.findViewById(R.id.help_item_title)
        val subtitle: AppCompatTextView = itemView.findViewById(R.id.help_item_subtitle)
        val switchView: Switch = itemView.findViewById(R.id.help_item_switch)
        val divider: View = itemView.findViewById(R.id.help_item_divider)
        val clickItemView: View = itemView.findViewById(R.id.help_item_click_layout)
    }

    /**
     * Has no views to cache, because nothing is bound into this row.
     */
    class SettingsDefaultViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * The model's type is returned unchanged. A value matching none of the MineItemModel constants
     * checked in onCreateViewHolder gets the generic row.
     */
    override fun getItemViewType(position: Int): Int {
        return data[position].type
    }

    /**
     * 关闭所有activity，重启
     */
    private fun startDialog(context: Context, msg: String) {
        //创建弹窗框
        NormalDialogExt(context)
            .withLayout(R.layout.dialog_close_all_acticity)
            .withText(R.id.mViewContent, msg)
            .withClickListener(R.id.mViewConfirm) {
                //发送关闭所有页面的通知
                EventDispatcher.getInstance().dispatch(
                    EventMessage(
                        1048692,
                        null
                    )
                )
            }
            .withCancelable(false)
            .withCanceledOnTouchOutside(false)
            .withDismissOnButton(true)
            .show()
    }
}
