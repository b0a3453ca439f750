/*
 * Modifier element that measures one measurable under packed long constraints.
 */
package app.compose.lambdas;

import modifier.ModifierElement;

public interface MeasurePolicy2 extends ModifierElement {
   PaintSpec measure(LayoutDirectionScope scope, Measurable measurable, long constraints);
}
