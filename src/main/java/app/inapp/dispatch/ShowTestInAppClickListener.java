/*
 * Dialog click listener that passes the dialog and the clicked-button argument to ShowTestInApp.e
 * when id is 0.
 */
package app.inapp.dispatch;

import android.content.DialogInterface;

import com.moengage.inapp.internal.tasks.ShowTestInApp;

public final class ShowTestInAppClickListener
        implements DialogInterface.OnClickListener {
    public final int id;

    public ShowTestInAppClickListener(int n) {
        this.id = n;
    }

    // Unused no-op click handler.
    private final void ignoreClick(DialogInterface dialogInterface, int n) {}

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        switch (this.id) {
            case 0: {
                // After this call, control falls into the empty default, so nothing more happens;
                // any id other than 0 makes a click a no-op.
                ShowTestInApp.e(dialogInterface, n);
            }
            default:
        }
    }
}
