/*
 * Composable lambda with two modes set by its constructors: mode 0 renders
 * RatingSheetKt.ratingSheet for a rating card, and mode 1 renders PaywallMediaKt.mediaControls for
 * a media widget. The same fields hold different values in each mode, so a field's meaning depends
 * on mode. invoke casts each field back to the type its constructor stored.
 */
package app.rating;

import androidx.compose.ui.Modifier;

import java.util.Set;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.model2.RatingCardPayload;
import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;

import paywall.PaywallMediaKt;
import paywall.model.GenericMediaWidgetV0;

public final class ConfigUpdate implements Function2 {
    public final int flags;
    public final Function content;
    public final Modifier composer;
    public final String key;
    public final Object value;
    public final int mode;
    public final Object source;
    public final Function0 onDismiss;
    public final boolean enabled;
    public final Function1 onFocus;
    public final Function1 onChange;
    public final Function1 onClick;

    /**
     * Stores remaining in flags, the feedback set in value, setComment in onChange, setStars in
     * onClick, toggleFeedback in onFocus and onSubmit in content.
     */
    public ConfigUpdate(RatingCardPayload payload, int remaining, Set feedbackCodes, String comment, boolean isSubmitting, Function1 setComment, Function1 setStars, Function1 toggleFeedback, Function2 onSubmit, Function0 onDismiss, Modifier modifier, int flags) {
        this.mode = 0;
        this.source = payload;
        this.flags = remaining;
        this.value = feedbackCodes;
        this.key = comment;
        this.enabled = isSubmitting;
        this.onChange = setComment;
        this.onClick = setStars;
        this.onFocus = toggleFeedback;
        this.content = onSubmit;
        this.onDismiss = onDismiss;
        this.composer = modifier;
    }

    /**
     * Stores handlers in onChange, onEvent in onClick, onComplete in onDismiss, the onClick
     * argument in onFocus, the timestamp in value, the onDismiss argument in content and position
     * in flags.
     */
    public ConfigUpdate(GenericMediaWidgetV0 mediaWidget, String iconKey, Modifier modifier, Function1 handlers, Function1 onEvent, Function0 onComplete, boolean visible, Long timestamp, Function1 onClick, Function0 onDismiss, int position) {
        this.mode = 1;
        this.source = mediaWidget;
        this.key = iconKey;
        this.composer = modifier;
        this.onChange = handlers;
        this.onClick = onEvent;
        this.onDismiss = onComplete;
        this.enabled = visible;
        this.onFocus = onClick;
        this.value = timestamp;
        this.content = onDismiss;
        this.flags = position;
    }

    @Override
    public final Object invoke(Object payload, Object manager) {
        switch (this.mode) {
            case 0: {
                RatingCardPayload card = (RatingCardPayload) this.source;
                Set feedbackCodes = (Set) this.value;
                Function2 onSubmit = (Function2) this.content;
                Composer composer = (Composer) payload;
                ((Integer) manager).intValue();
                // Mode 0 forwards updateChangedFlags(1) and passes flags as the remaining count,
                // so the stored flags never reach the changed mask here.
                int n = ComposeUtils.updateChangedFlags(1);
                RatingSheetKt.ratingSheet(card, this.flags, feedbackCodes, this.key, this.enabled, this.onChange, this.onClick, this.onFocus, onSubmit, this.onDismiss, this.composer, composer, n);
                return Unit.INSTANCE;
            }
            default: {
                GenericMediaWidgetV0 mediaWidget = (GenericMediaWidgetV0) this.source;
                Long notificationId = (Long) this.value;
                // The local onClick is the constructor's onDismiss argument, read back from
                // content.
                Function0 onClick = (Function0) this.content;
                Composer composer = (Composer) payload;
                ((Integer) manager).intValue();
                // Mode 1 instead sets bit 0 on the stored position flags, so 4 becomes 5 before
                // updateChangedFlags.
                int n = ComposeUtils.updateChangedFlags(this.flags | 1);
                PaywallMediaKt.mediaControls(mediaWidget, this.key, this.composer, this.onChange, this.onClick, this.onDismiss, this.enabled, notificationId, this.onFocus, onClick, composer, n);
                return Unit.INSTANCE;
            }
        }
    }
}
