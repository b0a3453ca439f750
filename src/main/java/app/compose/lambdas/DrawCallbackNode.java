/*
 * Modifier node that draws by passing each draw source to the public drawAction callback, which
 * must be set before the first draw.
 */
package app.compose.lambdas;

import kotlin.jvm.functions.Function1;

import modifier.FocusNodeBase;

import node.DrawNode;

import node.InstallSource;

public final class DrawCallbackNode extends FocusNodeBase implements DrawNode {
   public Function1 drawAction;

   @Override
   public final void draw(InstallSource source) {
      this.drawAction.invoke(source);
   }
}
