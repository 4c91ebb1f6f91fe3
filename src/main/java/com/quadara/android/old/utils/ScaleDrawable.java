/*
 * Wraps another drawable and reports a chosen size as its intrinsic width and height. When drawn,
 * it scales the canvas so the wrapped drawable, laid out at its own intrinsic size, fills width by
 * height. Alpha, color filter and opacity go straight to the wrapped drawable.
 */
package com.quadara.android.old.utils;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

public class ScaleDrawable extends Drawable {

    public final Drawable drawable;
    public final int width;
    public final int height;

    public ScaleDrawable(Drawable src, int width, int height) {
        super();
        drawable = src;
        this.width = width;
        this.height = height;

        // The bounds are set once, at the source's intrinsic size, which is the same size draw
        // divides by.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    }

    @Override
    public final void draw(Canvas canvas) {
        // save and restore keep the scale from carrying over into later drawing on the same
        // canvas.
        canvas.save();
        // For example, a source 24 pixels wide with width 48 gives a horizontal scale of 2.0.
        float scaleWidth = width / (float) drawable.getIntrinsicWidth();
        float scaleHeight = height / (float) drawable.getIntrinsicHeight();
        canvas.scale(scaleWidth, scaleHeight);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public final int getOpacity() {
        return drawable.getOpacity();
    }

    @Override
    public final void setAlpha(int alpha) {
        drawable.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter cf) {
        drawable.setColorFilter(cf);
    }

    @Override
    public final int getIntrinsicWidth() {
        return width;
    }

    @Override
    public final int getIntrinsicHeight() {
        return height;
    }
}
