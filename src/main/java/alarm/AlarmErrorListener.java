/*
 * Reacts to a MediaPlayer error during the alarm by having the owning service restore the volume.
 */
package alarm;

import android.media.MediaPlayer;

import com.fennevia.features.music.platform.AlarmForegroundService;

public final class AlarmErrorListener implements MediaPlayer.OnErrorListener {
   public final AlarmForegroundService service;

   public AlarmErrorListener(final AlarmForegroundService service) {
      this.service = service;
   }

   @Override
   public final boolean onError(MediaPlayer player, int what, int extra) {
      AlarmForegroundService service = this.service;
      AlarmForegroundService instance = AlarmForegroundService.instance;
      service.restoreVolume();
      // Returning false tells MediaPlayer the error was not handled, so its completion listener,
      // if one is set, is called next.
      return false;
   }
}
