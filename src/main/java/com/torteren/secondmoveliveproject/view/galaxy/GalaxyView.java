/*
 * Draws a central dot and three rings of 6, 12 and 18 dots in one purple color. start() spins the
 * whole view with a 20-second linear rotation that repeats until the view is detached.
 */
package com.torteren.secondmoveliveproject.view.galaxy;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 星系入口：几圈星点，start() 后缓慢旋转。
 */
public class GalaxyView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ObjectAnimator animator;

    public GalaxyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#CC9E3BFF"));
    }

    public void start() {
        // The animator is created once and reused, so repeated start calls restart the same
        // rotation instead of adding new ones.
        if (animator == null) {
            // This animates the view's rotation property, so onDraw always draws the same pattern
            // and the whole view turns.
            animator = ObjectAnimator.ofFloat(this, "rotation", 0f, 360f);
            animator.setDuration(20000);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
        }
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // r is half the smaller side, so the pattern fits a view that is not square.
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy);
        canvas.drawCircle(cx, cy, r / 6, paint);
        for (int ring = 1; ring <= 3; ring++) {
            for (int i = 0; i < ring * 6; i++) {
                // Adding ring shifts each ring's starting angle by that many radians, so the dots
                // do not line up across rings.
                double a = 2 * Math.PI * i / (ring * 6) + ring;
                // The ring radius is r * ring / 3.5, so r of 100 gives about 28.6, 57.1 and 85.7.
                // The dot radius, 3 + ring, grows from 4 to 6.
                canvas.drawCircle(cx + (float) (Math.cos(a) * r * ring / 3.5), cy + (float) (Math.sin(a) * r * ring / 3.5), 3 + ring, paint);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the endless rotation; start must be called again after the view is reattached.
        if (animator != null) animator.cancel();
    }
}
