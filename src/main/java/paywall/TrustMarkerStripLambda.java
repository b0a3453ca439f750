/*
 * Composable content block for a trust marker strip: the changed mask passed with the composer is
 * checked once, and the body then emits the state's media through stripMedia or its title through
 * ImageCard.render, opening a group even when the chosen part is null.
 */
package paywall;

import androidx.compose.ui.platform.TestTagKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import paywall.model.TrustMarkerStripState;

import androidx.compose.runtime.ComposerImpl;

import app.components.MediaComponent;

import app.navigation2.CardSerializerProvider;
import app.navigation2.TextComponent;

import androidx.compose.ui.Modifier;

import cards.ImageCard;

// Variant 0 renders the strip's media, any other variant its title.
public final class TrustMarkerStripLambda implements Function2 {
    public final int variant;
    public final TrustMarkerStripState state;

    public TrustMarkerStripLambda(TrustMarkerStripState trustMarkerStripState, int i) {
        this.variant = i;
        this.state = trustMarkerStripState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        TrustMarkerStripState trustMarkerStripState = this.state;
        ComposerImpl composer = (ComposerImpl) composerArg;
        // Unboxed once before the switch, so both branches read the same mask.
        int intValue = ((Integer) changedArg).intValue();
        switch (variant) {
            case 0:
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    MediaComponent mediaComponent = trustMarkerStripState.mediaComponent;
                    // The null and non-null media branches open groups under different keys and
                    // share one end call after the if, so either path leaves a balanced group.
                    if (mediaComponent == null) {
                        composer.startReplaceGroup(1345903323);
                    } else {
                        composer.startReplaceGroup(1345903324);
                        TrustMarkerStrip.stripMedia(mediaComponent, composer, 0);
                    }
                    composer.end(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // The same rule as case 0 written out: e.g. a mask of 2 or 6 has low bits 2 and
                // sets shouldRun false, while 0 or 3 keeps it true.
                boolean shouldRun = true;
                if ((intValue & 3) == 2) {
                    shouldRun = false;
                }
                if (composer.shouldExecute(intValue & 1, shouldRun)) {
                    TextComponent titleText = trustMarkerStripState.titleText;
                    // Without a title the group is opened and closed at once, so nothing is
                    // emitted but the group structure keeps its shape.
                    if (titleText == null) {
                        composer.startReplaceGroup(711504776);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-2055258215);
                        Modifier modifier = TestTagKt.testTag(Modifier.Companion, "paywall_trust_marker_strip_title");
                        CardSerializerProvider cardSerializerProvider = TextComponent.Companion;
                        ImageCard.render(modifier, null, null, null, titleText, composer, 36278, 0);
                        composer.end(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
