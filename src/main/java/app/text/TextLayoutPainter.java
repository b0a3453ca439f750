/*
 * Stacks the runs of a ZoomLayoutProvider vertically on one Canvas2, handing every run the same
 * transaction, direction, measurer, defaults and selection paint.
 */
package app.text;

import java.util.ArrayList;

import app.core2.TransitionSerializer;
import app.core2.ZoomLayoutProvider;
import app.graphics2.Canvas2;
import app.graphics2.InputState;
import app.graphics2.L2PujaInclusionItemPayload;
import app.textdefaults.TextDefaults;
import app.ribbon.PackageRibbon;

public abstract class TextLayoutPainter {

    /**
     * Paints each run and moves the canvas down by the run's height.
     */
    public static final void paintRuns(
            ZoomLayoutProvider $this$paintRuns,
            Canvas2 canvas,
            InputState transaction,
            float layoutDirection,
            L2PujaInclusionItemPayload textMeasurer,
            TextDefaults textDefaults,
            PackageRibbon selectionPaint) {
        // The size is read once before the loop, so the list must not shrink while painting or get
        // will fail.
        ArrayList runs = $this$paintRuns.runs;
        int index$iv = 0;
        int size = runs.size();
        while (index$iv < size) {
            int index = index$iv++;
            TransitionSerializer it = ((TransitionSerializer) runs.get(index));
            it.appearance.paint(canvas, transaction, layoutDirection, textMeasurer, textDefaults, selectionPaint);
            // Nothing translates back, so the canvas ends below the last run; for example, runs of
            // height 10 and 20 leave it moved 30 down.
            canvas.translate(0.0f, it.appearance.getHeight());
        }
    }
}
