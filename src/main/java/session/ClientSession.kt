package session

// Written from its one caller, app/calendar3/DialogActions.java (a prompt's confirm and cancel): no file of the
// tree declares it.

/** A prompt's callbacks: its dismiss runs before its confirm or its cancel. */
class ClientSession(
    @JvmField val onDismiss: () -> Unit,
    @JvmField val onConfirm: () -> Unit,
    @JvmField val onCancel: () -> Unit,
)
