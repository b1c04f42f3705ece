package com.tellatec.videobusiness.xdanmu

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.tellatec.videobusiness.databinding.ItemDanmuBinding
import danmu.DanmuItemInterface

/** Makes the view of one danmaku (item_danmu, its text) for the danmaku layout. */
class DanmuAdapter(val context: Context) {
    fun getView(item: DanmuItemInterface): View {
        val binding = ItemDanmuBinding.inflate(LayoutInflater.from(context))
        binding.content.text = item.content
        return binding.root
    }
}
