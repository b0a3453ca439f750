/*
 * Closes the full-screen alarm once a keyguard dismiss request resolves. A successful or failed
 * dismissal opens the main app with the stored tag and then finishes the activity. A cancelled
 * dismissal does nothing, so the alarm screen stays up.
 */
package alarm;

import android.app.KeyguardManager;

import com.fennevia.features.music.platform.AlarmFullScreenActivity;

public final class AlarmDismissCallback extends KeyguardManager.KeyguardDismissCallback {
   public final AlarmFullScreenActivity activity;
   public final String tag;

   public AlarmDismissCallback(AlarmFullScreenActivity activity, String tag) {
      this.activity = activity;
      this.tag = tag;
   }

   public final void onDismissCancelled() {
   }

   /**
    * An error is handled the same way as success, so the user still ends up in the main app even
    * when the keyguard could not be dismissed.
    */
   public final void onDismissError() {
      int requestCode = AlarmFullScreenActivity.requestCode;
      AlarmFullScreenActivity activity = this.activity;
      activity.launchMainApp(tag);
      activity.finish();
   }

   public final void onDismissSucceeded() {
      int requestCode = AlarmFullScreenActivity.requestCode;
      AlarmFullScreenActivity activity = this.activity;
      activity.launchMainApp(tag);
      activity.finish();
   }
}
