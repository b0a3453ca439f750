package app.compose.lambdas;

import app.constraints.Density;

import modifier.FocusNodeBase;

import node.ParentDataNode;

public final class ModifierNodeBase extends FocusNodeBase implements ParentDataNode {
   public Object nodeValue;

   @Override
   public final Object resolve(Density density, Object parentData) {
      return this;
   }
}
