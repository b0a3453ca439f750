/*
 * Captures the arguments of one of two composable calls and replays them when invoked with a
 * Composer and an Integer. The constructor used fixes classId: 0 calls
 * PujaComposables.ParticipateButton and 1 calls AppHelpers.iconMediaRow. The Object-typed fields
 * onClick, colors and icon hold different types in each shape, and invoke casts them back to the
 * types its branch expects. A field filled by the other shape's constructor would therefore fail
 * at those casts.
 */
package app.puja.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import app.astro.ui.AppHelpers;
import app.navigation2.MediaComponent;

public final class ButtonLambda implements Function2 {
    /**
     * Set to 0 by the first constructor and 1 by the second; any value other than 0 would take the
     * iconMediaRow branch.
     */
    public final int classId;
    public final String label;
    public final Object onClick;
    public final Modifier modifier;
    public final boolean isPrimary;
    public final float text;
    public final Object colors;
    public final long timeMillis;
    public final Object icon;
    /**
     * Stored changed flags; invoke ORs in bit 1 before passing them to N, so a stored 6 reaches N
     * as 7 and a stored 7 stays 7.
     */
    public final int changedBits;
    public final int defaultBits;

    /**
     * Builds the classId 0 shape: onClick gets a Function0, colors an m3.t_2 and icon a t3.f_2,
     * which are exactly the types the first branch casts to.
     */
    public ButtonLambda(String label, Function0 onClick, Modifier modifier, boolean isPrimary, float text, m3.t_2 colors, long timeMillis, t3.f_2 icon, int changedBits, int defaultBits) {
        this.classId = 0;
        this.label = label;
        this.onClick = onClick;
        this.modifier = modifier;
        this.isPrimary = isPrimary;
        this.text = text;
        this.colors = colors;
        this.timeMillis = timeMillis;
        this.icon = icon;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                {
                    Function0 function0 = (Function0) this.onClick;
                    m3.t_2 colors = (m3.t_2) this.colors;
                    t3.f_2 iconPainter = (t3.f_2) this.icon;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    // The flag handling matches the other branch: bit 1 is ORed in before N, and
                    // defaultBits reaches ParticipateButton as stored.
                    int iN = r2.i_2.N(changedBits | 1);
                    PujaComposables.ParticipateButton(this.label, function0, this.modifier, this.isPrimary, this.text, colors, this.timeMillis, iconPainter, composer, iN, this.defaultBits);
                    return Unit.INSTANCE;
                }
            default:
                {
                    MediaComponent bannerItem = (MediaComponent) this.onClick;
                    String str = (String) this.colors;
                    Function2 function2 = (Function2) this.icon;
                    Composer composer2 = (Composer) obj;
                    ((Integer) obj2).getClass();
                    int changedBits = r2.i_2.N(this.changedBits | 1);
                    // Only the changed flags go through N; the default mask is passed on as is.
                    int defaultBits = this.defaultBits;
                    // The float text and long timeMillis reach iconMediaRow in the opposite order
                    // from ParticipateButton, with the long first, so the two call sites are not
                    // interchangeable.
                    AppHelpers.iconMediaRow(bannerItem, this.label, this.modifier, this.isPrimary, str, this.timeMillis, this.text, function2, composer2, changedBits, defaultBits);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * The classId 1 constructor, for iconMediaRow. onClick holds the MediaComponent, colors holds a
     * String and icon holds a Function2.
     */
    public ButtonLambda(MediaComponent bannerItem, String label, Modifier modifier, boolean isPrimary, String colors, long timeMillis, float text, Function2 icon, int changedBits, int defaultBits) {
        this.classId = 1;
        this.onClick = bannerItem;
        this.label = label;
        this.modifier = modifier;
        this.isPrimary = isPrimary;
        this.colors = colors;
        this.timeMillis = timeMillis;
        this.text = text;
        this.icon = icon;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }
}
