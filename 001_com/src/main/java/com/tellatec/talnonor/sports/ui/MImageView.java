/*
 * AppCompatImageView subclass with no added behavior; both constructors only forward, the
 * attribute-set one serving layout inflation.
 */
package com.tellatec.talnonor.sports.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 历史训练视频的封面
 */
public class MImageView extends AppCompatImageView {
    public MImageView(Context context) {
        super(context);
    }

    public MImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
