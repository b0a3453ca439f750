package styling

import android.graphics.drawable.ColorDrawable
import android.view.Window

/** Paints a dialog's window background in one colour (0: transparent, so the layout's own background shows). */
object WindowStyler {

    fun setBackgroundColor(color: Int, window: Window) {
        window.setBackgroundDrawable(ColorDrawable(color))
    }
}
