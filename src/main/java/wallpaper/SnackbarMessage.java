/*
 * Composes a snackbar host for a given key with one of three test tags chosen by kind, and skips
 * the group when the composer reports no need to compose.
 */
package wallpaper;

import app.compose3.AnimationSpecs;
import app.compose3.PaymentEvent;
import compose.UiComposer;
import compose.UiComposerImpl;
import androidx.compose.ui.Modifier;

import tagging.TagModifiers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SnackbarMessage implements Function2 {
    public final PaymentEvent snackbarKey;
    public final int kind;

    public SnackbarMessage(PaymentEvent holder, int kind) {
        this.kind = kind;
        this.snackbarKey = holder;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        UiComposer c = (UiComposer) composer;
        // The boxed change mask from the composer; a null or non-Integer value fails here.
        int flags = ((Integer) changed).intValue();

        switch (kind) {
            case 0: {
                // Dirty is false only when the two low bits equal 2, e.g. flags 2 gives dirty
                // false and check 0, while flags 3 gives dirty true and check 1; shouldCompose
                // decides from both.
                boolean dirty = (flags & 3) != 2;
                int check = flags & 1;
                // When shouldCompose returns false, skipGroup is called instead of hosting the
                // snackbar.
                if (((UiComposerImpl) c).shouldCompose(check, dirty)) {
                    Modifier tag = TagModifiers.withTag(Modifier.Companion, "wallpaper_details_screen_snackbar");
                    // Kind 0 and the default pass 54 as the last argument while kind 1 passes 48,
                    // and each kind attaches its own tag string to the modifier.
                    AnimationSpecs.hostSnackbar(snackbarKey, tag, null, c, 54);
                } else {
                    ((UiComposerImpl) c).skipGroup();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                boolean dirty = (flags & 3) != 2;
                int check = flags & 1;
                if (((UiComposerImpl) c).shouldCompose(check, dirty)) {
                    Modifier tag = TagModifiers.withTag(Modifier.Companion, "dralarix_cart_review_success_content_snackbar");
                    AnimationSpecs.hostSnackbar(snackbarKey, tag, null, c, 48);
                } else {
                    ((UiComposerImpl) c).skipGroup();
                }
                return Unit.INSTANCE;
            }
            default: {
                boolean dirty = (flags & 3) != 2;
                int check = flags & 1;
                if (((UiComposerImpl) c).shouldCompose(check, dirty)) {
                    Modifier tag = TagModifiers.withTag(Modifier.Companion, "dralarix_puja_form_success_screen_snackbar");
                    AnimationSpecs.hostSnackbar(snackbarKey, tag, null, c, 54);
                } else {
                    ((UiComposerImpl) c).skipGroup();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
