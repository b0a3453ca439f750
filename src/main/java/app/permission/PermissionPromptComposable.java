/*
 * Compose content for one of two permission prompt buttons, chosen by kind. Kind 0 builds a button
 * whose click completes the owner's pending status result with true, and any other kind builds one
 * that completes it with false. Both branches remember the click action across recompositions and
 * rebuild it only when the owner instance changes. Both label the button through ComposeContent
 * using text.
 */
package app.permission;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.teltaza.ComposeContent;
import app.compose3.AnimationSpecs;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import lambdas.ComposableLambdas;

public final class PermissionPromptComposable implements Function2 {

    public final int kind;
    public final WebPermissionManager owner;
    public final String text;

    public PermissionPromptComposable(WebPermissionManager owner, String text, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.text = text;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int changed = (Integer) changedArg;

        switch (this.kind) {
            case 0: {
                // When the low two bits of changed equal 2, the caller reports that nothing
                // changed. The composer may then skip this group, and skipToGroupEnd runs instead
                // of rebuilding the button.
                boolean z = (changed & 3) != 2;
                ComposerImpl composer = (ComposerImpl) composerArg;
                if (composer.shouldExecute(changed & 1, z)) {
                    WebPermissionManager owner = this.owner;
                    boolean ownerChanged = composer.changedInstance(owner);
                    Object onClick = composer.rememberedValue();
                    // rememberedValue returns the Empty sentinel on first composition, so the
                    // action is created then. It is also recreated whenever the owner instance
                    // differs from the one remembered.
                    if (ownerChanged || onClick == Composer.Companion.getEmpty()) {
                        onClick = new PermissionStateAction(owner, 2);
                        composer.updateRememberedValue(onClick);
                    }
                    AnimationSpecs.button((Function0) onClick, null, false, null, null, null, ComposableLambdas.rememberLambda(-1439682684, new ComposeContent(text, 5), composer), composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            default: {
                boolean z = (changed & 3) != 2;
                ComposerImpl composer = (ComposerImpl) composerArg;
                if (composer.shouldExecute(changed & 1, z)) {
                    WebPermissionManager owner = this.owner;
                    boolean ownerChanged = composer.changedInstance(owner);
                    Object onClick = composer.rememberedValue();
                    if (ownerChanged || onClick == Composer.Companion.getEmpty()) {
                        // Mode 1 makes the click complete the pending status result with false, in
                        // contrast to mode 2 in the branch above.
                        onClick = new PermissionStateAction(owner, 1);
                        composer.updateRememberedValue(onClick);
                    }
                    AnimationSpecs.button((Function0) onClick, null, false, null, null, null, ComposableLambdas.rememberLambda(-1984555258, new ComposeContent(text, 4), composer), composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
