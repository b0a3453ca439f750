/*
 * Two-argument callback that re-invokes AppScreensKt.musicWidgetSongDetail with the captured
 * track, queue, playback flags, position, favourite flag, modifier and item-click callback. The
 * first argument is used as the Composer, the second is ignored, and Unit is returned.
 */
package app.dispatch6;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.analytics8.VideoPlayer;
import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import app.screens.AppScreensKt;
import androidx.compose.ui.Modifier;

public final class TrackMenuAction implements Function2 {
   public final FlowCollector $track;
   public final VideoPlayer $queue;
   public final boolean $isPlaying;
   public final boolean $isBuffering;
   public final float $position;
   public final Boolean $isFavorite;
   public final Modifier $playerState;
   public final Function2<? super String, ? super String, Unit> $onItemClick;
   public final int $changed;

   public TrackMenuAction(FlowCollector $track, VideoPlayer $queue, boolean $isPlaying, boolean $isBuffering, float $position, Boolean $isFavorite, Modifier $playerState, Function2<? super String, ? super String, Unit> $onItemClick, int $changed) {
      this.$track = $track;
      this.$queue = $queue;
      this.$isPlaying = $isPlaying;
      this.$isBuffering = $isBuffering;
      this.$position = $position;
      this.$isFavorite = $isFavorite;
      this.$playerState = $playerState;
      this.$onItemClick = $onItemClick;
      this.$changed = $changed;
   }

   @Override
   public final Object invoke(Object it, Object force) {
      // The captured mask has its lowest bit set with | 1 before ComposeUtils.updateChangedFlags
      // adjusts it. The cast throws ClassCastException if the first argument is not a Composer.
      AppScreensKt.musicWidgetSongDetail(this.$track, this.$queue, this.$isPlaying, this.$isBuffering, this.$position, this.$isFavorite, this.$playerState, this.$onItemClick, (Composer) it, ComposeUtils.updateChangedFlags(this.$changed | 1));
      return Unit.INSTANCE;
   }
}
