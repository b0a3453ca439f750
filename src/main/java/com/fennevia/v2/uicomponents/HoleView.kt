/*
 * Paints a fixed colour over the whole view except a circle of radius 65 px at its centre. That
 * circle is left unpainted, so whatever lies beneath shows through. All three constructors, used
 * from code and from XML inflation, set up both paints before any draw.
 */
package com.fennevia.v2.uicomponents

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

class HoleView : View {
    private var mTransparentPaint: Paint? = null
    private var mSemiBlackPaint: Paint? = null
    private val mPath = Path()

    constructor(context: Context?) : super(context) {
        initPaints()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initPaints()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initPaints()
    }


    /**
     * Both paints are fully transparent, so drawing with them adds nothing visible; the hole comes
     * from the clip in onDraw.
     */
    private fun initPaints() {
        mTransparentPaint = Paint().apply {
            color = Color.TRANSPARENT
        }
        mTransparentPaint?.strokeWidth = 10f

        mSemiBlackPaint = Paint().apply {
            color = Color.TRANSPARENT
        }

        mSemiBlackPaint?.strokeWidth = 10f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Inverse even-odd fill makes the path cover everything outside the circle.
        mPath.reset()
        mPath.addCircle((canvas.width / 2).toFloat(), (canvas.height / 2).toFloat(), 65f, Path.Direction.CW);
        mPath.fillType = Path.FillType.INVERSE_EVEN_ODD

        mTransparentPaint?.let {
            canvas.drawCircle((canvas.width / 2).toFloat(), (canvas.height / 2).toFloat(), 65f, it)
        }
        mSemiBlackPaint?.let { canvas.drawPath(mPath, it) }

        // Clipping to the inverse path limits drawColor to the area outside the circle. For
        // example, on a 400 × 400 canvas the circle is centred at (200, 200), and everything
        // farther than 65 px from that point is filled.
        canvas.clipPath(mPath);
        canvas.drawColor(Color.parseColor("#FEF5EC"))
    }
}
