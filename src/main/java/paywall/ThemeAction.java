/*
 * Stores a MediaComponent and a label. When invoked with a composer, it draws
 * PaywallSectionHeaderV1.sectionHeaderLabel again with them and the fixed value 49 through
 * r2.i_2.N. Both kind branches are identical.
 */
package paywall;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.components.MediaComponent;

public final class ThemeAction implements Function2 {

    public final MediaComponent media;
    public final String label;
    public final int kind;

    /**
     * Only the last int sets kind. The third argument is not stored.
     */
    public ThemeAction(MediaComponent mediaComponent, String str, int i, int i2) {
        kind = i2;
        media = mediaComponent;
        label = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int flags = ((Integer) obj2).intValue();
        switch (kind) {
            case 0:
                PaywallSectionHeaderV1.sectionHeaderLabel(media, label, (r2.o_2) obj, r2.i_2.N(49));
                return Unit.INSTANCE;
            default:
                PaywallSectionHeaderV1.sectionHeaderLabel(media, label, (r2.o_2) obj, r2.i_2.N(49));
                return Unit.INSTANCE;
        }
    }
}
