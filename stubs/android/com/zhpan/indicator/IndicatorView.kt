// Stand-in for zhpan's ViewPagerIndicator (com.zhpan.indicator.IndicatorView), which the registry does not serve.
package com.zhpan.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** Page dots under a pager: [pageSize] dots in a row, the current page's in the checked colour. */
class IndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var normalColor = 0xFFCCCCCC.toInt()
    private var checkedColor = 0xFF666666.toInt()
    private var sliderWidth = 8f
    private var sliderHeight = 8f
    private var pageSize = 0
    private var currentPosition = 0

    fun setSliderColor(normalColor: Int, checkedColor: Int) = apply { this.normalColor = normalColor; this.checkedColor = checkedColor }
    fun setSliderWidth(width: Float) = apply { sliderWidth = width }
    fun setSliderHeight(height: Float) = apply { sliderHeight = height }
    /**
     * Slide mode, style and scroll offsets are ignored, so each dot is a plain rectangle that
     * jumps on selection, unlike the library, which draws the chosen style and slides.
     */
    fun setSlideMode(mode: Int) = this
    fun setIndicatorStyle(style: Int) = this
    fun setPageSize(size: Int) = apply { pageSize = size }
    fun notifyDataChanged() = invalidate()

    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    fun onPageSelected(position: Int) {
        currentPosition = position
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        for (i in 0 until pageSize) {
            paint.color = if (i == currentPosition) checkedColor else normalColor
            val left = i * sliderWidth * 2
            canvas.drawRect(left, 0f, left + sliderWidth, sliderHeight, paint)
        }
    }
}
