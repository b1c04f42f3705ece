// Stand-in for the Baijiayun utilities' shape builder (not in the tree): a GradientDrawable (a
// rectangle, its default shape) of the chosen fill colour and corner radii (pixels).
package com.baijiayun.bjyutils.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class DrawableBuilder {
    private int solidColor;
    private float topLeftRadius;
    private float bottomLeftRadius;

    public DrawableBuilder rectangle() {
        return this;
    }

    public DrawableBuilder solidColor(int color) {
        solidColor = color;
        return this;
    }

    public DrawableBuilder topLeftRadius(int radius) {
        topLeftRadius = radius;
        return this;
    }

    public DrawableBuilder bottomLeftRadius(int radius) {
        bottomLeftRadius = radius;
        return this;
    }

    public Drawable build() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(solidColor);
        drawable.setCornerRadii(new float[]{topLeftRadius, topLeftRadius, 0, 0, 0, 0, bottomLeftRadius, bottomLeftRadius});
        return drawable;
    }
}
