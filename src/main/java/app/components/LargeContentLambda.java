/*
 * Captures the twenty-two arguments of TaskPillKt.MandirTaskPill plus three changed masks, and
 * replays the call when given a Composer. The constructor's parameter order matches the call's
 * argument order, so a new parameter must go in at the same position in both. The kind field
 * chooses a switch branch, yet both branches pass identical values in identical positions.
 */
package app.components;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import app.navigation2.TextComponent;
import input.InputState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class LargeContentLambda implements Function2 {
    public final boolean $active;
    public final String $badge;
    public final String $caption;
    public final InputState $footer;
    public final String $leading;
    public final Function0 $onAction;
    public final Function0 $onDismiss;
    public final Function0 $onExpand;
    public final Function0 $onLongPress;
    public final Function0 $onTap;
    public final TextComponent $painter;
    public final String $secondary;
    public final TextComponent $subtitle;
    public final String $tag;
    public final Modifier $text;
    public final boolean $title;
    public final String $trailing;
    public final TextComponent $visible;
    public final TextComponent $weight;
    /**
     * These three boxed fields are stored and passed on as objects, so a null is not unboxed in
     * this class.
     */
    public final Integer $config;
    public final Boolean $enabled;
    public final Float $progress;
    /**
     * change1 gets bit 0 and goes through updateChangedFlags, change2 goes through
     * updateChangedFlags unchanged, and change3 is passed raw.
     */
    public final int change1;
    public final int change2;
    public final int change3;
    public final int kind;

    /**
     * kind is the last parameter but is assigned first. It only chooses the branch in invoke and
     * is never passed to MandirTaskPill.
     */
    public LargeContentLambda(final String $leading, final String $secondary, final String $badge, final TextComponent $visible, final TextComponent $painter, final String $tag, final Integer $config, final Modifier $text, final Function0 $onTap, final Boolean $enabled, final Function0 $onLongPress, final Function0 $onDismiss, final Float $progress, final boolean $title, final Function0 $onExpand, final boolean $active, final TextComponent $weight, final TextComponent $subtitle, final String $caption, final String $trailing, final Function0 $onAction, final InputState $footer, final int change1, final int change2, final int change3, final int type) {
        this.kind = type;
        this.$leading = $leading;
        this.$secondary = $secondary;
        this.$badge = $badge;
        this.$visible = $visible;
        this.$painter = $painter;
        this.$tag = $tag;
        this.$config = $config;
        this.$text = $text;
        this.$onTap = $onTap;
        this.$enabled = $enabled;
        this.$onLongPress = $onLongPress;
        this.$onDismiss = $onDismiss;
        this.$progress = $progress;
        this.$title = $title;
        this.$onExpand = $onExpand;
        this.$active = $active;
        this.$weight = $weight;
        this.$subtitle = $subtitle;
        this.$caption = $caption;
        this.$trailing = $trailing;
        this.$onAction = $onAction;
        this.$footer = $footer;
        this.change1 = change1;
        this.change2 = change2;
        this.change3 = change3;
    }

    /**
     * The Integer argument is only cast and unboxed, so a wrong type throws ClassCastException and
     * null throws NullPointerException.
     */
    @Override
    public final Object invoke(final Object o, final Object o2) {
        int n;
        int n2;
        int n3;
        switch (this.kind) {
            case 0: {
                final Composer composer = (Composer)o;
                ((Integer)o2).intValue();
                n = ComposeUtils.updateChangedFlags(this.change1 | 0x1);
                n2 = ComposeUtils.updateChangedFlags(this.change2);
                n3 = this.change3;
                // change1 has bit 0 set before updateChangedFlags sees it; for example, 4 becomes
                // 5, and 5 stays 5.
                TaskPillKt.MandirTaskPill(this.$leading, this.$secondary, this.$badge, this.$visible, this.$painter, this.$tag, this.$config, this.$text, this.$onTap, this.$enabled, this.$onLongPress, this.$onDismiss, this.$progress, this.$title, this.$onExpand, this.$active, this.$weight, this.$subtitle, this.$caption, this.$trailing, this.$onAction, this.$footer, composer, n, n2, n3);
                return Unit.INSTANCE;
            }
            default: {
                final Composer composer2 = (Composer)o;
                ((Integer)o2).intValue();
                // The local names are swapped compared with case 0, but the values land in the
                // same argument slots: updated change1, updated change2, then raw change3.
                n3 = ComposeUtils.updateChangedFlags(this.change1 | 0x1);
                n2 = ComposeUtils.updateChangedFlags(this.change2);
                n = this.change3;
                TaskPillKt.MandirTaskPill(this.$leading, this.$secondary, this.$badge, this.$visible, this.$painter, this.$tag, this.$config, this.$text, this.$onTap, this.$enabled, this.$onLongPress, this.$onDismiss, this.$progress, this.$title, this.$onExpand, this.$active, this.$weight, this.$subtitle, this.$caption, this.$trailing, this.$onAction, this.$footer, composer2, n3, n2, n);
                return Unit.INSTANCE;
            }
        }
    }
}
