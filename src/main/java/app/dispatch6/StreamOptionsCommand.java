/*
 * Two-argument callback that re-invokes FlowUtils.applyStreamOptions with every captured value and
 * returns Unit. The first argument is cast to Composer, and the second is ignored.
 */
package app.dispatch6;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import app.music.util.FlowUtils;
import androidx.compose.ui.Modifier;
import graphics.IconPainter;

public final class StreamOptionsCommand implements Function2 {
   public final IconPainter $audioTrack;
   public final String $imageUrl;
   public final Function0<Unit> $onDismiss;
   public final Modifier $onSelected;
   public final String $onEqualizerClick;
   public final boolean $onSleepTimerClick;
   public final boolean $onShowQueue;
   public final long $onLike;
   /**
    * $changed and $$changed1 are stored change masks that are forwarded to the call rather than
    * read here.
    */
   public final int $changed;
   public final int $$changed1;

   public StreamOptionsCommand(IconPainter $audioTrack, String $imageUrl, Function0<Unit> $onDismiss, Modifier $onSelected, String $onEqualizerClick, boolean $onSleepTimerClick, boolean $onShowQueue, long $onLike, int $changed, int $$changed1) {
      this.$audioTrack = $audioTrack;
      this.$imageUrl = $imageUrl;
      this.$onDismiss = $onDismiss;
      this.$onSelected = $onSelected;
      this.$onEqualizerClick = $onEqualizerClick;
      this.$onSleepTimerClick = $onSleepTimerClick;
      this.$onShowQueue = $onShowQueue;
      this.$onLike = $onLike;
      this.$changed = $changed;
      this.$$changed1 = $$changed1;
   }

   @Override
   public final Object invoke(Object it, Object force) {
      // The first mask gets its lowest bit set by $changed | 1 and then passes through
      // ComposeUtils.updateChangedFlags, while the second is forwarded unchanged. A first argument
      // that is not a Composer throws ClassCastException.
      FlowUtils.applyStreamOptions(this.$audioTrack, this.$imageUrl, this.$onDismiss, this.$onSelected, this.$onEqualizerClick, this.$onSleepTimerClick, this.$onShowQueue, this.$onLike, (Composer) it, ComposeUtils.updateChangedFlags(this.$changed | 1), this.$$changed1);
      return Unit.INSTANCE;
   }
}
