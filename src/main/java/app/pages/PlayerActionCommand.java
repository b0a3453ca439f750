/*
 * Two-argument callback that re-invokes PlayerCommands.playerAction with the captured song text,
 * four boolean flags, back callback, map, WebViewState, two strings and AnalyticsTracker. The
 * arguments keep the constructor order. The first argument is taken as the Composer, and the
 * second argument is not used. The result is always Unit.
 */
package app.pages;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import analytics4.AnalyticsTracker;
import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import app.ui6.WebViewState;

public final class PlayerActionCommand implements Function2 {
   public final String $songTitle;
   public final String $songArtist;
   public final boolean $isLiked;
   public final boolean $isActive;
   public final boolean $isPlaying;
   public final boolean $isFavorite;
   public final Function0<Unit> $onBack;
   public final Map<String, Object> $audioSource;
   public final WebViewState $onPlayPause;
   public final String $onNext;
   public final String $onPrevious;
   public final AnalyticsTracker $onLike;
   /**
    * Two change masks are kept separately because they travel differently: only $changed is
    * altered before forwarding.
    */
   public final int $changed;
   public final int $$changed1;

   public PlayerActionCommand(String $songTitle, String $songArtist, boolean $isLiked, boolean $isActive, boolean $isPlaying, boolean $isFavorite, Function0<Unit> $onBack, Map $audioSource, WebViewState $onPlayPause, String $onNext, String $onPrevious, AnalyticsTracker $onLike, int $changed, int $$changed1) {
      this.$songTitle = $songTitle;
      this.$songArtist = $songArtist;
      this.$isLiked = $isLiked;
      this.$isActive = $isActive;
      this.$isPlaying = $isPlaying;
      this.$isFavorite = $isFavorite;
      this.$onBack = $onBack;
      this.$audioSource = $audioSource;
      this.$onPlayPause = $onPlayPause;
      this.$onNext = $onNext;
      this.$onPrevious = $onPrevious;
      this.$onLike = $onLike;
      this.$changed = $changed;
      this.$$changed1 = $$changed1;
   }

   @Override
   public final Object invoke(Object it, Object force) {
      // The $changed mask gets bit 1 set and goes through ComposeUtils.updateChangedFlags, while
      // $$changed1 passes through untouched. A first argument that is not a Composer causes a
      // ClassCastException at this cast.
      PlayerCommands.playerAction(this.$songTitle, this.$songArtist, this.$isLiked, this.$isActive, this.$isPlaying, this.$isFavorite, this.$onBack, this.$audioSource, this.$onPlayPause, this.$onNext, this.$onPrevious, this.$onLike, (Composer) it, ComposeUtils.updateChangedFlags(this.$changed | 1), this.$$changed1);
      return Unit.INSTANCE;
   }
}
