/*
 * Defers one of three nudge builder messages until invoke(): kind 0 gives build started, kind 1
 * build completed, and any other kind build failed.
 */
package com.moengage.inapp.internal.engine.builder.nudges;

import kotlin.jvm.functions.Function0;

// Supplies one of the nudge builder's lazily evaluated values, chosen by kind.
public final class NudgeBuilderProvider implements Function0 {
    public final int kind;
    public final NudgeBuilder builder;

    /**
     * The builder is kept as given and only read when invoke() runs.
     */
    public NudgeBuilderProvider(NudgeBuilder nudgeBuilder, int kind) {
        this.kind = kind;
        this.builder = nudgeBuilder;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return NudgeBuilder.buildStartedMessage(this.builder);
            }
            case 1: {
                return NudgeBuilder.buildCompletedMessage(this.builder);
            }
            default: {
                return NudgeBuilder.buildFailedMessage(this.builder);
            }
        }
    }
}
