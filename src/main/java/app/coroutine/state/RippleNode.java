/*
 * Draw node that paints a translucent overlay over its content, based on three interaction flags.
 * onAttach launches an ErrorType coroutine in the node's scope with this node. draw reads
 * isPressed, isHovered and isFocused to choose the overlay. Content is drawn first so the overlay
 * sits on top. Pressed takes priority and fills the full size with Color.base at alpha 0.3. Hover
 * or focus alone uses alpha 0.1. With no flag set, only the content is drawn.
 */
package app.coroutine.state;

import app.coroutine2.CoroutineLauncher;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import focus.FocusNodeBase;

import app.graphics2.Color;

import interaction.SplashAction;

import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import node.DrawNode;

public final class RippleNode extends FocusNodeBase implements DrawNode {
    public boolean isFocused;
    public boolean isHovered;
    public boolean isPressed;
    public final SplashAction interactionSource;

    public RippleNode(SplashAction interactionSource) {
        this.interactionSource = interactionSource;
    }

    @Override // focus.FocusNodeBase
    public final void onAttach() {
        CoroutineLauncher.launch(getCoroutineScope(), null, null, new ErrorType(this, null), 3);
    }

    @Override // node.DrawNode
    public final void draw(ContentDrawScope contentDrawScope) {
        contentDrawScope.drawContent();
        DrawScope drawScope = contentDrawScope.canvasScope;
        if (this.isPressed) {
            DrawScope.drawRect(contentDrawScope, Color.copyWithAlpha(Color.base, 0.3f), 0L, drawScope.size(), 0.0f, null, 122);
        } else if (this.isHovered || this.isFocused) {
            DrawScope.drawRect(contentDrawScope, Color.copyWithAlpha(Color.base, 0.1f), 0L, drawScope.size(), 0.0f, null, 122);
        }
    }
}
