/*
 * Turns a stored callback into a function object that forwards each call to it.
 */
package com.fennevia.v2.socialNew.ui.screen

class CallbackInvokeAction(private val callBack: () -> Unit) : () -> Unit {

    override fun invoke() {
        callBack.invoke()
    }
}
