/*
 * Packs a boolean and up to three objects into a no-argument callback. When invoked, it runs one
 * of ten behaviours picked by kind. Some kinds forward all four values to a static method and
 * return its result. The others branch on flag to decide whether to track a click, swipe, choose
 * play or pause, follow a deeplink, toggle a field, scale an offset, or pop a stack of ints. Most
 * branches return Unit.
 */
package app.ui2;

import com.moengage.core.internal.model.storage.SharedPrefState;
import com.moengage.core.internal.model.storage.StorageEncryptionState;
import com.moengage.core.internal.storage.EncryptionHandler;
import com.moengage.firebase.internal.FcmController;
import com.moengage.inapp.internal.repository.InAppFileManager;

import kotlin.Unit;
import kotlin.collections.ArrayDeque;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.Regex;

import app.calendar3.OffsetAnimator;
import app.wallpaper.network.CtaResponse;
import app.navigation2.CtaComponent;
import app.music.model.MusicSong;
import analytics.puja.PujaEventTracker;
import app.flow2.PujaViewModel;
import puja.form.LorviRelFieldDef;
import puja.form.LorviRelSection;
import app.ui6.ActionType;
import com.fennevia.common.navigation.DeeplinkHandler;

public final class ConditionalAction implements Function0 {
    public final int kind;
    public final boolean flag;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The three generic constructors store the same fields in different argument orders. kind must
     * match the types its branch in invoke casts first, second and third to.
     */
    public ConditionalAction(final Object o, final boolean flag, final Object o2, final Object o3, final int kind) {
        this.kind = kind;
        this.first = o;
        this.flag = flag;
        this.second = o2;
        this.third = o3;
    }

    public ConditionalAction(final Object o, final Object o2, final Object o3, final boolean flag, final int kind) {
        this.kind = kind;
        this.first = o;
        this.second = o2;
        this.third = o3;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        final int kind = this.kind;
        final Unit unit = Unit.INSTANCE;
        switch (kind) {
            default: {
                final PujaEventTracker pujaEventTracker = (PujaEventTracker)this.first;
                final PujaViewModel pujaViewModel = (PujaViewModel)this.second;
                final Function0 function0 = (Function0)this.third;
                // Kind 9 and above: the profile click is tracked only when flag is set, but the
                // callback in third always runs afterwards.
                if (this.flag) {
                    pujaEventTracker.trackProfileClick(pujaViewModel.selectedEntriesText());
                }
                function0.invoke();
                return unit;
            }
            case 8: {
                return InAppFileManager.p((InAppFileManager)this.first, this.flag, (String)this.second, (String)this.third);
            }
            case 7: {
                final Function2 onSwipe = (Function2)this.first;
                final Function0 function2 = (Function0)this.second;
                final r2.d3_2 state = (r2.z0_2)this.third;
                // A set flag makes this a no-op. Otherwise onSwipe gets the label "swipe" with the
                // a.b value read from the state, and then the second callback runs.
                if (!this.flag) {
                    onSwipe.invoke("swipe", ((w4.w_2)state.getValue()).a.b);
                    function2.invoke();
                }
                return unit;
            }
            case 6: {
                final MusicSong song = (MusicSong)this.first;
                final Function2 function3 = (Function2)this.second;
                // A set flag picks the PAUSE key and a clear flag picks the PLAY key.
                final String key = this.flag ? ActionType.PAUSE.getKey() : ActionType.PLAY.getKey();
                // prefer the HLS stream, fall back to the plain audio URL
                final String url = song.m3u8AudioUrl;
                // The callback is optional; when present, it receives the new component together
                // with the third stored object.
                final CtaComponent ctaComponent = new CtaComponent(key, (url == null) ? song.audioUrl : url, null, 16380);
                if (function3 != null) {
                    function3.invoke(ctaComponent, this.third);
                }
                return unit;
            }
            case 5: {
                return FcmController.b((FcmController)this.first, (String)this.second, (String)this.third, this.flag);
            }
            case 4: {
                final CtaResponse ctaResponse = (CtaResponse)this.first;
                final Function1 function4 = (Function1)this.second;
                final DeeplinkHandler deeplinkHandler = (DeeplinkHandler)this.third;
                // A missing cta or a null deeplink leaves s2 null and skips both calls. Otherwise
                // the second callback is given flag first, and then handleChain runs with false as
                // its second argument.
                final CtaComponent deeplink = ctaResponse.cta;
                String s2;
                if (deeplink != null) {
                    s2 = deeplink.deeplink;
                }
                else {
                    s2 = null;
                }
                if (s2 != null) {
                    function4.invoke(this.flag);
                    final Regex pattern = DeeplinkHandler.DEEPLINK_PATTERN;
                    deeplinkHandler.handleChain(s2, false);
                }
                return unit;
            }
            case 3: {
                final j80.l_2 callback = (j80.l_2)this.first;
                final LorviRelSection section = (LorviRelSection)this.second;
                final LorviRelFieldDef field = (LorviRelFieldDef)this.third;
                // The callback receives the negated flag, so flag true is reported as false and
                // flag false as true.
                callback.invoke(section.id, field.id, !this.flag);
                return unit;
            }
            case 2: {
                final OffsetAnimator offsetAnimator = (OffsetAnimator)this.first;
                final Function0 function5 = (Function0)this.third;
                final r2.y0_2 intState = (r2.y0_2)this.second;
                final float offset = offsetAnimator.animatable.h();
                // scale is the int state's h() value when flag is set and 0 otherwise, so a clear
                // flag yields just the animatable's offset. With flag set, a supplier value of 10,
                // scale 3 and offset 5 give 10 * 3 + 5 = 35, which is then handed to k80.c_2.b.
                final float scale = this.flag ? ((r2.f1_2)intState).h() : 0;
                return k80.c_2.b(((Number)function5.invoke()).floatValue() * scale + offset);
            }
            case 1: {
                return EncryptionHandler.i((EncryptionHandler)this.first, (StorageEncryptionState)this.second, (SharedPrefState)this.third, this.flag);
            }
            case 0: {
                final ArrayDeque list = (ArrayDeque)this.first;
                final r2.y0_2 intStateHolder = (r2.y0_2)this.second;
                final r2.z0_2 boolState = (r2.z0_2)this.third;
                // The deque works as a stack: a non-empty deque gives up its last int, so [1, 4]
                // hands 4 to the int state and keeps [1]. Only when the deque is empty does flag
                // choose between setting the boolean state to true and passing 2 to the int state.
                if (!list.isEmpty()) {
                    ((r2.f1_2)intStateHolder).i(((Number)list.removeLast()).intValue());
                }
                else if (this.flag) {
                    boolState.setValue(Boolean.TRUE);
                }
                else {
                    ((r2.f1_2)intStateHolder).i(2);
                }
                return unit;
            }
        }
    }

    /**
     * Fixes kind 2. third holds the supplier and second the int state, matching the casts in
     * invoke.
     */
    public ConditionalAction(final OffsetAnimator first, final boolean flag, final Function0 third, final r2.y0_2 second) {
        this.kind = 2;
        this.first = first;
        this.flag = flag;
        this.third = third;
        this.second = second;
    }

    /**
     * Fixes kind 4, storing the response, the boolean callback and the deeplink handler in the
     * order that branch reads them.
     */
    public ConditionalAction(final CtaResponse first, final Function1 second, final boolean flag, final DeeplinkHandler third) {
        this.kind = 4;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.third = third;
    }

    public ConditionalAction(final boolean flag, final Object o, final Object o2, final Object o3, final int kind) {
        this.kind = kind;
        this.flag = flag;
        this.first = o;
        this.second = o2;
        this.third = o3;
    }
}
