/*
 * Supplies one of two pointer-input behaviours, chosen by constructor argument order. Type 0 runs
 * a CompletionWatcher inside awaitPointerEventScope with the press callback and the pressed state.
 * Type 1 runs Fetcher.detectTaps with a press lambda bound to the state and with the callback
 * wrapped in an IndexedLambda. Both return the suspension marker unchanged and turn any other
 * result into Unit.
 */
package app.mandir2;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.room.IndexedLambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import gestures.Fetcher;
import interaction.PressStateLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import pointer.PointerInputNode;
import androidx.compose.ui.input.pointer.PointerInputScope;
import androidx.compose.runtime.MutableState;

public final class PointerTapHandler implements PointerInputEventHandler {
   public final int type;
   public final Function0 onPress;
   public final MutableState pressed;

   /**
    * Callback first gives type 0.
    */
   public PointerTapHandler(Function0 onPress, MutableState pressed) {
      this.type = 0;
      this.onPress = onPress;
      this.pressed = pressed;
   }

   /**
    * State first gives type 1.
    */
   public PointerTapHandler(MutableState pressed, Function0 onPress) {
      this.type = 1;
      this.pressed = pressed;
      this.onPress = onPress;
   }

   @Override
   @Nullable
   public final Object invoke(@NotNull PointerInputScope scope, @NotNull Continuation completion) {
      switch(this.type) {
         case 0: {
            CompletionWatcher watcher = new CompletionWatcher(this.onPress, this.pressed, (Continuation)null);
            // The scope must be a PointerInputNode at runtime, or this cast throws
            // ClassCastException.
            Object outcome = ((PointerInputNode)scope).awaitPointerEventScope(watcher, completion);
            // COROUTINE_SUSPENDED is returned as is so the caller knows the coroutine has paused;
            // any finished value is replaced by Unit.
            return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
         }
         default: {
            PressStateLambda pressLambda = new PressStateLambda(this.pressed, (Continuation)null, 0);
            // The press lambda gets the pressed state, and onPress is only reached through the
            // IndexedLambda wrapper.
            Object outcome = Fetcher.detectTaps(scope, null, pressLambda, new IndexedLambda(6, this.onPress), completion, 3);
            return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
         }
      }
   }
}
