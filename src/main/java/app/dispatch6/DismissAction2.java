/*
 * Deferred no-argument action that passes the captured song to the captured confirm callback and
 * returns Unit. The kind value picks a branch, but every kind makes the same call.
 */
package app.dispatch6;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.music.model.MusicSong;

public final class DismissAction2 implements Function0 {
   public final int kind;
   public final Function1<? super MusicSong, Unit> $onConfirm;
   public final MusicSong $song;

   /**
    * The callback and song are stored as given. invoke checks neither for null before calling the
    * callback with the song.
    */
   public DismissAction2(Function1<? super MusicSong, Unit> $onConfirm, MusicSong $song, int kind) {
      this.kind = kind;
      this.$onConfirm = $onConfirm;
      this.$song = $song;
   }

   @Override
   public final Object invoke() {
      // Both variants hand the song to the callback.
      switch (this.kind) {
         case 0: {
            this.$onConfirm.invoke(this.$song);
            return Unit.INSTANCE;
         }
         default: {
            this.$onConfirm.invoke(this.$song);
            return Unit.INSTANCE;
         }
      }
   }
}
