/*
 * Adapts a Compose callback that takes a Composer and an integer into a call to one of two render
 * functions, chosen by variant. Both paths pass the stored enabled flag, content lambda and
 * default bits unchanged. They also pass the changed bits with the lowest bit forced on, after
 * running them through ComposeUtils.updateFlags.
 */
package com.fennevia.common.navigation;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;

import emoji.EmojiCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.work2.CloseableUtils;

public final class ComposableLambda implements Function2 {
    public final int variant;
    public final Function0 content;
    public final boolean enabled;
    public final int changedBits;
    public final int defaultBits;

    public ComposableLambda(boolean z, Function0 function0, int i, int i2, int i3) {
        this.variant = i3;
        this.enabled = z;
        this.content = function0;
        this.changedBits = i;
        this.defaultBits = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.variant) {
            case 0:
                // OR-ing in 1 sets bit 0 before the update, so changedBits 6 goes in as 7, and 7
                // stays 7.
                int flags = ComposeUtils.updateFlags(this.changedBits | 1);
                EmojiCallback.render(this.enabled, this.content, composer, flags, this.defaultBits);
                return Unit.INSTANCE;
            // Every variant other than 0 renders through CloseableUtils.
            default:
                int updatedFlags = ComposeUtils.updateFlags(this.changedBits | 1);
                CloseableUtils.render(this.enabled, this.content, composer, updatedFlags, this.defaultBits);
                return Unit.INSTANCE;
        }
    }
}
