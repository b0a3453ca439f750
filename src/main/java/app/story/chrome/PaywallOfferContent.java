/*
 * Captures every argument of StoryChromeKt.storyChrome so the story chrome can be drawn again
 * later. The constructor copies the values into final fields, and invoke, called with a Composer
 * and an int like a composable lambda, replays storyChrome with them. Nothing is mutated after
 * construction, so each invocation passes the same values and only the Composer differs between
 * calls.
 */
package app.story.chrome;

import graphics.IconPainter;

import internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

public final class PaywallOfferContent implements Function2 {
    public final /* synthetic */ String title;
    public final /* synthetic */ String subtitle;
    public final /* synthetic */ int storyCount;
    public final /* synthetic */ int currentIndex;
    public final /* synthetic */ Function0 onClose;
    public final /* synthetic */ Function0 onShare;
    public final /* synthetic */ Function0 onPrevious;
    public final /* synthetic */ Function0 onNext;
    public final /* synthetic */ Modifier modifier;
    public final /* synthetic */ Function0 onPause;
    public final /* synthetic */ Function0 onResume;
    public final /* synthetic */ Function0 onMuteToggle;
    public final /* synthetic */ Function0 onCtaClick;
    public final /* synthetic */ String ctaText;
    public final /* synthetic */ IconPainter icon;
    /**
     * Colour held as a raw long and handed on unchanged, in the same position it has in the
     * constructor.
     */
    public final /* synthetic */ long accentColor;
    public final /* synthetic */ String imageUrl;
    public final /* synthetic */ ComposableLambda content;
    /**
     * Second word of change flags for storyChrome; each invoke normalizes it through
     * ComposeUtils.updateChangedFlags instead of passing it on raw.
     */
    public final /* synthetic */ int changed1;

    public /* synthetic */ PaywallOfferContent(String title, String subtitle, int storyCount, int currentIndex, Function0 onClose, Function0 onShare, Function0 onPrevious, Function0 onNext, Modifier modifier, Function0 onPause, Function0 onResume, Function0 onMuteToggle, Function0 onCtaClick, String ctaText, IconPainter icon, long accentColor, String imageUrl, ComposableLambda content, int changed, int changed1) {
        this.title = title;
        this.subtitle = subtitle;
        this.storyCount = storyCount;
        this.currentIndex = currentIndex;
        this.onClose = onClose;
        this.onShare = onShare;
        this.onPrevious = onPrevious;
        this.onNext = onNext;
        this.modifier = modifier;
        this.onPause = onPause;
        this.onResume = onResume;
        this.onMuteToggle = onMuteToggle;
        this.onCtaClick = onCtaClick;
        this.ctaText = ctaText;
        this.icon = icon;
        this.accentColor = accentColor;
        this.imageUrl = imageUrl;
        this.content = content;
        this.changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be a Number, and a null or any other type throws here. Its
        // value is read and dropped, because the flags sent on come from the fixed constant and
        // changed1.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The first flag word is built from a fixed constant on every call, so it does not depend
        // on anything captured.
        int updateChangedFlags = ComposeUtils.updateChangedFlags(100663297);
        int updateChangedFlags2 = ComposeUtils.updateChangedFlags(this.changed1);
        // Arguments follow the constructor's parameter order, with the Composer and the two flag
        // words last. Swapping a same-typed pair, such as two Function0 callbacks, would still
        // compile but would swap their behaviours.
        StoryChromeKt.storyChrome(this.title, this.subtitle, this.storyCount, this.currentIndex, this.onClose, this.onShare, this.onPrevious, this.onNext, this.modifier, this.onPause, this.onResume, this.onMuteToggle, this.onCtaClick, this.ctaText, this.icon, this.accentColor, this.imageUrl, this.content, composer, updateChangedFlags, updateChangedFlags2);
        return Unit.INSTANCE;
    }
}
