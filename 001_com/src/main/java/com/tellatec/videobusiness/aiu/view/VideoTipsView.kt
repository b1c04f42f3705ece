/*
 * Wraps a MediaPlayerView inflated from view_video_tips and forwards calls to it. setData and
 * onStop are called directly, while onResume, onPause and onDestroy run on the matching events
 * once this view is added as an observer to a Lifecycle.
 */
package com.tellatec.videobusiness.aiu.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.tellatec.videobusiness.R
import com.tellatec.videobusiness.utils.MediaPlayerView

class VideoTipsView: RelativeLayout,LifecycleObserver {
    /**
     * Assigned in every constructor right after inflation, so it is set before any method below
     * can run.
     */
    private lateinit var mpView: MediaPlayerView

    constructor(context: Context?) : super(context) {
        LayoutInflater.from(getContext()).inflate(R.layout.view_video_tips, this)
        mpView = findViewById(R.id.mp_view)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.view_video_tips, this)
        mpView = findViewById(R.id.mp_view)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        LayoutInflater.from(getContext()).inflate(R.layout.view_video_tips, this)
        mpView = findViewById(R.id.mp_view)
    }

    fun setData(){
        mpView.d()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume(){
        mpView.f()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause(){
        mpView.b()
    }

    /**
     * Has no lifecycle annotation, so it runs only when some caller invokes it.
     */
    fun onStop(){
        mpView.g()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy(){
        mpView.e()
    }

}
