/*
 * Captures the arguments of DialogComponents.MessageDialog and replays that call when invoked with
 * a composer, returning Unit. The fields follow MessageDialog's parameter order, so invoke passes
 * them straight through.
 */
package app.components;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import composable.ComposableLambda;

public final class SparkleSizeAction implements Function2{
    public final String title;
    public final Function0 onDismiss;
    public final ComposableLambda content;
    public final Modifier modifier;
    public final int maxWidth;
    public final String confirmText;
    public final String dismissText;
    public final String message;
    public final int changed;
    public final int changed2;

     public SparkleSizeAction(String title, Function0 onDismiss, ComposableLambda content, Modifier modifier, int maxWidth,String confirmText, String dismissText, String message,int changed, int changed2) {
        this.title = title;
        this.onDismiss = onDismiss;
        this.content = content;
        this.modifier = modifier;
        this.maxWidth = maxWidth;
         this.confirmText = confirmText;
         this.dismissText = dismissText;
         this.message = message;
        this.changed = changed;
        this.changed2 = changed2;
    }

    public final Object invoke(Object composer, Object forceRecomposition) {
        // Only changed has bit 1 OR-ed in and goes through updateChangedFlags. changed2 is passed
        // raw, unlike SparkleFitAction and SparkleAnimationAction, which convert both masks. For
        // example, changed 2 becomes updateChangedFlags(3).
        DialogComponents.MessageDialog(this.title, this.onDismiss, this.content, this.modifier, this.maxWidth, this.confirmText, this.dismissText, this.message, (Composer) composer, ComposeUtils.updateChangedFlags(this.changed | 1), this.changed2);
        return Unit.a;
    }
}
