/*
 * Shows selectable roles as item_role rows: the role image is loaded from its URL, the name is
 * shown as vertical text, and a selection state is driven by each RoleInfo's isChoose. Chosen rows
 * animate their image and name to scale 1.15 and fade the base image in. Other rows animate back
 * to scale 1 with the base hidden, and every animation runs for 300 ms. Taps on the role image go
 * to the listener set through setItemClick.
 */
package com.tellatec.livenew.classroom.ui.adapter

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tellatec.livenew.R
import com.tellatec.livenew.classroom.bean.RoleInfo
import com.tellatec.livenew.util.toVerticalText
import com.tellatec.helper.ImageLoader

class RoleAdapter(val data: List<RoleInfo>) : RecyclerView.Adapter<BaseHolder>() {
    private var itemClickListener: RecyclerItemClickListener.OnItemClickListener? = null
    private val defaultScale = 1f
    private val scaleLg = 1.15f
    private val animationDuration = 300L
    override fun getItemCount(): Int {
        return data.size
    }

    fun setItemClick(listener: RecyclerItemClickListener.OnItemClickListener) {
        itemClickListener = listener
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        val ivRole = holder.getView(R.id.ivRole) as ImageView
        val tvRoleName = holder.getView(R.id.tvRoleName) as TextView
        val ivRoleBase = holder.getView(R.id.ivRoleBase) as ImageView

        val info = data[position]

        ImageLoader.with(holder.context).load(info.imageUrl).into(ivRole)
        tvRoleName.text = info.roleName?.toVerticalText()
        // Each bind animates toward the target state rather than setting it directly. Rebinding an
        // unchanged row therefore leaves it in place, while a row whose isChoose has flipped
        // animates between the two states.
        if (info.isChoose) {
            tvRoleName.setBackgroundResource(R.drawable.icon_role_name_selected)
            ivRole.animate()
                .scaleX(scaleLg)
                .scaleY(scaleLg)
                .setDuration(animationDuration)
                .start()
            tvRoleName.animate()
                .scaleX(scaleLg)
                .scaleY(scaleLg)
                .setDuration(animationDuration)
                .start()
            ivRoleBase.animate()
                .alpha(1f)
                .setDuration(animationDuration)
                .start()
        } else {
            tvRoleName.setBackgroundResource(R.drawable.icon_role_name_default)
            ivRole.animate()
                .scaleX(defaultScale)
                .scaleY(defaultScale)
                .setDuration(animationDuration)
                .start()
            tvRoleName.animate()
                .scaleX(defaultScale)
                .scaleY(defaultScale)
                .setDuration(animationDuration)
                .start()
            ivRoleBase.animate()
                .alpha(0f)
                .setDuration(animationDuration)
                .start()
        }
        // The callback receives the whole item view and the position captured at bind time. When
        // no listener is set, taps are ignored.
        ivRole.setOnClickListener {
            itemClickListener?.onItemClick(holder.itemView, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        return BaseHolder(parent, R.layout.item_role)
    }

}
