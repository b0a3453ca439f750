/*
 * Routes a dialog button click by type. Type 0 calls target as a function, and a null target does
 * nothing. Types 1 and 2 pass the dialog and button index to helpers on DeviceAuthDialog and
 * LoginButton, and other types emit DialogClickedEvent on the host's events.
 */
package app.support

import android.content.DialogInterface
import com.facebook.login.DeviceAuthDialog
import com.facebook.login.LoginManager
import com.facebook.login.widget.LoginButton
import dialogs.EventDialogHost
import event.DialogClickedEvent

class DialogClickListener(target: Any?, type: Int) : DialogInterface.OnClickListener {
    val target = target
    val type = type

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (type) {
            0 -> (target as Function0<*>?)?.invoke()
            1 -> {
                DeviceAuthDialog.l(target as DeviceAuthDialog, dialog, which)
                return
            }
            2 -> LoginButton.LoginClickListener.a(target as LoginManager, dialog, which)
            else -> (target as EventDialogHost).events.onNext(DialogClickedEvent)
        }
    }
}
