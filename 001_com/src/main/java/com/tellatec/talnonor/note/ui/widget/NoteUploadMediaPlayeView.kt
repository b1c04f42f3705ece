package com.tellatec.talnonor.note.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.VideoView

/**
 * 笔记引导视频的播放画面（系统 MediaPlayer）
 */
class NoteUploadMediaPlayeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : VideoView(context, attrs)
