/*
 * Acts as a composable content block: the changed mask passed with the composer decides whether
 * the body may be skipped, and otherwise the pill's icon or its text is emitted under a fixed test
 * tag.
 */
package paywall;

import androidx.compose.ui.platform.TestTagKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import paywall.model.IconTextPillV0;

import androidx.compose.runtime.ComposerImpl;

import app.navigation2.CardSerializerProvider;
import app.navigation2.TextComponent;

import androidx.compose.ui.Modifier;

import cards.ImageCard;

// Variant 0 renders the pill's icon, any other variant its text.
public final class HeaderPillLambda implements Function2 {
    public final int variant;
    public final IconTextPillV0 pill;

    public HeaderPillLambda(IconTextPillV0 iconTextPillV0, int i) {
        this.variant = i;
        this.pill = iconTextPillV0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Modifier.Companion modifierCompanion = Modifier.Companion;
        boolean shouldRun = false;
        IconTextPillV0 iconTextPillV0 = this.pill;
        ComposerImpl composer = (ComposerImpl) composerArg;
        switch (variant) {
            case 0:
                int intValue = ((Integer) changedArg).intValue();
                // The low two bits of the mask equal to 2 leave shouldRun false; e.g. a mask of 6
                // gives 6 & 3 = 2, while 5 gives 1 and sets it true.
                if (((intValue & 3) != 2) == true) {
                    shouldRun = true;
                }
                // When shouldExecute declines, skipToGroupEnd skips the group, so no icon is
                // emitted.
                if (composer.shouldExecute(intValue & 1, shouldRun)) {
                    PaywallHeaderBarKt.HeaderLabel(iconTextPillV0.icon, PaywallHeaderBarKt.MediumPadding, TestTagKt.testTag(modifierCompanion, "paywall_header_bar_pill_icon"), composer, 432);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                int intValue2 = ((Integer) changedArg).intValue();
                if (composer.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    TextComponent text = iconTextPillV0.text;
                    // A null text still opens and ends a replace group, under a key apart from the
                    // non-null branch, so both paths leave a balanced group and switching between
                    // them is treated as a replacement.
                    if (text == null) {
                        composer.startReplaceGroup(1823077128);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(1582829593);
                        Modifier modifier = TestTagKt.testTag(modifierCompanion, "paywall_header_bar_pill_text");
                        CardSerializerProvider cardSerializerProvider = TextComponent.Companion;
                        // Only the modifier and the text are supplied; the three arguments between
                        // them go in as null.
                        ImageCard.render(modifier, null, null, null, text, composer, 36278, 0);
                        composer.end(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
