/*
 * Implements Function0 so that one class can serve many lazy initializers: the constructor fixes
 * an index, and invoke() switches on it to return the matching value. Most branches construct a
 * d_2 from a serializer and 0. The others return a g0_2, a MediaUtils sequence, ComposeUtils text,
 * Unit, or the result of a static manager call.
 */
package profile.response;

import com.moengage.core.internal.debugger.crashtracker.CrashTrackerManager;
import com.moengage.core.internal.rtt.RttManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.compose4.ComposeUtils;
import app.navigation2.ScreenElement;
import app.ui7.MediaUtils;
import app.widgets.SkuCardSerializer;
import teltaza.data.TeltazaAddressFormFieldSerializer;
import teltaza.data.TeltazaAddressFormItemSerializer;
import teltaza.data.TeltazaCartItemSerializer;
import teltaza.data.TeltazaRitualMemberSerializer;
import puja.form.LorviRelSectionSerializer;
import y90.d_2;
import y90.g0_2;
import y90.s1_2;

// Builds one of several lazily created values, chosen by index.
public final class LazyProvider implements Function0 {

    /**
     * Set once by the constructor and read only by invoke(); the values 0 to 28 each pick a case,
     * and anything else takes the default branch.
     */
    public final int index;

    public LazyProvider(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Nothing is cached here, so each call re-runs its branch, and the d_2 and g0_2 cases
        // return a new object every time.
        switch (index) {
            case 0:
                return new d_2(SettingItemSerializer.INSTANCE, 0);
            case 1:
                return MediaUtils.createSequence("ralmeto", Boolean.FALSE);
            case 2:
                // Cases 2 and 6 are identical; both pass an empty string to ComposeUtils.fromText.
                return ComposeUtils.fromText("");
            case 3:
                return Unit.INSTANCE;
            case 4:
                return Unit.INSTANCE;
            case 5:
                return MediaUtils.createSequence("horoscope", Boolean.TRUE);
            case 6:
                return ComposeUtils.fromText("");
            case 7:
                // Cases 7 to 10 construct nothing themselves and return whatever the static calls
                // give back.
                return CrashTrackerManager.c();
            case 8:
                return CrashTrackerManager.b();
            case 9:
                return CrashTrackerManager.a();
            case 10:
                return RttManager.a();
            case 11:
                return new d_2(TeltazaAddressFormItemSerializer.INSTANCE, 0);
            case 12:
                return new d_2(TeltazaAddressFormFieldSerializer.INSTANCE, 0);
            case 13:
                s1_2 stringSerializer = s1_2.a;
                // The same s1_2.a reference fills both of the first two g0_2 arguments.
                return new g0_2(stringSerializer, stringSerializer, 1);
            case 14:
                // Indexes 14 and 23 to 27 all build the same kind of d_2 from ScreenElement's
                // companion serializer, just as 15, 16 and 19 all use TeltazaCartItemSerializer.
                return new d_2(ScreenElement.Companion.serializer(), 0);
            case 15:
                return new d_2(TeltazaCartItemSerializer.INSTANCE, 0);
            case 16:
                return new d_2(TeltazaCartItemSerializer.INSTANCE, 0);
            case 17:
                return new d_2(TeltazaRitualMemberSerializer.instance, 0);
            case 18:
                return new d_2(TeltazaRitualMemberSerializer.instance, 0);
            case 19:
                return new d_2(TeltazaCartItemSerializer.INSTANCE, 0);
            case 20:
                return new d_2(SkuCardSerializer.INSTANCE, 0);
            case 21:
                return new d_2(s1_2.a, 0);
            case 22:
                return new d_2(LorviRelSectionSerializer.INSTANCE, 0);
            case 23:
                return new d_2(ScreenElement.Companion.serializer(), 0);
            case 24:
                return new d_2(ScreenElement.Companion.serializer(), 0);
            case 25:
                return new d_2(ScreenElement.Companion.serializer(), 0);
            case 26:
                return new d_2(ScreenElement.Companion.serializer(), 0);
            case 27:
                return new d_2(ScreenElement.Companion.serializer(), 0);
            case 28:
                return new d_2(s1_2.a, 0);
            // An out-of-range index such as 29 or -1 lands here and gets the same g0_2 value as
            // case 13 rather than an exception.
            default:
                s1_2 defaultStringSerializer = s1_2.a;
                return new g0_2(defaultStringSerializer, defaultStringSerializer, 1);
        }
    }
}
