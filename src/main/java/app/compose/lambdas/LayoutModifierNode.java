/*
 * Modifier node whose measuring is handed entirely to a replaceable measureBlock callback.
 */
package app.compose.lambdas;

import androidx.compose.ui.unit.Constraints;

import modifier.FocusNodeBase;

import functions.ActionCallback;

import node.MeasuringNode;

public final class LayoutModifierNode extends FocusNodeBase implements MeasuringNode {
   public ActionCallback measureBlock;

   @Override
   public final PaintSpec measure(LayoutDirectionScope scope, Measurable measurable, long constraints) {
      // The packed long is boxed in a Constraints for the callback, and the result is cast to
      // PaintSpec, so any other return type throws ClassCastException.
      return (PaintSpec)this.measureBlock.invoke(scope, measurable, new Constraints(constraints));
   }

   @Override
   public final String toString() {
      return "LayoutModifierImpl(measureBlock=" + this.measureBlock + ")";
   }
}
