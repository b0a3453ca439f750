/*
 * Plain holder that pairs two content states with a scale wrapped in a FloatProvider and a
 * SizeTransform; spec is the only field that can be reassigned after construction.
 */
package i1;

import app.compose4.FloatProvider;

public final class ContentTransform {
    public final DragEndLambda from;
    public final L2PujaInclusionItemPayload to;
    public final FloatProvider scale;
    public SizeTransform spec;

    public ContentTransform(DragEndLambda destinationContentState0, L2PujaInclusionItemPayload destinationContentState1, float f, SizeTransform sizeTransform0) {
        this.from = destinationContentState0;
        this.to = destinationContentState1;
        this.scale = new FloatProvider(f);
        this.spec = sizeTransform0;
    }
}
