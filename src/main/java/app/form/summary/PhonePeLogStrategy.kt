/*
 * Implements the factory initialization strategy: d looks up a b_2 from the init request, b always
 * returns true, and log prefixes messages before passing them to Logger2.
 */
package app.form.summary

import app.logging2.Logger2
import com.valdano.intent.sdk.core.ObjectFactoryInitializationStrategy
import app.sdk.b_2
import app.sdk.d_2
import app.sdk.e_2

class PhonePeLogStrategy : ObjectFactoryInitializationStrategy {
    override fun d(initRequest: e_2, response: d_2) {
        val eventTracker = initRequest.a(b_2::class.java)
    }

    override fun b(): Boolean = true

    fun log(tag: String, msg: String) {
        Logger2.log(tag, "msg : $msg")
    }
}
