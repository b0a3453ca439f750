/*
 * Content block for the V1 strip state: the changed mask gates the body, media goes through
 * PaywallTrustMarkers.renderMedia, and the title is drawn with a weight modifier instead of a
 * plain test tag.
 */
package paywall;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import layout.StringUtils;

import paywall.model.TrustMarkerStripV1State;

import androidx.compose.runtime.ComposerImpl;

import app.components.MediaComponent;

import app.navigation2.CardSerializerProvider;
import app.navigation2.TextComponent;

import androidx.compose.ui.Modifier;

import cards.ImageCard;

import preconditions.PreconditionsKt;

// Variant 0 renders the strip's media, any other variant its weighted title.
public final class TrustMarkerStripV1Lambda implements Function2 {
    public final int variant;
    public final TrustMarkerStripV1State state;

    public TrustMarkerStripV1Lambda(TrustMarkerStripV1State trustMarkerStripV1State, int i) {
        this.variant = i;
        this.state = trustMarkerStripV1State;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        TrustMarkerStripV1State trustMarkerStripV1State = this.state;
        ComposerImpl composer = (ComposerImpl) composerArg;
        // Unboxed before the switch and shared by both branches.
        int intValue = ((Integer) changedArg).intValue();
        switch (variant) {
            case 0:
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    MediaComponent mediaComponent = trustMarkerStripV1State.mediaComponent;
                    // A missing media still starts a group, with a key one below the non-null key,
                    // and the end call after the if closes whichever branch ran.
                    if (mediaComponent == null) {
                        composer.startReplaceGroup(1155624953);
                    } else {
                        composer.startReplaceGroup(1155624954);
                        PaywallTrustMarkers.renderMedia(mediaComponent, composer, 0);
                    }
                    composer.end(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                boolean shouldRun = true;
                // E.g. a mask of 6 has 6 & 3 = 2, so shouldRun is false; a mask of 1 leaves it
                // true.
                if ((intValue & 3) == 2) {
                    shouldRun = false;
                }
                if (composer.shouldExecute(intValue & 1, shouldRun)) {
                    TextComponent titleText = trustMarkerStripV1State.titleText;
                    // Without a title an empty group is opened and closed, keeping the group
                    // structure balanced.
                    if (titleText == null) {
                        composer.startReplaceGroup(-685832667);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-1684691620);
                        // The weight given below is the constant 1.0, so this check passes; any
                        // weight not above zero would reach throwIllegalArgument with this
                        // message.
                        if (!(1.0F > 0.0)) {
                            PreconditionsKt.throwIllegalArgument("invalid weight; must be greater than zero");
                        }
                        // Builds the title modifier from weight 1.0, false and a tag string, in
                        // place of the testTag used by the other strip's title.
                        Modifier modifier = StringUtils.weight(1.0f, false, "paywall_trust_marker_strip_v1_title");
                        CardSerializerProvider cardSerializerProvider = TextComponent.Companion;
                        ImageCard.render(modifier, null, null, null, titleText, composer, 36272, 0);
                        composer.end(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
