/*
 * Cleanup for a disposable effect tied to a lifecycle and a player wrapper. On dispose it first
 * calls b on the lifecycle owner with the stored observer. Next, if the player reports playing, it
 * runs the Function0 currently held in fallback. Finally it hands the player's current position to
 * onValue.
 */
package app.lorsanix.detail;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.DisposableEffectResult;
import app.compose4.MutableState2;
import app.player2.ExoPlayerWrapper;
import app.restart.LifecycleEventDispatcher;

public final class DisposableEffectHandle implements DisposableEffectResult {
   
   public final androidx.lifecycle.r_2 lifecycleOwner;
   
   public final LifecycleEventDispatcher observer;
   
   public final ExoPlayerWrapper state;
   
   public final Function1 onValue;

   public final MutableState2 fallback;

   public DisposableEffectHandle(androidx.lifecycle.r_2 lifecycleOwner, LifecycleEventDispatcher observer, ExoPlayerWrapper state, Function1 onValue, MutableState2 fallback) {
      this.lifecycleOwner = lifecycleOwner;
      this.observer = observer;
      this.state = state;
      this.onValue = onValue;
      this.fallback = fallback;
   }

   @Override
   public final void dispose() {
      this.lifecycleOwner.b(this.observer);
      ExoPlayerWrapper player = this.state;
      // isPlaying holds a Boolean; when the player is playing, the fallback action runs before the
      // position is read.
      if(((Boolean)player.isPlaying.state.getValue()).booleanValue()){
         ((Function0)this.fallback.getValue()).invoke();
      }
      // The position is read after the fallback runs, so onValue receives the value as it stands
      // at that point.
      Object position = player.currentPosition.state.getValue();
      this.onValue.invoke(position);
   }
}
