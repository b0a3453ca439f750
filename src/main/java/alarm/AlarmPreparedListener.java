/*
 * Starts alarm playback once MediaPlayer reports that preparation has finished.
 */
package alarm;

import android.media.MediaPlayer;

import com.fennevia.features.music.platform.AlarmForegroundService;

public final class AlarmPreparedListener implements MediaPlayer.OnPreparedListener {
   public final MediaPlayer player;

   public AlarmPreparedListener(final MediaPlayer player) {
      this.player = player;
   }

   @Override
   public final void onPrepared(MediaPlayer preparedPlayer) {
      MediaPlayer player = this.player;
      AlarmForegroundService instance = AlarmForegroundService.instance;
      // Starts the player captured at construction, not the preparedPlayer argument. The two are
      // the same object only when this listener was registered on that player.
      player.start();
   }
}
