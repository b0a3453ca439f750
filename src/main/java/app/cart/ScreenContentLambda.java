/*
 * Two-argument composable callback that uses kind to pick one of nine composables to call again
 * with the values captured at construction and the composer passed in. Each constructor fixes kind
 * from its parameter types. So the shared fields subject, handler, callback, modifier and action
 * hold different things per kind, and invoke casts them back. One of the two ints is or-ed with 1
 * and passed through r2.i_2.N while the other is passed as is, and which int plays which role
 * depends on kind.
 */
package app.cart;

import app.actions.ComposeStringKt;
import app.listing.ComposableLambdas;
import app.media.MediaSource;
import app.compose5.Packer;
import app.lanvomex.model.DateNavigatorPayload;
import app.lanvomex.model.FestivalItem;
import app.lorsanix.detail.FestivalColors;
import app.lorsanix.detail.LorsanixDateNavigatorKt;
import app.lorsanix.detail.LorsanixDetailFestivals;
import analytics.puja.PdfScreenTracker;
import app.pdf.ui.PdfScreenKt;
import app.analytics8.VideoPlayer;
import app.profile2.ProfileComposablesKt;
import app.video.VideoWidgetKt;
import app.navigation2.BaseWidget;
import teltaza.data.SkuBottomSheetData;
import functions.ActionCallback;
import java.util.List;
import profile.response.ActionListItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    /**
     * Holds 0 to 8, and 8 goes to the default branch.
     */
    public final /* synthetic */ int kind;
    /**
     * For kinds 0, 6 and 7, number is a plain argument and flags is the one or-ed with 1. For
     * every other kind the roles swap.
     */
    public final /* synthetic */ int number;
    public final /* synthetic */ Object subject;
    public final /* synthetic */ Object handler;
    public final /* synthetic */ Object callback;
    public final /* synthetic */ Object modifier;
    public final /* synthetic */ Object action;
    public final /* synthetic */ int flags;

    /**
     * Kind 7: number goes first to ProfileActionItem, subject holds the item, handler the painter
     * and modifier the navigator.
     */
    public ScreenContentLambda(int i, ActionListItem actionListItem, t3.f_2 painter, Function1 function1, ga.p_2 navigator, Function1 function12, int i2) {
        this.kind = 7;
        this.number = i;
        this.subject = actionListItem;
        this.handler = painter;
        this.callback = function1;
        this.modifier = navigator;
        this.action = function12;
        this.flags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                r2.o_2 composer = (r2.o_2) obj;
                ((Number) obj2).intValue();
                int changed = r2.i_2.N(this.flags | 1);
                // flags 4 becomes 5 before N, and number goes in as the second argument after the
                // sheet data.
                BenefitItemView.BenefitItem((SkuBottomSheetData) this.subject, this.number, (Function1) this.callback, (Function1) this.action, (Function0) this.handler, (f3.r_2) this.modifier, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                r2.o_2 composer = (r2.o_2) obj;
                ((Number) obj2).intValue();
                // Kind 1 ends with number or-ed with 1 through N, then flags unchanged.
                ComposeStringKt.ActionList((List) this.subject, (String) this.action, (f3.r_2) this.modifier, (Function1) this.callback, (ActionCallback) this.handler, composer, r2.i_2.N(this.number | 1), this.flags);
                return Unit.INSTANCE;
            }
            case 2: {
                r2.o_2 composer = (r2.o_2) obj;
                ((Number) obj2).intValue();
                // Kind 2 puts both ints first and the composer last, and modifier here holds the
                // second String.
                ComposableLambdas.OptionSelector(r2.i_2.N(this.number | 1), this.flags, (String) this.subject, (String) this.modifier, (List) this.callback, (Function0) this.handler, (Function0) this.action, composer);
                return Unit.INSTANCE;
            }
            case 3: {
                r2.o_2 composer = (r2.o_2) obj;
                ((Number) obj2).intValue();
                // Kind 3: handler holds the r1.x1_2 padding value, not a callback.
                LorsanixDateNavigatorKt.LorsanixDateNavigator((DateNavigatorPayload) this.subject, (Function1) this.callback, (f3.r_2) this.modifier, (Function1) this.action, (r1.x1_2) this.handler, composer, r2.i_2.N(this.number | 1), this.flags);
                return Unit.INSTANCE;
            }
            case 4: {
                r2.o_2 composer = (r2.o_2) obj;
                ((Number) obj2).intValue();
                // Kind 4: action carries the colors and handler the m3.w0 style.
                LorsanixDetailFestivals.FestivalRow((FestivalItem) this.subject, (FestivalColors) this.action, (m3.w0) this.handler, (Function1) this.callback, (f3.r_2) this.modifier, composer, r2.i_2.N(this.number | 1), this.flags);
                return Unit.INSTANCE;
            }
            case 5: {
                r2.o_2 composer = (r2.o_2) obj;
                ((Number) obj2).intValue();
                // Kind 5 reads two VideoPlayer values, from subject and callback, and the
                // Function2 from action.
                VideoWidgetKt.VideoWidget((f3.r_2) this.modifier, (VideoPlayer) this.subject, (VideoPlayer) this.callback, (Function2) this.action, (BaseWidget) this.handler, composer, r2.i_2.N(this.number | 1), this.flags);
                return Unit.INSTANCE;
            }
            case 6: {
                r2.o_2 composer = (r2.o_2) obj;
                ((Number) obj2).intValue();
                int changed = r2.i_2.N(this.flags | 1);
                // Kind 6: modifier holds a z2.d_2 value rather than a modifier.
                Packer.MediaItem((String) this.subject, (MediaSource) this.handler, this.number, (Function1) this.callback, (Function1) this.action, (z2.d_2) this.modifier, composer, changed);
                return Unit.INSTANCE;
            }
            case 7: {
                r2.o_2 composer = (r2.o_2) obj;
                ((Number) obj2).intValue();
                int changed = r2.i_2.N(this.flags | 1);
                ProfileComposablesKt.ProfileActionItem(this.number, (ActionListItem) this.subject, (t3.f_2) this.handler, (Function1) this.callback, (ga.p_2) this.modifier, (Function1) this.action, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                r2.o_2 composer = (r2.o_2) obj;
                ((Number) obj2).intValue();
                // The constructors set no kind above 8, so only kind 8 lands here. callback holds
                // the second String and modifier the tracker.
                PdfScreenKt.PdfScreen((String) this.subject, (Function0) this.handler, (String) this.callback, (Function0) this.action, (PdfScreenTracker) this.modifier, composer, r2.i_2.N(this.number | 1), this.flags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Kind 0: subject holds the sheet data and handler the Function0.
     */
    public ScreenContentLambda(SkuBottomSheetData skuBottomSheetData, int i, Function1 function1, Function1 function12, Function0 function0, f3.r_2 modifier, int i2) {
        this.kind = 0;
        this.subject = skuBottomSheetData;
        this.number = i;
        this.callback = function1;
        this.action = function12;
        this.handler = function0;
        this.modifier = modifier;
        this.flags = i2;
    }

    /**
     * Kind 5: the two players go to subject and callback, and the widget to handler.
     */
    public ScreenContentLambda(f3.r_2 modifier, VideoPlayer videoPlayer, VideoPlayer videoPlayer2, Function2 function2, BaseWidget baseWidget, int i, int i2) {
        this.kind = 5;
        this.modifier = modifier;
        this.subject = videoPlayer;
        this.callback = videoPlayer2;
        this.action = function2;
        this.handler = baseWidget;
        this.number = i;
        this.flags = i2;
    }

    /**
     * Kind 2: subject is the first String, modifier the second and callback the list.
     */
    public ScreenContentLambda(String str, List list, Function0 function0, Function0 function02, String str2, int i, int i2) {
        this.kind = 2;
        this.subject = str;
        this.callback = list;
        this.handler = function0;
        this.action = function02;
        this.modifier = str2;
        this.number = i;
        this.flags = i2;
    }

    /**
     * Kind 8: the Strings sit in subject and callback, with the tracker in modifier.
     */
    public ScreenContentLambda(String str, Function0 function0, String str2, Function0 function02, PdfScreenTracker pdfScreenTracker, int i, int i2) {
        this.kind = 8;
        this.subject = str;
        this.handler = function0;
        this.callback = str2;
        this.action = function02;
        this.modifier = pdfScreenTracker;
        this.number = i;
        this.flags = i2;
    }

    /**
     * Kind 6: subject is the String, handler the media source and modifier the content value.
     */
    public ScreenContentLambda(String str, MediaSource mediaSource, int i, Function1 function, Function1 function1, z2.d_2 composableLambda, int i2) {
        this.kind = 6;
        this.subject = str;
        this.handler = mediaSource;
        this.number = i;
        this.callback = function;
        this.action = function1;
        this.modifier = composableLambda;
        this.flags = i2;
    }

    /**
     * Kind 1: subject is the list, action the String and handler the ActionCallback.
     */
    public ScreenContentLambda(List list, String str, f3.r_2 modifier, Function1 function1, ActionCallback actionCallback, int i, int i2) {
        this.kind = 1;
        this.subject = list;
        this.action = str;
        this.modifier = modifier;
        this.callback = function1;
        this.handler = actionCallback;
        this.number = i;
        this.flags = i2;
    }

    /**
     * Kind 3: subject is the payload, and padding goes to handler.
     */
    public ScreenContentLambda(DateNavigatorPayload dateNavigatorPayload, Function1 function1, f3.r_2 modifier, Function1 function12, r1.x1_2 padding, int i, int i2) {
        this.kind = 3;
        this.subject = dateNavigatorPayload;
        this.callback = function1;
        this.modifier = modifier;
        this.action = function12;
        this.handler = padding;
        this.number = i;
        this.flags = i2;
    }

    /**
     * Kind 4: subject is the festival item and action the colors.
     */
    public ScreenContentLambda(FestivalItem festivalItem, FestivalColors festivalColors, m3.w0 style, Function1 function1, f3.r_2 modifier, int i, int i2) {
        this.kind = 4;
        this.subject = festivalItem;
        this.action = festivalColors;
        this.handler = style;
        this.callback = function1;
        this.modifier = modifier;
        this.number = i;
        this.flags = i2;
    }
}
