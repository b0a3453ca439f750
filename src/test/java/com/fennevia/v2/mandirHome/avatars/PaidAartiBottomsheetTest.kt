package com.fennevia.v2.mandirHome.avatars

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.fennevia.R
import com.fennevia.model.AartiBSData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PaidAartiBottomsheetTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun show(sheet: PaidAartiBottomsheet): PaidAartiBottomsheet {
        sheet.show(activity.supportFragmentManager, PaidAartiBottomsheet.TAG)
        shadowOf(Looper.getMainLooper()).idle()
        return sheet
    }

    private fun PaidAartiBottomsheet.view(id: Int) = requireView().findViewById<android.view.View>(id)

    /** The sheet shows the offer's texts; its CTA runs the callback, then closes the sheet. */
    @Test
    fun ctaRunsCallbackAndDismisses() {
        var taps = 0
        val sheet = show(PaidAartiBottomsheet.newInstance(AartiBSData("Book aarti", "app://aarti", "Evening aarti at the temple")))
        sheet.onCTAClick { taps++ }
        assertTrue(PaidAartiBottomsheet.isBottomsheetVisible)
        assertEquals("Evening aarti at the temple", (sheet.view(R.id.tv_desc) as TextView).text.toString())
        assertEquals("Book aarti", (sheet.view(R.id.btn_cta) as TextView).text.toString())
        sheet.view(R.id.cta_layout).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, taps)
        assertNull(activity.supportFragmentManager.findFragmentByTag(PaidAartiBottomsheet.TAG))
        assertFalse(PaidAartiBottomsheet.isBottomsheetVisible)
    }

    /** Closing runs the close callback and not the CTA's. */
    @Test
    fun closeRunsOnlyCloseCallback() {
        var cta = 0
        var closed = 0
        val sheet = show(PaidAartiBottomsheet.newInstance(AartiBSData("Book", null, "Desc")))
        sheet.onCTAClick { cta++ }
        sheet.onCloseClick { closed++ }
        sheet.view(R.id.iv_close).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, cta)
        assertEquals(1, closed)
    }
}
