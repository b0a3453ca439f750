/*
 * Sends MandirAnalytics.trackStoryImpression for the PhotoDarshanComponent it is called with,
 * filling gaps with fixed fallbacks. The god comes from godState and the selection Set from
 * selectionState at call time, so the event reflects their current values, not those at
 * construction. Variant 0 and every other variant differ only in which holder class they read
 * first; the event is built the same way in both.
 */
package app.mandir;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import app.mandir2.DarshanInfo;
import app.mandir2.PhotoDarshanComponent;
import mandir.network.response.God;
import analytics.mandir.MandirAnalytics;

public final class ScreenTitleMapper implements Function1 {
    public final int variant;
    public final MandirAnalytics analytics;
    /**
     * Passed unchanged as the third argument of trackStoryImpression.
     */
    public final boolean flag;
    public final r2.z0_2 godState;
    public final r2.z0_2 selectionState;

    public ScreenTitleMapper(MandirAnalytics mandirAnalytics, boolean flag, r2.z0_2 godState, r2.z0_2 selectionState, int variant) {
        this.variant = variant;
        this.analytics = mandirAnalytics;
        this.flag = flag;
        this.godState = godState;
        this.selectionState = selectionState;
    }

    @Override
    public final Object invoke(Object componentArg) {
        switch (this.variant) {
            case 0: {
                PhotoDarshanComponent photoDarshanComponent = (PhotoDarshanComponent) componentArg;
                // Read only to load the holder class.
                v70.x_2 key = ConnectivityKeys.key;
                boolean flag = this.flag;
                // godState must hold a God or null; the cast throws for anything else.
                God god = (God) this.godState.getValue();
                String name;
                String id;
                DarshanInfo info;
                String text;
                // The name falls back to "Default" when god or its name is null or the name is
                // blank, so "  " also becomes "Default". The id falls back to lowercase "default"
                // only when god or id is null. The text is darshanInfo.text, or "" when the
                // component, its darshanInfo or the text is null. Example: a god named "Ganesha"
                // with a null id gives "Ganesha" and "default".
                this.analytics.trackStoryImpression(
                        (god == null || (name = god.name) == null || StringsKt.isBlank(name)) ? "Default" : name,
                        (god == null || (id = god.id) == null) ? "default" : id,
                        flag,
                        (Set) this.selectionState.getValue(),
                        (photoDarshanComponent == null || (info = photoDarshanComponent.darshanInfo) == null || (text = info.text) == null) ? "" : text);
                return Unit.INSTANCE;
            }
            default: {
                PhotoDarshanComponent photoDarshanComponent = (PhotoDarshanComponent) componentArg;
                // Read only to load the holder class.
                v70.x_2 brush = MandirHomeScreenKt.PRIMARY_BRUSH;
                boolean flag = this.flag;
                God god = (God) this.godState.getValue();
                String name;
                String id;
                DarshanInfo info;
                String text;
                this.analytics.trackStoryImpression(
                        (god == null || (name = god.name) == null || StringsKt.isBlank(name)) ? "Default" : name,
                        (god == null || (id = god.id) == null) ? "default" : id,
                        flag,
                        (Set) this.selectionState.getValue(),
                        (photoDarshanComponent == null || (info = photoDarshanComponent.darshanInfo) == null || (text = info.text) == null) ? "" : text);
                return Unit.INSTANCE;
            }
        }
    }
}
