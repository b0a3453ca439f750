/*
 * Draws a node's content together with overscroll edge effects from a shared EdgeEffectSet, using
 * a lazily created RenderNode as a recording surface. Each draw first reports the canvas size to
 * the DorreTroController. The content is drawn plainly when the size is empty, when the canvas is
 * software (all eight effects are finished first), or when no effect is active. Otherwise the
 * effects and the shifted content are recorded into the RenderNode and replayed onto the real
 * canvas. For each edge the reverse effect is handled before the main one, and a stretched main
 * effect pulls its reverse effect using the controller's pull position.
 */
package app.coroutine.state;

import android.graphics.Canvas;
import android.graphics.RecordingCanvas;
import android.graphics.RenderNode;
import android.os.Build;
import android.widget.EdgeEffect;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import drawing.CanvasScope;

import effects.EdgeEffectSet;

import geometry.SizeUtils;

import app.gesture2.Orientation;

import app.graphics2.Canvas2;
import app.graphics2.CanvasDrawer;
import app.graphics2.CanvasHolder;

import layers.PendingTask;

import math.MathUtils;

import app.messaging.TypedHolder;

import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import node.DelegatorNode;
import node.DrawNode;

import app.pointer.ComposeHost;

import render.RenderNodes;

import snap.LogConfig2;

public final class EdgeEffectNode extends DelegatorNode implements DrawNode {
    /**
     * Null until first needed; getRenderNode fills it and later draws reuse it.
     */
    public RenderNode renderNode;
    public final DorreTroController scrollState;
    public final EdgeEffectSet edgeEffects;

    public EdgeEffectNode(ComposeHost composeHost, DorreTroController dorreTroController, EdgeEffectSet edgeEffectSet) {
        this.scrollState = dorreTroController;
        this.edgeEffects = edgeEffectSet;
        delegate(composeHost);
    }

    /**
     * Rotates by f degrees about the canvas origin, draws the effect, and restores the canvas.
     * With 0 the save/rotate/restore step is skipped. Returns EdgeEffect.draw's result, which is
     * true while the effect still needs more frames.
     */
    public static boolean drawEdge(float f, EdgeEffect edgeEffect, Canvas canvas) {
        if (f == 0.0f) {
            return edgeEffect.draw(canvas);
        }
        int save = canvas.save();
        canvas.rotate(f);
        boolean draw = edgeEffect.draw(canvas);
        canvas.restoreToCount(save);
        return draw;
    }

    /**
     * Creates the node once and reuses it, so the sizing, recording and replay in draw all act on
     * the same RenderNode.
     */
    public final RenderNode getRenderNode() {
        RenderNode renderNode = this.renderNode;
        if (renderNode != null) {
            return renderNode;
        }
        RenderNode created = RenderNodes.create();
        this.renderNode = created;
        return created;
    }

    @Override // node.DrawNode
    public final void draw(ContentDrawScope contentDrawScope) {
        CanvasScope canvasScope = contentDrawScope.canvasScope;
        long size = canvasScope.size();
        DorreTroController dorreTroController = this.scrollState;
        // The size is reported before any early return, so the controller stays current even when
        // no effect is drawn.
        dorreTroController.updateSize(size);
        Canvas canvas = CanvasHolder.toCanvas(canvasScope.drawContext.getCanvas());
        dorreTroController.redrawSignal.getValue();
        if (SizeUtils.isEmpty(canvasScope.size())) {
            contentDrawScope.drawContent();
            return;
        }
        EdgeEffectSet effects = this.edgeEffects;
        // drawRenderNode needs a hardware-accelerated canvas. On a software canvas each existing
        // effect is finished to stop its animation, and the content is drawn with no overscroll.
        if (!canvas.isHardwareAccelerated()) {
            EdgeEffect top = (EdgeEffect) effects.top;
            if (top != null) {
                top.finish();
            }
            EdgeEffect bottom = (EdgeEffect) effects.bottom;
            if (bottom != null) {
                bottom.finish();
            }
            EdgeEffect left = (EdgeEffect) effects.left;
            if (left != null) {
                left.finish();
            }
            EdgeEffect right = (EdgeEffect) effects.right;
            if (right != null) {
                right.finish();
            }
            EdgeEffect topReverse = (EdgeEffect) effects.topReverse;
            if (topReverse != null) {
                topReverse.finish();
            }
            EdgeEffect bottomReverse = (EdgeEffect) effects.bottomReverse;
            if (bottomReverse != null) {
                bottomReverse.finish();
            }
            EdgeEffect leftReverse = (EdgeEffect) effects.leftReverse;
            if (leftReverse != null) {
                leftReverse.finish();
            }
            EdgeEffect rightReverse = (EdgeEffect) effects.rightReverse;
            if (rightReverse != null) {
                rightReverse.finish();
            }
            contentDrawScope.drawContent();
            return;
        }
        // Padding in pixels, used on an axis with no active effect. For example, with only
        // vertical effects, a 1000 px wide canvas and padding 10.4, the node is roundToInt(10.4)*2
        // + 1000 = 1020 px wide.
        float padding = contentDrawScope.toPx(FailureLambda.edgePadding);
        // An axis is active when either main effect needs drawing or either reverse effect is
        // stretched.
        boolean hasVerticalEffect = EdgeEffectSet.needsDraw((EdgeEffect) effects.top)
                || EdgeEffectSet.isStretched((EdgeEffect) effects.topReverse)
                || EdgeEffectSet.needsDraw((EdgeEffect) effects.bottom)
                || EdgeEffectSet.isStretched((EdgeEffect) effects.bottomReverse);
        boolean hasHorizontalEffect = EdgeEffectSet.needsDraw((EdgeEffect) effects.left)
                || EdgeEffectSet.isStretched((EdgeEffect) effects.leftReverse)
                || EdgeEffectSet.needsDraw((EdgeEffect) effects.right)
                || EdgeEffectSet.isStretched((EdgeEffect) effects.rightReverse);
        // With both axes active the node matches the canvas exactly and no padding is added.
        if (hasVerticalEffect && hasHorizontalEffect) {
            getRenderNode().setPosition(0, 0, canvas.getWidth(), canvas.getHeight());
        } else if (hasVerticalEffect) {
            RenderNode node = getRenderNode();
            int width = canvas.getWidth();
            node.setPosition(0, 0, MathUtils.roundToInt(padding) * 2 + width, canvas.getHeight());
        } else {
            // With neither axis active the RenderNode is skipped and the content is drawn straight
            // onto the canvas.
            if (!hasHorizontalEffect) {
                contentDrawScope.drawContent();
                return;
            }
            RenderNode node = getRenderNode();
            int width = canvas.getWidth();
            int height = canvas.getHeight();
            node.setPosition(0, 0, width, MathUtils.roundToInt(padding) * 2 + height);
        }
        RecordingCanvas recordingCanvas = getRenderNode().beginRecording();
        // A stretched reverse effect is drawn with the rotation opposite to its main edge (here 90
        // versus 270 for left), created on demand if absent, and finished right away. Any pull for
        // the next frame comes from the main effect below.
        if (EdgeEffectSet.isStretched((EdgeEffect) effects.leftReverse)) {
            EdgeEffect leftReverse = (EdgeEffect) effects.leftReverse;
            if (leftReverse == null) {
                leftReverse = effects.create(Orientation.Horizontal);
                effects.leftReverse = leftReverse;
            }
            drawEdge(90.0f, leftReverse, recordingCanvas);
            leftReverse.finish();
        }
        boolean drawn;
        if (EdgeEffectSet.needsDraw((EdgeEffect) effects.left)) {
            EdgeEffect left = effects.obtainLeft();
            drawn = drawEdge(270.0f, left, recordingCanvas);
            if (EdgeEffectSet.isStretched((EdgeEffect) effects.left)) {
                // The low 32 bits of the packed pull position, reinterpreted as a float, are used
                // for the left and right edges. The high 32 bits are used for top and bottom.
                float pullY = Float.intBitsToFloat((int) (dorreTroController.pullPosition() & 0xffffffffL));
                EdgeEffect leftReverse = (EdgeEffect) effects.leftReverse;
                if (leftReverse == null) {
                    leftReverse = effects.create(Orientation.Horizontal);
                    effects.leftReverse = leftReverse;
                }
                // On API 31 and above the reverse effect is pulled with the value
                // AddressViewModel.getDistance reads from the main effect. Below 31, onPull
                // receives a distance of 0.
                float distance = Build.VERSION.SDK_INT >= 31 ? AddressViewModel.getDistance(left) : 0.0f;
                // Left and bottom mirror the pull position for their reverse effect, while top and
                // right pass it unchanged. For example, a low-half value of 0.25 pulls the left
                // reverse effect at 0.75.
                float displacement = 1 - pullY;
                if (Build.VERSION.SDK_INT >= 31) {
                    AddressViewModel.pullDistance(leftReverse, distance, displacement);
                } else {
                    leftReverse.onPull(distance, displacement);
                }
            }
        } else {
            drawn = false;
        }
        if (EdgeEffectSet.isStretched((EdgeEffect) effects.topReverse)) {
            EdgeEffect topReverse = (EdgeEffect) effects.topReverse;
            if (topReverse == null) {
                topReverse = effects.create(Orientation.Vertical);
                effects.topReverse = topReverse;
            }
            drawEdge(180.0f, topReverse, recordingCanvas);
            topReverse.finish();
        }
        if (EdgeEffectSet.needsDraw((EdgeEffect) effects.top)) {
            EdgeEffect top = effects.obtainTop();
            // drawn collects whether any main effect still needs frames; reverse effects never set
            // it.
            drawn = drawEdge(0.0f, top, recordingCanvas) | drawn;
            if (EdgeEffectSet.isStretched((EdgeEffect) effects.top)) {
                float pullX = Float.intBitsToFloat((int) (dorreTroController.pullPosition() >> 32));
                EdgeEffect topReverse = (EdgeEffect) effects.topReverse;
                if (topReverse == null) {
                    topReverse = effects.create(Orientation.Vertical);
                    effects.topReverse = topReverse;
                }
                float distance = Build.VERSION.SDK_INT >= 31 ? AddressViewModel.getDistance(top) : 0.0f;
                if (Build.VERSION.SDK_INT >= 31) {
                    AddressViewModel.pullDistance(topReverse, distance, pullX);
                } else {
                    topReverse.onPull(distance, pullX);
                }
            }
        }
        if (EdgeEffectSet.isStretched((EdgeEffect) effects.rightReverse)) {
            EdgeEffect rightReverse = (EdgeEffect) effects.rightReverse;
            if (rightReverse == null) {
                rightReverse = effects.create(Orientation.Horizontal);
                effects.rightReverse = rightReverse;
            }
            drawEdge(270.0f, rightReverse, recordingCanvas);
            rightReverse.finish();
        }
        if (EdgeEffectSet.needsDraw((EdgeEffect) effects.right)) {
            EdgeEffect right = effects.obtainRight();
            drawn = drawEdge(90.0f, right, recordingCanvas) | drawn;
            if (EdgeEffectSet.isStretched((EdgeEffect) effects.right)) {
                float pullY = Float.intBitsToFloat((int) (dorreTroController.pullPosition() & 0xffffffffL));
                EdgeEffect rightReverse = (EdgeEffect) effects.rightReverse;
                if (rightReverse == null) {
                    rightReverse = effects.create(Orientation.Horizontal);
                    effects.rightReverse = rightReverse;
                }
                float distance = Build.VERSION.SDK_INT >= 31 ? AddressViewModel.getDistance(right) : 0.0f;
                if (Build.VERSION.SDK_INT >= 31) {
                    AddressViewModel.pullDistance(rightReverse, distance, pullY);
                } else {
                    rightReverse.onPull(distance, pullY);
                }
            }
        }
        if (EdgeEffectSet.isStretched((EdgeEffect) effects.bottomReverse)) {
            EdgeEffect bottomReverse = (EdgeEffect) effects.bottomReverse;
            if (bottomReverse == null) {
                bottomReverse = effects.create(Orientation.Vertical);
                effects.bottomReverse = bottomReverse;
            }
            drawEdge(0.0f, bottomReverse, recordingCanvas);
            bottomReverse.finish();
        }
        if (EdgeEffectSet.needsDraw((EdgeEffect) effects.bottom)) {
            EdgeEffect bottom = effects.obtainBottom();
            drawn = drawEdge(180.0f, bottom, recordingCanvas) | drawn;
            if (EdgeEffectSet.isStretched((EdgeEffect) effects.bottom)) {
                float pullX = Float.intBitsToFloat((int) (dorreTroController.pullPosition() >> 32));
                EdgeEffect bottomReverse = (EdgeEffect) effects.bottomReverse;
                if (bottomReverse == null) {
                    bottomReverse = effects.create(Orientation.Vertical);
                    effects.bottomReverse = bottomReverse;
                }
                float distance = Build.VERSION.SDK_INT >= 31 ? AddressViewModel.getDistance(bottom) : 0.0f;
                float displacement = 1 - pullX;
                if (Build.VERSION.SDK_INT >= 31) {
                    AddressViewModel.pullDistance(bottomReverse, distance, displacement);
                } else {
                    bottomReverse.onPull(distance, displacement);
                }
            }
        }
        // Any main effect still animating asks the controller to invalidate so another frame is
        // drawn.
        if (drawn) {
            dorreTroController.invalidate();
        }
        // Content is shifted only along an axis with no active effect, into the padded space. For
        // example, with vertical-only effects and padding 12, offsetX is 12 and offsetY is 0.
        float offsetX = hasHorizontalEffect ? 0.0f : padding;
        float offsetY = hasVerticalEffect ? 0.0f : padding;
        LayoutDirection layoutDirection = contentDrawScope.getLayoutDirection();
        CanvasDrawer canvasDrawer = new CanvasDrawer();
        canvasDrawer.canvas = recordingCanvas;
        long drawSize = canvasScope.size();
        Density density = canvasScope.drawContext.getDensity();
        // The current density, layout direction, canvas, size and secondary value are saved so the
        // finally block can put them back after the draw context is redirected to the recording
        // canvas.
        LayoutDirection previousDirection = canvasScope.drawContext.getLayoutDirection();
        Canvas2 previousCanvas = canvasScope.drawContext.getCanvas();
        long previousSize = canvasScope.drawContext.getSize();
        TypedHolder drawContext = canvasScope.drawContext;
        PendingTask previousLayer = (PendingTask) drawContext.secondary;
        drawContext.setDensity(contentDrawScope);
        drawContext.setMetadata(layoutDirection);
        drawContext.setCanvas(canvasDrawer);
        drawContext.setDurationUs(drawSize);
        // Cleared while recording and restored from previousLayer in the finally block.
        drawContext.secondary = null;
        canvasDrawer.save();
        float undoX;
        float undoY;
        try {
            ((LogConfig2) canvasScope.drawContext.primary).translate(offsetX, offsetY);
            // If drawContent throws, the translation is undone before the exception is rethrown,
            // so the shared transform does not keep the offset.
            try {
                contentDrawScope.drawContent();
            } catch (Throwable th) {
                ((LogConfig2) canvasScope.drawContext.primary).translate(-offsetX, -offsetY);
                throw th;
            }
            LogConfig2 transform = (LogConfig2) canvasScope.drawContext.primary;
            undoX = -offsetX;
            undoY = -offsetY;
            // On success the same offset is undone. undoX and undoY are reused below to place the
            // replayed node.
            transform.translate(undoX, undoY);
        } finally {
            // Runs on both success and failure, so the outer draw context never keeps pointing at
            // the recording canvas.
            canvasDrawer.restore();
            TypedHolder restoredContext = canvasScope.drawContext;
            restoredContext.setDensity(density);
            restoredContext.setMetadata(previousDirection);
            restoredContext.setCanvas(previousCanvas);
            restoredContext.setDurationUs(previousSize);
            restoredContext.secondary = previousLayer;
        }
        // Recording must end before the node can be drawn onto the real canvas.
        getRenderNode().endRecording();
        int save = canvas.save();
        // Moves the node back by the offset so the content lands where it would without padding.
        // For example, content recorded at x=12 is replayed at x=0, and the padded strip extends
        // to the left of the canvas.
        canvas.translate(undoX, undoY);
        canvas.drawRenderNode(getRenderNode());
        canvas.restoreToCount(save);
    }
}
