/*
 * Supplies one serializer object per integer index through the Function0 invoke method, building a
 * fresh one on each call from the index stored at construction. Cases wrap an element serializer
 * in y90.d_2 with flag 0, build y90.g0_2 from two y90.s1_2.a values with flag 1, or, in case 2
 * alone, nest one y90.d_2 inside another.
 */
package paywall.model;

import app.navigation2.Membership;
import app.navigation2.ScreenElement;
import kotlin.jvm.functions.Function0;

public final class ItemSerializerSwitch implements Function0 {
    /**
     * Chooses the branch on each invoke; values below 0 or above 28 reach the default branch.
     */
    public final int index;

    public ItemSerializerSwitch(int index) {
        this.index = index;
    }

    // Builds the collection serializer selected by index.
    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                return new y90.d_2(MutableBoolState.instance, 0);
            case 1:
                return new y90.d_2(Membership.INSTANCE, 0);
            case 2:
                // The inner y90.d_2 around Membership becomes the element of the outer one, giving
                // two levels of wrapping where case 1 has one.
                return new y90.d_2(new y90.d_2(Membership.INSTANCE, 0), 0);
            case 3:
                return new y90.g0_2(y90.s1_2.a, y90.s1_2.a, 1);
            case 4:
                return new y90.g0_2(y90.s1_2.a, y90.s1_2.a, 1);
            case 5:
                return new y90.d_2(y90.s1_2.a, 0);
            case 6:
                return new y90.d_2(MembershipStatusRowV0Serializer.INSTANCE, 0);
            case 7:
                // ScreenElement's serializer is fetched from its Companion on every call, not held
                // here; cases 7, 8, 9, 14, 15 and 16 all produce this same shape.
                return new y90.d_2(ScreenElement.Companion.serializer(), 0);
            case 8:
                return new y90.d_2(ScreenElement.Companion.serializer(), 0);
            case 9:
                return new y90.d_2(ScreenElement.Companion.serializer(), 0);
            case 10:
                return new y90.g0_2(y90.s1_2.a, y90.s1_2.a, 1);
            case 11:
                return new y90.g0_2(y90.s1_2.a, y90.s1_2.a, 1);
            case 12:
                return new y90.d_2(y90.s1_2.a, 0);
            case 13:
                return new y90.g0_2(y90.s1_2.a, y90.s1_2.a, 1);
            case 14:
                return new y90.d_2(ScreenElement.Companion.serializer(), 0);
            case 15:
                return new y90.d_2(ScreenElement.Companion.serializer(), 0);
            case 16:
                return new y90.d_2(ScreenElement.Companion.serializer(), 0);
            case 17:
                return new y90.d_2(y90.s1_2.a, 0);
            case 18:
                return new y90.d_2(y90.s1_2.a, 0);
            case 19:
                return new y90.g0_2(y90.s1_2.a, y90.s1_2.a, 1);
            case 20:
                return new y90.d_2(Membership.INSTANCE, 0);
            case 21:
                return new y90.g0_2(y90.s1_2.a, y90.s1_2.a, 1);
            case 22:
                return new y90.g0_2(y90.s1_2.a, y90.s1_2.a, 1);
            case 23:
                return new y90.d_2(QuantityChangeLambda.instance, 0);
            case 24:
                return new y90.g0_2(y90.s1_2.a, y90.s1_2.a, 1);
            case 25:
                return new y90.g0_2(y90.s1_2.a, y90.s1_2.a, 1);
            case 26:
                return new y90.g0_2(y90.s1_2.a, y90.s1_2.a, 1);
            case 27:
                return new y90.d_2(PaywallTimelineStepSerializer.INSTANCE, 0);
            case 28:
                return new y90.g0_2(y90.s1_2.a, y90.s1_2.a, 1);
            // Taken by every unlisted index, negatives included, so a bad index yields the
            // SkuListItemSerializer wrapper instead of an exception.
            default:
                return new y90.d_2(SkuListItemSerializer.instance, 0);
        }
    }
}
