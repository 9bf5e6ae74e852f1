/*
 * An AppCompatImageView subclass with only the two-argument constructor used by layout inflation;
 * it adds no behavior of its own.
 */
package com.torteren.secondmoveliveproject.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 语音播放按钮的图片控件，由列表的语音播放回调交给播放方更新图片。
 */
public class CircleProgressImageView extends AppCompatImageView {

    public CircleProgressImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
