/*
 * Re-invokes one of seven small composables, each taking one boolean and two other arguments plus
 * the Composer passed to invoke. caseId 0 to 5 select a target by number, and any other value
 * falls through to SaveToggleRow. The two Object slots are cast back per case. Before every call,
 * the stored changed value is ORed with 1 and run through updateChangedFlags.
 */
package app.status;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import astro.CtaButtons;
import app.components.AudioPlayerHolder;
import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import app.components2.TagComponent;
import app.dashboard.Teltaza;
import app.dashboard.ContentItem;
import helpers.AppHelpers;
import app.feature.LayoutState;
import app.music.model.MusicSong;
import app.ringtone2.RingtoneListScreenKt;
import app.rating.RatingSheetKt;
import app.ui9.InfoCardsKt;
import app.navigation2.CtaComponent;
import androidx.compose.foundation.text.input.TextFieldState;
import strings.ComposeStringKt;
import androidx.compose.ui.Modifier;

public final class SettingsLambda implements Function2 {
    public final boolean first;
    public final Object second;
    public final Object third;
    public final int changed;
    // Selects which composable this lambda re-invokes.
    public final int caseId;

    /**
     * Fixes caseId 0 for MediaCard, with the holder in second and the String in third.
     */
    public SettingsLambda(AudioPlayerHolder audioPlayerHolder, String str, boolean flag, int changed) {
        this.caseId = 0;
        this.second = audioPlayerHolder;
        this.third = str;
        this.first = flag;
        this.changed = changed;
    }

    /**
     * Takes the boolean first, while the constructor at the end of the class takes the Object
     * first. Both fill the same fields, so a call site may use either order. Either way, the
     * caller must give a caseId whose target expects second and third as stored.
     */
    public SettingsLambda(boolean first, Object second, Object third, int changed, int caseId) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerValue, Object changedValue) {
        int caseId = this.caseId;
        Object third = this.third;
        Object second = this.second;
        boolean first = this.first;
        Unit unit = Unit.INSTANCE;
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).intValue();
        int changedFlags = ComposeUtils.updateChangedFlags(this.changed | 1);
        // For example, caseId 1 needs a TextFieldState in second and a LayoutState in third.
        // Values of the wrong type throw ClassCastException only when invoke runs.
        switch (caseId) {
            case 0:
                StatusCardKt.MediaCard((AudioPlayerHolder) second, (String) third, first, composer, changedFlags);
                break;
            case 1:
                ComposeStringKt.renderString(first, (TextFieldState) second, (LayoutState) third, composer, changedFlags);
                break;
            case 2:
                RatingSheetKt.thankYouMessage(first, (TagComponent) second, (Modifier) third, composer, changedFlags);
                break;
            case 3:
                CtaButtons.addonCtaButton((CtaComponent) second, first, (Function0) third, composer, changedFlags);
                break;
            case 4:
                AppHelpers.RenderWidget((ContentItem) second, first, (Function1) third, composer, changedFlags);
                break;
            case 5:
                InfoCardsKt.Panel((Teltaza) second, first, (Modifier) third, composer, changedFlags);
                break;
            // Covers caseId 6 and any other value outside 0 to 5.
            default:
                RingtoneListScreenKt.SaveToggleRow((MusicSong) second, first, (Function0) third, composer, changedFlags);
                break;
        }
        return unit;
    }

    public SettingsLambda(Object second, boolean first, Object third, int changed, int caseId) {
        this.caseId = caseId;
        this.second = second;
        this.first = first;
        this.third = third;
        this.changed = changed;
    }
}
