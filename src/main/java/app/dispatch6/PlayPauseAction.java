/*
 * Click action that hands a call-to-action and the captured widget state to an optional CTA
 * callback. Kind 0 forwards the widget's existing cta and does nothing when that cta is null. Any
 * other kind builds a fresh PLAY or PAUSE CTA from the song's current playing flag. In both
 * branches a null callback makes the action a no-op that still returns Unit.
 */
package app.dispatch6;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.music.model.MusicSong;
import app.navigation2.CtaComponent;
import app.ui6.ActionType;

public final class PlayPauseAction implements Function0 {
   public final int kind;
   public final MusicSongWidget $controllerState;
   public final Function2<? super CtaComponent, ? super MusicSongWidget, Unit> $onCtaClick;

   public PlayPauseAction(MusicSongWidget $controllerState, Function2<? super CtaComponent, ? super MusicSongWidget, Unit> $onCtaClick, int kind) {
      this.kind = kind;
      this.$controllerState = $controllerState;
      this.$onCtaClick = $onCtaClick;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0: {
            // Forward the widget's own call-to-action, if it has one.
            MusicSongWidget playerState = this.$controllerState;
            CtaComponent widgetCta = playerState.cta;
            if (widgetCta != null) {
               Function2<? super CtaComponent, ? super MusicSongWidget, Unit> onCtaClick = this.$onCtaClick;
               if (onCtaClick != null) {
                  onCtaClick.invoke(widgetCta, playerState);
               }
            }

            return Unit.INSTANCE;
         }
         // This branch toggles playback. A playing song yields the PAUSE key and a stopped song
         // the PLAY key, so the CTA asks for the opposite of the current state. For example,
         // isPlaying true gives PAUSE.
         default: {
            MusicSongWidget playerState = this.$controllerState;
            MusicSong queueTrack = playerState.song;
            String key;
            if (queueTrack.isPlaying) {
               key = ActionType.PAUSE.getKey();
            } else {
               key = ActionType.PLAY.getKey();
            }

            // The CTA carries only the chosen key and the song's deeplink. It is built before the
            // callback is null-checked, so it is created even when no one receives it.
            CtaComponent cta = new CtaComponent(key, queueTrack.deeplink, null, 16380);
            Function2<? super CtaComponent, ? super MusicSongWidget, Unit> play = this.$onCtaClick;
            if (play != null) {
               play.invoke(cta, playerState);
            }

            return Unit.INSTANCE;
         }
      }
   }
}
