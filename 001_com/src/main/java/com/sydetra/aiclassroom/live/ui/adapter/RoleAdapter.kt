/*
 * Binds role entries into ds_item_role rows. Each row loads the role image with Glide and shows
 * the role name, which is passed through UiTextUtils.withNewlineBetweenChars. The row animates
 * between a normal look and an enlarged, highlighted look according to the entry's isChoose flag.
 * The adapter keeps no selection state of its own, so each bind restyles the row from the entry.
 * Taps on the image are forwarded to itemClickListener with the bound position.
 */
package com.sydetra.aiclassroom.live.ui.adapter

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import app.classroom.util.UiTextUtils

import com.sydetra.aiclassroom.R
import com.sydetra.aiclassroom.live.bean.RoleConfigResponse

class RoleAdapter(private val roles: List<RoleConfigResponse>) : RecyclerView.Adapter<BaseHolder>() {

    private val normalScale = 1.0f
    /**
     * Selected rows grow to 115% of normal size over 300 ms; unselected rows animate back to 1.0.
     */
    private val selectedScale = 1.15f  // 放大比例
    private val animDuration = 300L    // 动画时长

    var itemClickListener: AnswerTouchListener.ItemClickListener? = null

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        val ivRole = holder.getView(R.id.ivRole) as ImageView
        val tvRoleName = holder.getView(R.id.tvRoleName) as TextView
        val ivRoleBase = holder.getView(R.id.ivRoleBase) as ImageView
        
        val role = roles[position]
        
        // 使用 Glide 加载图片
        Glide.with(holder.context).load(role.imageUrl).into(ivRole)

        tvRoleName.text = UiTextUtils.withNewlineBetweenChars(role.roleName)

        if (role.isChoose) {
            // 选中状态
            tvRoleName.setBackgroundResource(R.drawable.ds_icon_role_name_selected)
            
            // ivRole, tvRoleName 缩放动画
            ivRole.animate().scaleX(selectedScale).scaleY(selectedScale).setDuration(animDuration).start()
            tvRoleName.animate().scaleX(selectedScale).scaleY(selectedScale).setDuration(animDuration).start()
            
            // ivRoleBase 淡入
            ivRoleBase.animate().alpha(1f).setDuration(animDuration).start()
        } else {
            // 未选中状态
            tvRoleName.setBackgroundResource(R.drawable.ds_icon_role_name_default)
            
            // 恢复大小
            ivRole.animate().scaleX(normalScale).scaleY(normalScale).setDuration(animDuration).start()
            tvRoleName.animate().scaleX(normalScale).scaleY(normalScale).setDuration(animDuration).start()
            
            // ivRoleBase 淡出
            ivRoleBase.animate().alpha(0f).setDuration(animDuration).start()
        }

        // The listener is replaced on every bind, so a recycled view reports only its latest
        // position. While itemClickListener is null, taps do nothing.
        ivRole.setOnClickListener {
            itemClickListener?.onItemPositionClick(holder.itemView, position)
        }
    }

    override fun getItemCount() = roles.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        return BaseHolder(parent, R.layout.ds_item_role)
    }
}
