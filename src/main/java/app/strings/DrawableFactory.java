/*
 * Builds, on each invoke, a new IconSet for one of thirty image resources chosen by index. Each
 * IconSet pairs a key of the form drawable: plus the file's base name with a collection made by
 * e1_2.b from one ResourceFileEntry; that entry carries o0_2.a, the resource path under the
 * composeResources drawable directory, and -1L twice. Nothing is cached, so repeated invokes of
 * the same factory return distinct but identically built objects.
 */
package app.strings;

import app.work2.IconSet;
import app.work2.ResourceFileEntry;
import kotlin.collections.e1_2;
import kotlin.collections.o0_2;
import kotlin.jvm.functions.Function0;

public final class DrawableFactory implements Function0 {
    /**
     * Fixed at construction; it alone decides which resource invoke returns, and the same index
     * always yields the same key and path.
     */
    public final /* synthetic */ int index;

    /**
     * No bounds check is made here; any int is accepted and only resolved when invoke runs.
     */
    public /* synthetic */ DrawableFactory(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            // Case numbers are positions, not a sorted order: ic_launcher sits at 5 between
            // ic_stat_chakra and ic_stat_coins, so renumbering a case changes the icon that an
            // existing index produces.
            case 0:
                // The key drops the file extension; here drawable:ic_reels_swipe_up maps to
                // ic_reels_swipe_up.xml, so xml, png and webp files all share one key shape.
                return new IconSet("drawable:ic_reels_swipe_up", e1_2.b(new ResourceFileEntry(o0_2.a, "composeResources/com.fennevia.common.generated.resources/drawable/ic_reels_swipe_up.xml", -1L, -1L)));
            case 1:
                // The two -1L arguments are the same in all thirty entries, so only the key and
                // the path vary between cases.
                return new IconSet("drawable:ic_referral_flag", e1_2.b(new ResourceFileEntry(o0_2.a, "composeResources/com.fennevia.common.generated.resources/drawable/ic_referral_flag.png", -1L, -1L)));
            case 2:
                return new IconSet("drawable:ic_startup_india", e1_2.b(new ResourceFileEntry(o0_2.a, "composeResources/com.fennevia.common.generated.resources/drawable/ic_startup_india.png", -1L, -1L)));
            case 3:
                return new IconSet("drawable:ic_stat_calendar", e1_2.b(new ResourceFileEntry(o0_2.a, "composeResources/com.fennevia.common.generated.resources/drawable/ic_stat_calendar.xml", -1L, -1L)));
            case 4:
                return new IconSet("drawable:ic_stat_chakra", e1_2.b(new ResourceFileEntry(o0_2.a, "composeResources/com.fennevia.common.generated.resources/drawable/ic_stat_chakra.xml", -1L, -1L)));
            case 5:
                return new IconSet("drawable:ic_launcher", e1_2.b(new ResourceFileEntry(o0_2.a, "composeResources/com.fennevia.common.generated.resources/drawable/ic_launcher.png", -1L, -1L)));
            case 6:
                return new IconSet("drawable:ic_stat_coins", e1_2.b(new ResourceFileEntry(o0_2.a, "composeResources/com.fennevia.common.generated.resources/drawable/ic_stat_coins.xml", -1L, -1L)));
            case 7:
                return new IconSet("drawable:ic_sunrise", e1_2.b(new ResourceFileEntry(o0_2.a, "composeResources/com.fennevia.common.generated.resources/drawable/ic_sunrise.png", -1L, -1L)));
            case 8:
                return new IconSet("drawable:ic_sunset", e1_2.b(new ResourceFileEntry(o0_2.a, "composeResources/com.fennevia.common.generated.resources/drawable/ic_sunset.png", -1L, -1L)));
            case 9:
                // Not every key uses an ic_ or img_ prefix: gift_tag, info and menu_burger keep
                // their bare file names.
                return new IconSet("drawable:gift_tag", e1_2.b(new ResourceFileEntry(o0_2.a, "composeResources/com.fennevia.common.generated.resources/drawable/gift_tag.xml", -1L, -1L)));
            case 10:
                return new IconSet("drawable:ic_tick", e1_2.b(new ResourceFileEntry(o0_2.a, "composeResources/com.fennevia.common.generated.resources/drawable/ic_tick.png", -1L, -1L)));
            case 11:
                return new IconSet("drawable:img_ashirwad_box", e1_2.b(new ResourceFileEntry(o0_2.a, "composeResources/com.fennevia.common.generated.resources/drawable/img_ashirwad_box.png", -1L, -1L)));
            // Example: index 12 yields key drawable:img_bell backed by img_bell.webp; only the
            // path reveals the file format.
            case 12:
                return new IconSet("drawable:img_bell", e1_2.b(new ResourceFileEntry(o0_2.a, "composeResources/com.fennevia.common.generated.resources/drawable/img_bell.webp", -1L, -1L)));
            case 13:
                return new IconSet("drawable:img_interaction_mandala", e1_2.b(new ResourceFileEntry(o0_2.a, "composeResources/com.fennevia.common.generated.resources/drawable/img_interaction_mandala.png", -1L, -1L)));
            case 14:
                return new IconSet("drawable:img_mandir_praying_glow", e1_2.b(new ResourceFileEntry(o0_2.a, "composeResources/com.fennevia.common.generated.resources/drawable/img_mandir_praying_glow.webp", -1L, -1L)));
            case 15:
                return new IconSet("drawable:img_mandir_praying_hands", e1_2.b(new ResourceFileEntry(o0_2.a, "composeResources/com.fennevia.common.generated.resources/drawable/img_mandir_praying_hands.webp", -1L, -1L)));
            // ic_launcher_small at 16 is separate from ic_launcher at 5; the two keys differ and
            // point to different png files.
            case 16:
                return new IconSet("drawable:ic_launcher_small", e1_2.b(new ResourceFileEntry(o0_2.a, "composeResources/com.fennevia.common.generated.resources/drawable/ic_launcher_small.png", -1L, -1L)));
            case 17:
                return new IconSet("drawable:img_mandir_setup_loading", e1_2.b(new ResourceFileEntry(o0_2.a, "composeResources/com.fennevia.common.generated.resources/drawable/img_mandir_setup_loading.webp", -1L, -1L)));
            case 18:
                return new IconSet("drawable:img_own_god_bg", e1_2.b(new ResourceFileEntry(o0_2.a, "composeResources/com.fennevia.common.generated.resources/drawable/img_own_god_bg.webp", -1L, -1L)));
            case 19:
                return new IconSet("drawable:img_own_god_frames", e1_2.b(new ResourceFileEntry(o0_2.a, "composeResources/com.fennevia.common.generated.resources/drawable/img_own_god_frames.webp", -1L, -1L)));
            case 20:
                return new IconSet("drawable:img_ringtone_set_badge", e1_2.b(new ResourceFileEntry(o0_2.a, "composeResources/com.fennevia.common.generated.resources/drawable/img_ringtone_set_badge.webp", -1L, -1L)));
            // Entries are not grouped by prefix; ic_api_failure at 21 sits among img_ entries, so
            // look entries up by key rather than by position in the switch.
            case 21:
                return new IconSet("drawable:ic_api_failure", e1_2.b(new ResourceFileEntry(o0_2.a, "composeResources/com.fennevia.common.generated.resources/drawable/ic_api_failure.xml", -1L, -1L)));
            case 22:
                return new IconSet("drawable:img_status_set", e1_2.b(new ResourceFileEntry(o0_2.a, "composeResources/com.fennevia.common.generated.resources/drawable/img_status_set.webp", -1L, -1L)));
            case 23:
                return new IconSet("drawable:img_temple_arch", e1_2.b(new ResourceFileEntry(o0_2.a, "composeResources/com.fennevia.common.generated.resources/drawable/img_temple_arch.png", -1L, -1L)));
            case 24:
                return new IconSet("drawable:img_wallpaper_set", e1_2.b(new ResourceFileEntry(o0_2.a, "composeResources/com.fennevia.common.generated.resources/drawable/img_wallpaper_set.webp", -1L, -1L)));
            case 25:
                return new IconSet("drawable:info", e1_2.b(new ResourceFileEntry(o0_2.a, "composeResources/com.fennevia.common.generated.resources/drawable/info.png", -1L, -1L)));
            case 26:
                return new IconSet("drawable:menu_burger", e1_2.b(new ResourceFileEntry(o0_2.a, "composeResources/com.fennevia.common.generated.resources/drawable/menu_burger.png", -1L, -1L)));
            case 27:
                return new IconSet("drawable:ic_location_map", e1_2.b(new ResourceFileEntry(o0_2.a, "composeResources/com.fennevia.common.generated.resources/drawable/ic_location_map.png", -1L, -1L)));
            // Index 28 is the last explicit case; this story background and the one in the default
            // are the only two entries sharing that file-name prefix.
            case 28:
                return new IconSet("drawable:lanvomex_story_bg", e1_2.b(new ResourceFileEntry(o0_2.a, "composeResources/com.fennevia.common.generated.resources/drawable/lanvomex_story_bg.webp", -1L, -1L)));
            // The default catches index 29 and every value outside 0 to 28, negatives included, so
            // an out-of-range index yields the mantra background instead of throwing.
            default:
                return new IconSet("drawable:lanvomex_story_mantra_bg", e1_2.b(new ResourceFileEntry(o0_2.a, "composeResources/com.fennevia.common.generated.resources/drawable/lanvomex_story_mantra_bg.webp", -1L, -1L)));
        }
    }
}
