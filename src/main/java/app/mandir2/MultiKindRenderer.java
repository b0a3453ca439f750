/*
 * Re-runs one of three composables whose arguments are kept in generic Object fields. Each
 * constructor fixes classId and the meaning of those fields, and invoke casts them back for that
 * layout. Layout 0 calls PromoDetailSheet, 1 calls InteractionBar, and any other value calls
 * showPromptChip.
 */
package app.mandir2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.components.AppComponentsKt;
import layout.ChipStyle;
import app.navigation2.MediaComponent;
import app.reels.ui.PromptChipSection;
import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import app.timer.ReelsAnalytics;
import androidx.compose.ui.Modifier;

public final class MultiKindRenderer implements Function2 {
    public final int classId;
    /**
     * Holds PromotionalAvatarDetails, a String or a ChipStyle, depending on classId.
     */
    public final Object first;
    /**
     * Holds a MediaComponent, a String or a ChipStyle, depending on classId.
     */
    public final Object second;
    public final boolean enabled;
    public final Function0 onClick;
    /**
     * Holds a Function1 for layout 0 and a String for layouts 1 and 2.
     */
    public final Object third;
    public final Function0 secondaryAction;
    /**
     * Holds a Modifier for layouts 0 and 1 and a ReelsAnalytics for layout 2.
     */
    public final Object extra;

    /**
     * classId 0: PromoDetailSheet. third holds a Function1 and extra holds a Modifier.
     */
    public MultiKindRenderer(PromotionalAvatarDetails first, MediaComponent second, boolean enabled, Function0 onClick, Function1 third, Function0 secondaryAction, Modifier extra, int i) {
        this.classId = 0;
        this.first = first;
        this.second = second;
        this.enabled = enabled;
        this.onClick = onClick;
        this.third = third;
        this.secondaryAction = secondaryAction;
        this.extra = extra;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                // These casts rely on the field types set by the classId 0 constructor; other
                // types would throw ClassCastException.
                PromotionalAvatarDetails promotionalAvatarDetails = (PromotionalAvatarDetails) this.first;
                MediaComponent bannerItem = (MediaComponent) this.second;
                Function1 function1 = (Function1) this.third;
                Modifier modifier2 = (Modifier) this.extra;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The change flags here come from a fixed constant, not from a stored mask.
                PromoDetailSheetKt.PromoDetailSheet(promotionalAvatarDetails, bannerItem, this.enabled, this.onClick, function1, this.secondaryAction, modifier2, composer, ComposeUtils.updateChangedFlags(199753));
                return Unit.INSTANCE;
            case 1:
                String str = (String) this.first;
                String str2 = (String) this.second;
                String str3 = (String) this.third;
                Modifier modifier22 = (Modifier) this.extra;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // This branch reads the three String fields in order and passes enabled after
                // them, as InteractionBar expects.
                AppComponentsKt.InteractionBar(str, str2, str3, this.enabled, this.onClick, this.secondaryAction, modifier22, composer2, ComposeUtils.updateChangedFlags(1572865));
                return Unit.INSTANCE;
            default:
                ChipStyle chipStyle = (ChipStyle) this.first;
                ChipStyle chipStyle2 = (ChipStyle) this.second;
                String str4 = (String) this.third;
                ReelsAnalytics reelsAnalytics = (ReelsAnalytics) this.extra;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                // enabled goes first here, ahead of both ChipStyle values, following
                // showPromptChip's parameter order.
                PromptChipSection.showPromptChip(this.enabled, chipStyle, chipStyle2, str4, reelsAnalytics, this.onClick, this.secondaryAction, composer3, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }

    /**
     * classId 1 is InteractionBar: first, second and third are Strings, and extra is a Modifier.
     */
    public MultiKindRenderer(String first, String second, String third, boolean enabled, Function0 onClick, Function0 secondaryAction, Modifier extra, int i) {
        this.classId = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.enabled = enabled;
        this.onClick = onClick;
        this.secondaryAction = secondaryAction;
        this.extra = extra;
    }

    /**
     * classId 2 is showPromptChip: first and second are ChipStyle, third is a String and extra is
     * a ReelsAnalytics.
     */
    public MultiKindRenderer(boolean enabled, ChipStyle first, ChipStyle second, String third, ReelsAnalytics extra, Function0 onClick, Function0 secondaryAction, int i) {
        this.classId = 2;
        this.enabled = enabled;
        this.first = first;
        this.second = second;
        this.third = third;
        this.extra = extra;
        this.onClick = onClick;
        this.secondaryAction = secondaryAction;
    }
}
