/*
 * Shows a list of devices in a RecyclerView, one row per DeviceManagerBean, inflated from
 * item_device_manager. onBindViewHolder fills the row with the bean at its position: setIconStatus
 * picks the icon, the current device shows its tag instead of the delete button, and the last row
 * hides its divider. A tap on delete only hands the bean to DeviceDeleteListener, and the adapter
 * never changes its own list.
 */
package com.tellatec.minebusiness.ui.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.core.DensityUtils2
import app.core.Logger
import component.toolkit.utils.ScreenUtils
import com.tellatec.helper.ViewOutlineUtil
import com.tellatec.minebusiness.R
import com.tellatec.minebusiness.data.model.DeviceManagerBean

class DeviceManagerAdapter(
    private val list: List<DeviceManagerBean>,
    private val listener: DeviceDeleteListener
) : RecyclerView.Adapter<DeviceManagerAdapter.DevViewHolder>() {

    /**
     * Called from a row's delete button with that row's bean. The current device's row hides that
     * button, so its bean is not passed from there.
     */
    interface DeviceDeleteListener {
        fun onDelete(itemBean: DeviceManagerBean)
    }

    /**
     * 根据平台类型设置设备图标：1、3、15 为手机图标，2、16 为 xxj 图标，其余为电脑图标
     */
    private fun setIconStatus(img: ImageView, isCurrent: Boolean, platForm: Int) {
        // Each branch sets both the current and the non-current image, so a recycled ImageView
        // never keeps an icon from another row. For example, platform 15 with isCurrent false gets
        // icon_device_manager_phone.
        when (platForm) {
            1, 3, 15 -> if (isCurrent) {
                img.setImageResource(R.drawable.icon_device_manager_phone_current)
            } else {
                img.setImageResource(R.drawable.icon_device_manager_phone)
            }

            2, 16 -> if (isCurrent) {
                img.setImageResource(R.drawable.icon_device_manager_xxj_current)
            } else {
                img.setImageResource(R.drawable.icon_device_manager_xxj)
            }

            else -> if (isCurrent) {
                img.setImageResource(R.drawable.icon_device_manager_computer_current)
            } else {
                img.setImageResource(R.drawable.icon_device_manager_computer)
            }
        }
    }

    override fun onBindViewHolder(holder: DevViewHolder, position: Int) {
        val itemBean = list[position]
        val isCurrent = itemBean.current_device
        val platform = itemBean.platform
        setIconStatus(holder.mIvDevice, isCurrent, platform)
        // Both views get a visibility in each branch, so a recycled holder does not keep the state
        // of the row it showed before.
        if (isCurrent) {
            ViewOutlineUtil.setGone(holder.mIvDeviceDel)
            ViewOutlineUtil.setVisible(holder.mIvDeviceTag)
        } else {
            ViewOutlineUtil.setVisible(holder.mIvDeviceDel)
            ViewOutlineUtil.setGone(holder.mIvDeviceTag)
        }
        // An empty device name clears the text the recycled holder may still show.
        if (!TextUtils.isEmpty(itemBean.device)) {
            holder.mIvDeviceName.text = itemBean.device
        } else {
            holder.mIvDeviceName.text = ""
        }
        // last_login is turned into text with toString and placed into the del_device_time format
        // string.
        holder.mIvDeviceTime.text =
            holder.mIvDeviceTime.context.getString(R.string.del_device_time, itemBean.last_login.toString())

        // The last row hides its divider. With a single item, position 0 is also the last
        // position, so no line shows.
        if (position == this.list.size - 1) {
            ViewOutlineUtil.setGone(holder.mViewLine)
        } else {
            ViewOutlineUtil.setVisible(holder.mViewLine)
        }

        if (position == 0) {
            Logger.e("宽度：" + holder.mIvDeviceTag.measuredWidth)
            // This cap is set only while binding position 0. It is the screen width minus 171dp
            // converted to pixels.
            holder.mIvDeviceName.maxWidth =
                ScreenUtils.getScreenWidth() - DensityUtils2.dp2px(171F) //减去图标宽度 删除按钮宽度
        }

        // The listener is replaced on each bind and captures this bind's itemBean, so a recycled
        // holder reports the item it now shows.
        holder.mIvDeviceDel.setOnClickListener {
            listener.onDelete(itemBean)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DevViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_device_manager, parent, false)
        return DevViewHolder(view)
    }

    override fun getItemCount() = list.size

    inner class DevViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mIvDevice: ImageView = itemView.findViewById(R.id.mIvDevice)

        val mIvDeviceName: TextView = itemView.findViewById(R.id.mIvDeviceName)

        val mIvDeviceTag: TextView = itemView.findViewById(R.id.mIvDeviceTag)

        val mIvDeviceTime: TextView = itemView.findViewById(R.id.mIvDeviceTime)

        val mIvDeviceDel: TextView = itemView.findViewById(R.id.mIvDeviceDel)

        val mViewLine: View = itemView.findViewById(R.id.mViewLine)

    }
}
