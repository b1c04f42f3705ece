/*
 * Glide listener for the live state image. A successful load is left alone. A failed load resizes
 * the image container to 120 by 100 dp, provided the view's binding exists.
 */
package com.sydetra.aiclassroom.live.ui.view;

import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import app.databinding.LiveStateBinding;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Glide 加载结果监听，加载失败时调整图片容器的尺寸
 */
public final class LiveStateImageListener implements RequestListener<Drawable> {

    public final LiveStateView liveStateView;

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // Returning false lets Glide put the resource on the target as usual.
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException glideException, Object model, Target<Drawable> target, boolean isFirstResource) {
        View imageContainer;
        LiveStateBinding binding = this.liveStateView.binding;
        if (binding != null) {
            imageContainer = binding.imageContainer;
        } else {
            imageContainer = null;
        }
        if (imageContainer != null) {
            // dp values are converted with the display density. At density 2.0 this gives 240 by
            // 200 px. Returning false below still lets Glide run the target's own failure
            // handling.
            imageContainer.setLayoutParams(new LinearLayout.LayoutParams(Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120.0f, this.liveStateView.getResources().getDisplayMetrics())), Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100.0f, this.liveStateView.getResources().getDisplayMetrics()))));
        }
        return false;
    }

    public LiveStateImageListener(LiveStateView liveStateView) {
        this.liveStateView = liveStateView;
    }
}
