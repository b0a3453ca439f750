/*
 * Composable that fills its modifier's area, tags it for tests and draws through a cached draw
 * callback built from the spotlight rectangle. The callback is remembered and rebuilt only when
 * the rectangle changes. A restart block replays the call with the same arguments.
 */
package app.mandir2;

import kotlin.jvm.functions.Function1;

import app.compose.DispatchingFunction2;
import app.coroutine.state.BackgroundKt;
import foundationlayout.SizeKt;
import geometry.FloatRect;
import graphics.ColorKt;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ScopeUpdateScope;
import app.ui.state2.TaggedFunction;
import androidx.compose.ui.Modifier;

public abstract class SpotlightScrim {
    public static final long SpotlightColor = ColorKt.colorOf(3422552064L);

    public static final void SpotlightScrim(FloatRect spotlightRect, Modifier modifier, Composer composer, int i) {
        ComposerImpl composerStartRestartGroup = (ComposerImpl) composer;
        composerStartRestartGroup.startRestartGroup(1009120751);
        // The composer is always asked about spotlightRect (4 if changed, 2 if not), and the
        // answer is ORed onto the caller's mask.
        int i2 = (composerStartRestartGroup.changed(spotlightRect) ? 4 : 2) | i;
        // The mask 19 also reads bit 4, which is modifier's slot as supplied by the caller. For
        // example, 2|16 = 18 with bit 0 clear allows the skip.
        if (composerStartRestartGroup.shouldExecute(i2 & 1, (i2 & 19) != 18)) {
            Modifier modifierTestTag = TestTagKt.testTag(SizeKt.fillMaxSize(modifier, 1.0f), "mandir_spotlight_scrim_canvas");
            // (i2 & 14) == 4 detects a changed rectangle. A change, or nothing remembered yet,
            // creates a new TaggedFunction.
            boolean zChanged = (i2 & 14) == 4;
            Object obj = composerStartRestartGroup.rememberedValue();
            if (zChanged || obj == Composer.Companion.getEmpty()) {
                obj = new TaggedFunction(spotlightRect, 18);
                composerStartRestartGroup.updateRememberedValue(obj);
            }
            // Passing the remembered callback means an unchanged rectangle reuses the same
            // callback instance.
            BackgroundKt.drawWithCache(modifierTestTag, (Function1) obj, composerStartRestartGroup, 0);
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block is built from the same rectangle, modifier and mask.
            endRestartGroup.updateBlock = new DispatchingFunction2(spotlightRect, modifier, i, 25);
        }
    }
}
