/*
 * An EditText drawn as six boxes. The real text is hidden with a transparent color, no background
 * and no cursor. onDraw then paints one rounded box per position and puts a dot in each typed one.
 * Input is a numeric password capped by a LengthFilter, so the text length never exceeds LENGTH.
 * The setters change the corner radius, the spacing and the two box colors, and each calls
 * invalidate to redraw.
 */
package com.torteren.secondmoveliveproject.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 6 位支付密码输入框：每位一个圆角方框，已输入的位显示圆点
 */
public class PwdEditText extends AppCompatEditText {
    private static final int LENGTH = 6;
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int round;
    private int space;
    private int checkedColor = Color.DKGRAY;
    private int defaultColor = Color.LTGRAY;

    public PwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackground(null);
        setCursorVisible(false);
        setTextColor(Color.TRANSPARENT);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        boxPaint.setStyle(Paint.Style.STROKE);
        // The 1-pixel horizontal inset in onDraw keeps the outer half of this 2-pixel stroke
        // inside the box width.
        boxPaint.setStrokeWidth(2);
        dotPaint.setColor(Color.BLACK);
    }

    public void setRound(int round) {
        this.round = round;
        invalidate();
    }

    public void setSpace(int space) {
        this.space = space;
        invalidate();
    }

    public void setcheckedColorColor(int color) {
        this.checkedColor = color;
        invalidate();
    }

    public void setdefaultColorColor(int color) {
        this.defaultColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // This counts the typed digits; a null text counts as none.
        int count = getText() == null ? 0 : getText().length();
        // The box side is the smaller of the width share and the height minus 2. Example: width
        // 660, space 12 and height 120 give (660 - 60) / 6 = 100, and min(100, 118) = 100.
        float size = Math.min((getWidth() - space * (LENGTH - 1f)) / LENGTH, getHeight() - 2f);
        // Centers the boxes vertically; height 120 with size 100 puts the top at 10.
        float top = (getHeight() - size) / 2;
        for (int i = 0; i < LENGTH; i++) {
            // With size 100 and space 12, the lefts are 0, 112, 224 and so on.
            float left = i * (size + space);
            rect.set(left + 1, top, left + size - 1, top + size);
            // Typed positions use checkedColor and the rest use defaultColor.
            boxPaint.setColor(i < count ? checkedColor : defaultColor);
            canvas.drawRoundRect(rect, round, round, boxPaint);
            if (i < count) {
                // The dot radius is one eighth of the side, for example 12.5 for a 100-pixel box.
                canvas.drawCircle(rect.centerX(), rect.centerY(), size / 8, dotPaint);
            }
        }
    }
}
