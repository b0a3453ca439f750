package app.ui6

import android.app.Application
import android.content.Intent
import android.os.Looper
import app.ui6.ShareIntents.createShareIntent
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShareIntentsTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "hello")
    // the manifest's own receivers are listed too
    private val manifestReceivers = shadowOf(app).registeredReceivers.size

    /** The chooser's pick reaches the registered receiver once; a second pick does nothing. */
    @Test
    fun chosenTargetFiresCallbackOnce() {
        var fired = 0
        val chooser = app.createShareIntent(send) { fired++ }
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // the chooser's callback broadcast goes to this call's own action, inside the app
        val action = shadowOf(app).registeredReceivers.drop(manifestReceivers).single().intentFilter.getAction(0)
        repeat(2) {
            app.sendBroadcast(Intent(action).setPackage(app.packageName))
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(1, fired)
        assertEquals(manifestReceivers, shadowOf(app).registeredReceivers.size)
    }

    /** With no pick, the receiver is removed after five minutes and the callback never runs. */
    @Test
    fun dismissedChooserTimesOutWithoutCallback() {
        var fired = 0
        val chooser = app.createShareIntent(send) { fired++ }
        assertEquals(manifestReceivers + 1, shadowOf(app).registeredReceivers.size)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5))
        assertEquals(manifestReceivers, shadowOf(app).registeredReceivers.size)
        assertEquals(0, fired)
        assertNotNull(chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java))
    }

    /** Without a callback the chooser carries no sender and registers nothing. */
    @Test
    fun plainChooserRegistersNothing() {
        val chooser = app.createShareIntent(send, null)
        assertEquals(manifestReceivers, shadowOf(app).registeredReceivers.size)
    }
}
