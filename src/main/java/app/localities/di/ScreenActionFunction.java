/*
 * Stores the inputs of one of two composable items and renders that item when invoked with a
 * Composer. kind 0, from the String constructor, renders
 * LocationPickerComponents.SelectableLocationItem with a Function0 click handler. kind 1, from the
 * PujaInfoPayload constructor, renders StoryDetailsBuilder.PujaInfoItem with a Function1. content
 * and onClick are cast back according to kind, so each constructor must store the types its branch
 * expects.
 */
package app.localities.di;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import puja.payload.PujaInfoPayload;
import stories.StoryDetailsBuilder;
import androidx.compose.ui.Modifier;

public final class ScreenActionFunction implements Function2 {
    public final int kind;
    public final Object content;
    public final boolean isLoading;
    public final boolean showEnroll;
    public final Function onClick;
    public final Modifier modifier;

    public ScreenActionFunction(String content, boolean isLoading, boolean showEnroll, Function0 onClick, Modifier modifier, int i) {
        this.kind = 0;
        this.content = content;
        this.isLoading = isLoading;
        this.showEnroll = showEnroll;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                String str = (String) this.content;
                Function0 function0 = (Function0) this.onClick;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The flags come from a fixed constant passed through
                // ComposeUtils.updateChangedFlags, not from a stored value. The second invoke
                // argument is unboxed without affecting them.
                int flags = ComposeUtils.updateChangedFlags(24625);
                LocationPickerComponents.SelectableLocationItem(str, this.isLoading, this.showEnroll, function0, this.modifier, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                PujaInfoPayload pujaInfoPayload = (PujaInfoPayload) this.content;
                Function1 function1 = (Function1) this.onClick;
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int flags2 = ComposeUtils.updateChangedFlags(385);
                // The argument order differs from the other branch: the handler and modifier come
                // before isLoading and showEnroll. A different fixed constant feeds
                // updateChangedFlags here.
                StoryDetailsBuilder.PujaInfoItem(pujaInfoPayload, function1, this.modifier, this.isLoading, this.showEnroll, composer2, flags2);
                return Unit.INSTANCE;
            }
        }
    }

    public ScreenActionFunction(PujaInfoPayload content, Function1 onClick, Modifier modifier, boolean isLoading, boolean showEnroll, int i) {
        this.kind = 1;
        this.content = content;
        this.onClick = onClick;
        this.modifier = modifier;
        this.isLoading = isLoading;
        this.showEnroll = showEnroll;
    }
}
