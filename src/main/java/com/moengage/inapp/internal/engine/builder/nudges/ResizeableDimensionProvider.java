/*
 * Defers a resizeable nudge message built from a builder and two ints until invoke(); kind 0 gives
 * the dimensions started message and any other kind the dimensions updated message.
 */
package com.moengage.inapp.internal.engine.builder.nudges;

import kotlin.jvm.functions.Function0;

// Supplies a resizeable nudge value for the given pair of numbers, chosen by kind.
public final class ResizeableDimensionProvider implements Function0 {
    public final int kind;
    public final ResizeableNudgeBuilder builder;
    public final int first;
    public final int second;

    /**
     * The two numbers are stored unchanged and passed in the same order to either method.
     */
    public ResizeableDimensionProvider(final ResizeableNudgeBuilder resizeableNudgeBuilder, final int first, final int second, final int kind) {
        this.kind = kind;
        this.builder = resizeableNudgeBuilder;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return ResizeableNudgeBuilder.dimensionsStartedMessage(this.builder, this.first, this.second);
            }
            default: {
                return ResizeableNudgeBuilder.dimensionsUpdatedMessage(this.builder, this.first, this.second);
            }
        }
    }
}
