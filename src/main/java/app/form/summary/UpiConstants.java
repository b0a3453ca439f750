/*
 * Holds the UPI pay Uri, parsed once when the class first loads and then shared.
 */
package app.form.summary;

import android.net.Uri;

public abstract class UpiConstants {
    public static final Uri upiPayUri = Uri.parse("upi://pay");
}
