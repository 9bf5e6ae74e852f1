// Stand-in for WaveLineView (jaygoo.widget.wlv, not served): draws a moving sine line between
// startAnim and stopAnim, a flat line otherwise.
package jaygoo.widget.wlv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class WaveLineView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mRunning;
    private float mPhase;

    public WaveLineView(Context context) {
        this(context, null);
    }

    public WaveLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.WHITE);
        mPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void startAnim() {
        mRunning = true;
        postInvalidateOnAnimation();
    }

    public void stopAnim() {
        mRunning = false;
        invalidate();
    }

    public void release() {
        stopAnim();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float mid = getHeight() / 2f;
        float amplitude = mRunning ? mid * 0.8f : 0;
        float lastY = mid;
        for (int x = 1; x <= getWidth(); x++) {
            float y = mid + amplitude * (float) Math.sin(x * 4 * Math.PI / Math.max(getWidth(), 1) + mPhase);
            canvas.drawLine(x - 1, lastY, x, y, mPaint);
            lastY = y;
        }
        if (mRunning) {
            mPhase += 0.2f;
            postInvalidateOnAnimation();
        }
    }
}
