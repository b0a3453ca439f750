/*
 * Both variants follow the same steps and differ only in which config text and test tag they use.
 * Each checks whether to run, reads the text from the AppRemoteConfig held in the captured state,
 * takes the primary text color from the static ThemeHolder, tags the text, and draws it with a
 * remembered DispatchFunction.
 */
package app.ui6;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.components.DispatchFunction;
import net.norvilor.ThemeLocals;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.compose4.MutableState2;
import androidx.compose.runtime.State;
import app.theme.ThemeHolder;
import app.theme.ThemeMarker;
import app.puja.common.PujaUiUtils;

/** Draws the force-update dialog title (variant 0) or message (other variants). */
public final class UpdateDialogContent implements Function2 {
    public final int variant;
    /**
     * The state is read on every execution, so a config change shows up in the next composition
     * that runs.
     */
    public final State $config$delegate;

    public UpdateDialogContent(MutableState2 $config$delegate, int variant) {
        this.variant = variant;
        this.$config$delegate = $config$delegate;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        switch (variant) {
            case 0: {
                Composer composer = (Composer) o1;
                int changed = (Integer) o2;
                // If the low two bits of changed equal 2, shouldRender is false. For example,
                // changed 2 gives shouldRender false and forceFlag 0, while changed 3 gives true
                // and 1.
                boolean shouldRender = (changed & 3) != 2;
                int forceFlag = changed & 1;
                ComposerImpl $composer = (ComposerImpl) composer;
                if ($composer.shouldExecute(forceFlag, shouldRender)) {
                    String updateTitle = ((AppRemoteConfig) this.$config$delegate.getValue()).updateTitle;
                    ((ThemeHolder) (ThemeMarker) $composer.consume(ThemeLocals.typographyLocal)).getClass();
                    long cls = ThemeHolder.colors.textPrimary;
                    // This tag lets UI tests find the title text by that exact string.
                    Modifier testTag = TestTagKt.testTag(Modifier.Companion, "common_force_update_dialog_title");
                    // The DispatchFunction is created only while the slot is empty, on first
                    // composition, and the same instance is reused afterwards.
                    Object it$iv$iv = $composer.rememberedValue();
                    if (it$iv$iv == Composer.Companion.getEmpty()) {
                        it$iv$iv = new DispatchFunction(11);
                        $composer.updateRememberedValue(it$iv$iv);
                    }
                    PujaUiUtils.StyledText(updateTitle, null, (Function1) it$iv$iv, testTag, cls, null, 0, false, 0, 0, null, $composer, 384 | 3072, 0, 2018);
                } else {
                    // Skipping keeps the earlier title, and the config is not read on this pass.
                    $composer.skipToGroupEnd();
                }
                return Unit.a;
            }
            default: {
                Composer composer = (Composer) o1;
                int changed = (Integer) o2;
                boolean shouldRender = (changed & 3) != 2;
                int forceFlag = changed & 1;
                ComposerImpl $composer = (ComposerImpl) composer;
                if ($composer.shouldExecute(forceFlag, shouldRender)) {
                    String updateMessage = ((AppRemoteConfig) this.$config$delegate.getValue()).updateMessage;
                    ((ThemeHolder) (ThemeMarker) $composer.consume(ThemeLocals.typographyLocal)).getClass();
                    long cls = ThemeHolder.colors.textPrimary;
                    // The message uses its own tag, separate from the title's, so tests can tell
                    // the two texts apart.
                    Modifier testTag = TestTagKt.testTag(Modifier.Companion, "common_force_update_dialog_message");
                    Object it$iv$iv = $composer.rememberedValue();
                    if (it$iv$iv == Composer.Companion.getEmpty()) {
                        // This follows the same remember pattern as the title, in its own slot,
                        // with a DispatchFunction built from 10 instead of 11.
                        it$iv$iv = new DispatchFunction(10);
                        $composer.updateRememberedValue(it$iv$iv);
                    }
                    PujaUiUtils.StyledText(updateMessage, null, (Function1) it$iv$iv, testTag, cls, null, 0, false, 0, 0, null, $composer, 384 | 3072, 0, 2018);
                } else {
                    // Skipping keeps the earlier message without reading the config.
                    $composer.skipToGroupEnd();
                }
                return Unit.a;
            }
        }
    }
}
