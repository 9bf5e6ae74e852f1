/*
 * Draws a page indicator: a row of small dots with a wider white capsule over the dot of the
 * selected page. setCount sets how many dots there are, and onPageSelected moves the capsule. All
 * sizes come from the display density, and the view is always exactly one capsule tall. The scroll
 * callbacks are ignored, so the capsule jumps between pages instead of sliding.
 */
package com.torteren.secondmoveliveproject.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData

class CapsuleIndicatorAdapter(context: Context, attrs: AttributeSet?) : View(context, attrs), IPagerIndicator {
    private var count = 0
    private var position = 0

    /**
     * Sizes are dp values turned into pixels in init, for example 4 dp at density 2 gives 8 px.
     */
    private var dotSize: Float
    private var capsuleHeight: Float
    private var spacing: Float

    private var dotPaint: Paint? = null
    private var capsulePaint: Paint? = null

    init {
        val density = context.resources.displayMetrics.density
        dotSize = 4 * density
        capsuleHeight = 16 * density
        spacing = 10 * density

        dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.parseColor("#45ffffff")
        }
        capsulePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
        }
    }

    /**
     * requestLayout is called as well as invalidate, so layout runs again along with the redraw.
     */
    fun setCount(count: Int) {
        this.count = count
        requestLayout()
        invalidate()
    }

    override fun onPositionDataProvide(pages: MutableList<PositionData?>?) {
        // IPagerIndicator 接口方法，这里可以根据需要实现
    }

    override fun onPageSelected(position: Int) {
        this.position = position
        invalidate()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // 滚动时不处理，由 onPageSelected 统一处理
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // With no pages nothing is drawn, not even the background dots.
        if (count == 0) return

        val centerY = height / 2f
        // For count 3 at density 2, dotSize is 8 and spacing is 20, so totalWidth is 2 × 28 + 8 =
        // 64. In a 200 px wide view, startX is (200 − 64) / 2 = 68.
        val totalWidth = (count - 1) * (spacing + dotSize) + dotSize
        val startX = (width - totalWidth) / 2f

        // 绘制背景小圆点
        for (i in 0 until count) {
            val cx = startX + i * (dotSize + spacing)
            canvas.drawCircle(cx, centerY, dotSize / 2f, dotPaint!!)
        }

        // 绘制当前选中胶囊（稍微宽一些的圆角矩形）
        val capsuleCx = startX + position * (dotSize + spacing)
        // The capsule is capsuleHeight wide (32 px at density 2) and only dotSize tall, so it
        // reads as a stretched dot.
        val capsuleRect = RectF(
            capsuleCx - capsuleHeight / 2f,
            centerY - dotSize / 2f,
            capsuleCx + capsuleHeight / 2f,
            centerY + dotSize / 2f
        )
        val radius = dotSize * 6
        canvas.drawRoundRect(capsuleRect, radius, radius, capsulePaint!!)
    }

    /**
     * The width is taken straight from the spec size whatever the mode, and the height is fixed to
     * capsuleHeight.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = capsuleHeight.toInt()
        setMeasuredDimension(width, height)
    }
}
