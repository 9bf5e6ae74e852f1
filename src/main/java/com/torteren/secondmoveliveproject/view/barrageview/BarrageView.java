/*
 * A FrameLayout that loops its data as single-line white texts scrolling from the right edge until
 * they are fully off the left. setData restarts the loop from the first item. showNext shows one
 * item and reschedules itself on the main-thread Handler. Each text is its own child with its own
 * ObjectAnimator and is removed when its scroll ends. destroy stops the loop, cancels running
 * scrolls and clears all children.
 */
package com.torteren.secondmoveliveproject.view.barrageview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 单行弹幕：依次把数据中的文字从右向左滚过，两条之间间隔随机（不超过 BARRAGE_GAP_MAX_DURATION 毫秒），
 * 每条滚动用时 maxSpeed 毫秒，数据循环播放，直到 destroy。
 */
public class BarrageView extends FrameLayout {

    /**
     * Uses the main looper, so showNext and the view changes it makes run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Random random = new Random();
    private final List<CharSequence> items = new ArrayList<>();
    /**
     * The duration in milliseconds of one scroll across; a larger value scrolls more slowly. It is
     * read as each item starts.
     */
    private int maxSpeed = 10000;
    /**
     * The upper bound of the random extra delay between item starts.
     */
    private int barrageGapMaxDuration = 5000;
    /**
     * The index of the next item, taken modulo the list size so the data loops.
     */
    private int next;

    private final Runnable showNext = new Runnable() {
        @Override
        public void run() {
            // An empty list ends the loop without rescheduling, and only setData starts it again.
            if (items.isEmpty()) {
                return;
            }
            // Example: with 3 items and next at 7, item 1 is shown.
            showItem(items.get(next % items.size()));
            next++;
            // Math.max keeps the bound of nextInt positive when the setting is 0 or negative.
            // Example: 5000 gives 1000 to 5999 ms between starts, so texts overlap whenever the
            // gap is shorter than the scroll time.
            handler.postDelayed(this, 1000 + random.nextInt(Math.max(1, barrageGapMaxDuration)));
        }
    };

    public BarrageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxSpeed(int maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public void setBARRAGE_GAP_MAX_DURATION(int duration) {
        this.barrageGapMaxDuration = duration;
    }

    public void setData(List<? extends CharSequence> data) {
        // Removing the pending run first keeps a single loop; otherwise each setData would start
        // another.
        handler.removeCallbacks(showNext);
        items.clear();
        // The items are copied in, so later changes to the caller's list have no effect.
        items.addAll(data);
        next = 0;
        handler.post(showNext);
    }

    private void showItem(CharSequence text) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        textView.setSingleLine(true);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        // The width is 0 before layout, so the screen width is used as the start position.
        float start = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        // Measuring without limits gives the full text width. Ending at minus that width carries
        // the text fully past the left edge.
        textView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        ObjectAnimator animator = ObjectAnimator.ofFloat(textView, "translationX", start, -textView.getMeasuredWidth());
        // The animator is kept in the tag so that destroy can cancel it.
        textView.setTag(animator);
        animator.setDuration(maxSpeed);
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // cancel also triggers onAnimationEnd, so cancelled texts are removed here as
                // well.
                removeView(textView);
            }
        });
        animator.start();
    }

    /** 停止播放并清空 */
    public void destroy() {
        handler.removeCallbacks(showNext);
        items.clear();
        // Iterates backward because cancelling an animator removes its child through
        // onAnimationEnd, which shifts later indices.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            // This stops any ViewPropertyAnimator on the child, while the scroll itself is the
            // tagged ObjectAnimator.
            child.animate().cancel();
            if (child.getTag() instanceof Animator) {
                ((Animator) child.getTag()).cancel();
            }
        }
        removeAllViews();
    }
}
