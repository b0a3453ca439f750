/*
 * Maps an integer index, fixed at construction, to a newly built serializer object and hands it
 * out through the Function0 invoke method. Most cases wrap one element serializer in y90.d_2 with
 * a 0 flag; cases 23 and 25 to 28 instead build y90.g0_2 from two y90.s1_2.a values and a 1 flag.
 * Each invoke call constructs a new object, so a caller wanting one shared instance has to keep
 * the result itself.
 */
package app.lanvomex.model;

import app.components.MediaComponentSerializer;
import app.components.TitleComponentSerializer;
import app.navigation2.Membership;
import kotlin.jvm.functions.Function0;
import paywall.model.FilterStateStyleV0Serializer;
import paywall.model.PanelStyleV0Serializer;

public final class SerializerSwitch implements Function0 {
    /**
     * Read on every invoke to pick a branch; any value outside 0 to 28 falls to the default
     * branch.
     */
    public final int index;

    public SerializerSwitch(int index) {
        this.index = index;
    }

    // Builds the collection serializer selected by index.
    @Override
    public final Object invoke() {
        // Several indices give equivalent objects: 0, 19 and 21 all wrap y90.s1_2.a, and 1, 8, 12
        // and 17 all wrap TitleComponentSerializer. Renumbering or removing a case changes what
        // every caller holding that number receives.
        switch (index) {
            case 0:
                return new y90.d_2(y90.s1_2.a, 0);
            case 1:
                return new y90.d_2(TitleComponentSerializer.INSTANCE, 0);
            case 2:
                return new y90.d_2(DevotionalItemSerializer.INSTANCE, 0);
            case 3:
                return new y90.d_2(FaqItemSerializer.serializer, 0);
            case 4:
                return new y90.d_2(FestivalItemSerializer.INSTANCE, 0);
            case 5:
                return new y90.d_2(FilterChipItemSerializer.instance, 0);
            case 6:
                return new y90.d_2(KeyValueItemSerializer.INSTANCE, 0);
            case 7:
                return new y90.d_2(MediaComponentSerializer.INSTANCE, 0);
            case 8:
                return new y90.d_2(TitleComponentSerializer.INSTANCE, 0);
            case 9:
                return new y90.d_2(CalendarDayItemSerializer.INSTANCE, 0);
            case 10:
                return new y90.d_2(LanvomexDetailRowSerializer.INSTANCE, 0);
            case 11:
                return new y90.d_2(QuickActionItemSerializer.instance, 0);
            case 12:
                return new y90.d_2(TitleComponentSerializer.INSTANCE, 0);
            case 13:
                return new y90.d_2(SectionRawBlockSerializer.INSTANCE, 0);
            case 14:
                return new y90.d_2(SunMoonItemSerializer.INSTANCE, 0);
            case 15:
                return new y90.d_2(TimingItemSerializer.serializer, 0);
            case 16:
                return new y90.d_2(LorsanixDetailRawCardSerializer.INSTANCE, 0);
            case 17:
                return new y90.d_2(TitleComponentSerializer.INSTANCE, 0);
            case 18:
                return new y90.d_2(UpcomingEventItemSerializer.INSTANCE, 0);
            case 19:
                return new y90.d_2(y90.s1_2.a, 0);
            case 20:
                return new y90.d_2(UpcomingEventGroupSerializer.serializer, 0);
            case 21:
                return new y90.d_2(y90.s1_2.a, 0);
            case 22:
                return new y90.d_2(FilterStateStyleV0Serializer.INSTANCE, 0);
            case 23:
                return new y90.g0_2(y90.s1_2.a, y90.s1_2.a, 1);
            case 24:
                return new y90.d_2(PanelStyleV0Serializer.INSTANCE, 0);
            case 25:
                return new y90.g0_2(y90.s1_2.a, y90.s1_2.a, 1);
            case 26:
                return new y90.g0_2(y90.s1_2.a, y90.s1_2.a, 1);
            case 27:
                return new y90.g0_2(y90.s1_2.a, y90.s1_2.a, 1);
            case 28:
                return new y90.g0_2(y90.s1_2.a, y90.s1_2.a, 1);
            // Reached by every unlisted index, negatives and anything above 28 included, returning
            // the Membership wrapper instead of throwing.
            default:
                return new y90.d_2(Membership.INSTANCE, 0);
        }
    }
}
