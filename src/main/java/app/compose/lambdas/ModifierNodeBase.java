/*
 * Parent data node that ignores density and incoming parent data and resolves to itself, carrying
 * nodeValue.
 */
package app.compose.lambdas;

import androidx.compose.ui.unit.Density;

import modifier.FocusNodeBase;

import node.ParentDataNode;

public final class ModifierNodeBase extends FocusNodeBase implements ParentDataNode {
   public Object nodeValue;

   @Override
   public final Object resolve(Density density, Object parentData) {
      return this;
   }
}
