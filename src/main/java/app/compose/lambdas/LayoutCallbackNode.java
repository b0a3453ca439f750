/*
 * Modifier node that forwards every coordinates update to the public onMeasure callback, which
 * must be set before the first update.
 */
package app.compose.lambdas;

import kotlin.jvm.functions.Function1;

import modifier.FocusNodeBase;

import node.CoordinatesNode;

public final class LayoutCallbackNode extends FocusNodeBase implements CoordinatesNode {
   public Function1 onMeasure;

   @Override
   public final void onCoordinates(Measurable2 coordinates) {
      this.onMeasure.invoke(coordinates);
   }
}
