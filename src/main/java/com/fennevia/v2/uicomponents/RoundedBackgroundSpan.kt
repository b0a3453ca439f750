/*
 * Draws a run of text on a rounded background rectangle, with its own text size, colours, padding
 * and margins. getSize reserves the width measured at textSize, and draw paints the rectangle and
 * then the text into that space.
 */
package com.fennevia.v2.uicomponents

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

class RoundedBackgroundSpan(
    private val mBackgroundColor: Int,
    private val mTextColor: Int,
    private val mPaddingLeft: Int,
    private val mPaddingRight: Int,
    private val mMarginLeft: Int,
    private val mMarginRight: Int,
    private val textSize: Int,
    private val cornerRadius: Int
) :
    ReplacementSpan() {
    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        // Overwrites the shared paint's text size and colour. getSize also measures at textSize,
        // so the two widths match.
        paint.textSize = textSize.toFloat()
        val textWidth: Float = paint.measureText(text.subSequence(start, end).toString())
        paint.color = mBackgroundColor
        // The rectangle starts after the left margin and covers the left padding, the text width
        // and the right padding; it rises 2 px above top. For example, x = 0, margin 4, paddings 8
        // and 8 and text width 50 give left 4 and right 70.
        canvas.drawRoundRect(
            x + mMarginLeft,
            top.toFloat() - 2,
            x + textWidth + mMarginLeft + mPaddingLeft + mPaddingRight,
            bottom.toFloat(),
            cornerRadius.toFloat(),
            cornerRadius.toFloat(),
            paint
        )
        paint.color = mTextColor
        // The text starts after the margin and the left padding, with its baseline 4 px below y.
        canvas.drawText(
            text,
            start,
            end,
            x + mMarginLeft + mPaddingLeft,
            y.toFloat() + 4,
            paint
        )
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // The paint is shared with the surrounding text, so its size is restored after measuring.
        // The width is both margins, both paddings and the text width, truncated to Int. With the
        // numbers above and a right margin of 4, that is 74.
        val oldTextSize = paint.textSize
        paint.textSize = textSize.toFloat()
        val width = (mPaddingLeft +
                paint.measureText(text.subSequence(start, end).toString()) +
                mPaddingRight + mMarginLeft + mMarginRight).toInt()
        paint.textSize = oldTextSize
        return width
    }
}
