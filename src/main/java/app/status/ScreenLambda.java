/*
 * Re-invokes one of five composables, chosen by caseId, with stored arguments and two stored ints.
 * Each constructor fixes caseId and spreads its seven arguments over six Object slots and a
 * boolean. ninth carries the Modifier in four cases and a PlaybackController in case 1. invoke
 * casts the slots for the chosen case, derives changed flags from seventh and passes eighth
 * unchanged as the defaults word.
 */
package app.status;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.compose3.AnimationSpecs;
import material.BannerContent;
import material.BannerSlots;
import material.TransitionSpec;
import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import app.music.player.PlaybackController;
import app.ui3.MusicHomeComposablesKt;
import helpers.AppHelpers;
import app.widgets.DonationWidget;
import analytics4.AnalyticsTracker;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavController;
import functions.ActionCallback;
import sheet.SheetConfig;
import imaging.ImageLoader;
import app.ui6.CtaClickHandler;
import app.ui6.ProfileInfo;
import composable.ComposableLambda;

public final class ScreenLambda implements Function2 {
    public final boolean first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object ninth;
    /**
     * seventh holds the changed word and eighth the defaults word, whatever their ordinal names
     * suggest. Only seventh is reworked before forwarding: for seventh = 2 and eighth = 4, the
     * target receives updateChangedFlags(3) and 4.
     */
    public final int seventh;
    public final int eighth;
    // Selects which composable this lambda re-invokes.
    public final int caseId;

    /**
     * Case 1: str sits in fourth and the PlaybackController in ninth. invoke passes flag third,
     * between the Function0 and the String, as in this constructor.
     */
    public ScreenLambda(NavController navigator, Function0 function0, boolean flag, String str, AnalyticsTracker analyticsTracker, CtaClickHandler ctaClickHandler, PlaybackController playbackController, int changed, int defaults) {
        this.caseId = 1;
        this.second = navigator;
        this.third = function0;
        this.first = flag;
        this.fourth = str;
        this.fifth = analyticsTracker;
        this.sixth = ctaClickHandler;
        this.ninth = playbackController;
        this.seventh = changed;
        this.eighth = defaults;
    }

    /**
     * Case 0: the Modifier goes to ninth and is passed after the four Function0 callbacks,
     * followed by the flag.
     */
    public ScreenLambda(ProfileInfo profileInfo, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Modifier modifier2, boolean flag, int changed, int defaults) {
        this.caseId = 0;
        this.second = profileInfo;
        this.third = function0;
        this.fourth = function02;
        this.fifth = function03;
        this.sixth = function04;
        this.ninth = modifier2;
        this.first = flag;
        this.seventh = changed;
        this.eighth = defaults;
    }

    /**
     * Case 3: the Modifier goes to ninth, the BannerSlots to fifth and the ImageLoader to sixth,
     * and invoke reads them back in this order for BannerCard.
     */
    public ScreenLambda(ComposableLambda composableLambda, Function0 function0, Modifier modifier2, Function2 function2, boolean flag, BannerSlots bannerSlots, ImageLoader imageLoader, int changed, int defaults) {
        this.caseId = 3;
        this.second = composableLambda;
        this.third = function0;
        this.ninth = modifier2;
        this.fourth = function2;
        this.first = flag;
        this.fifth = bannerSlots;
        this.sixth = imageLoader;
        this.seventh = changed;
        this.eighth = defaults;
    }

    /**
     * Case 4: the SheetConfig is stored in second but passed fourth by invoke, after the flag.
     * This case has no label of its own and runs through the default branch.
     */
    public ScreenLambda(Function0 function0, Modifier modifier2, boolean flag, SheetConfig sheetConfig, TransitionSpec transitionSpec, ImageLoader imageLoader, ComposableLambda composableLambda, int changed, int defaults) {
        this.caseId = 4;
        this.third = function0;
        this.ninth = modifier2;
        this.first = flag;
        this.second = sheetConfig;
        this.fourth = transitionSpec;
        this.fifth = imageLoader;
        this.sixth = composableLambda;
        this.seventh = changed;
        this.eighth = defaults;
    }

    /**
     * Case 2: the Integer in third may be null, because it stays boxed and is cast back to
     * Integer. It is passed after the Modifier from ninth.
     */
    public ScreenLambda(DonationWidget donationWidget, Modifier modifier2, Integer num, boolean flag, Function1 function1, ActionCallback actionCallback, Function1 function12, int changed, int defaults) {
        this.caseId = 2;
        this.second = donationWidget;
        this.ninth = modifier2;
        this.third = num;
        this.first = flag;
        this.fourth = function1;
        this.fifth = actionCallback;
        this.sixth = function12;
        this.seventh = changed;
        this.eighth = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerValue, Object changedValue) {
        // Each case casts its own slots and the Composer inside its branch, so a slot is only read
        // by the case that uses it.
        switch (this.caseId) {
            case 0:
                ProfileInfo profileInfo = (ProfileInfo) this.second;
                Function0 function0 = (Function0) this.third;
                Function0 function02 = (Function0) this.fourth;
                Function0 function03 = (Function0) this.fifth;
                Function0 function04 = (Function0) this.sixth;
                Modifier modifier2 = (Modifier) this.ninth;
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                StatusCardKt.ProfileCardLayout(profileInfo, function0, function02, function03, function04, modifier2, this.first, composer, ComposeUtils.updateChangedFlags(this.seventh | 1), this.eighth);
                return Unit.INSTANCE;
            case 1:
                NavController navigator = (NavController) this.second;
                Function0 function05 = (Function0) this.third;
                String str = (String) this.fourth;
                AnalyticsTracker analyticsTracker = (AnalyticsTracker) this.fifth;
                CtaClickHandler ctaClickHandler = (CtaClickHandler) this.sixth;
                PlaybackController playbackController = (PlaybackController) this.ninth;
                Composer composer2 = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                MusicHomeComposablesKt.MusicHomeRoute(navigator, function05, this.first, str, analyticsTracker, ctaClickHandler, playbackController, composer2, ComposeUtils.updateChangedFlags(this.seventh | 1), this.eighth);
                return Unit.INSTANCE;
            case 2:
                AppHelpers.DonationItem((DonationWidget) this.second, (Modifier) this.ninth, (Integer) this.third, this.first, (Function1) this.fourth, (ActionCallback) this.fifth, (Function1) this.sixth, (Composer) composerValue, ComposeUtils.updateChangedFlags(this.seventh | 1), this.eighth);
                return Unit.INSTANCE;
            case 3:
                BannerContent.BannerCard((ComposableLambda) this.second, (Function0) this.third, (Modifier) this.ninth, (Function2) this.fourth, this.first, (BannerSlots) this.fifth, (ImageLoader) this.sixth, (Composer) composerValue, ComposeUtils.updateChangedFlags(this.seventh | 1), this.eighth);
                return Unit.INSTANCE;
            // Among the constructors shown, only caseId 4 reaches this branch, as it is the only
            // value not listed above.
            default:
                AnimationSpecs.AnimatedContainer((Function0) this.third, (Modifier) this.ninth, this.first, (SheetConfig) this.second, (TransitionSpec) this.fourth, (ImageLoader) this.fifth, (ComposableLambda) this.sixth, (Composer) composerValue, ComposeUtils.updateChangedFlags(this.seventh | 1), this.eighth);
                return Unit.INSTANCE;
        }
    }
}
