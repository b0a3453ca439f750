/*
 * Calls DralaRixScreensKt.addonSection again with the captured section, content, onClick, footer,
 * scope and changedBits, plus the composer passed as the first argument. Both kind branches make
 * the same call, so kind has no effect on the result. The last argument is updateChangedFlags
 * applied to defaultBits with bit 0 set. The second invoke argument is never read, and the call
 * returns Unit.
 */
package app.cart.addon;

import androidx.compose.runtime.Composer;
import app.compose4.ComposeUtils;
import dralarix.model.CartAddOnSection;
import functions.AnimatedPaymentContent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DralaRixFaqWrapper implements Function2 {



    public final int kind;
    /**
     * Holds the add-on section, which is passed as the first argument to addonSection.
     */
    public final CartAddOnSection modifier;
    public final Function2 content;
    public final Function1 onClick;

    public final Function2 footer;
    public final AnimatedPaymentContent scope;
    /**
     * Passed positionally before the composer, not merged into the flags.
     */
    public final int changedBits;

    /**
     * Has bit 0 set before updateChangedFlags. For example, defaultBits 6 becomes 7.
     */
    public final int defaultBits;



    public DralaRixFaqWrapper(CartAddOnSection section, Function2 content,

        Function1 onClick, Function2 footer,

        AnimatedPaymentContent scope,

        int changedBits,

        int defaultBits,
        
        int kind) {

        this.kind = kind;

      
        this.modifier = section;
        this.content = content;
        this.onClick = onClick;
        this.footer = footer;
        this.scope = scope;

        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }



    @Override
    public final Object invoke(Object first, Object second) {




        switch (this.kind) {
  



            case 0: {
                Composer composer = (Composer) first;

                DralaRixScreensKt.addonSection(this.modifier, this.content, this.onClick, this.footer, this.scope, this.changedBits, composer, ComposeUtils.updateChangedFlags(this.defaultBits | 1));
                return Unit.INSTANCE;
            }








            default: {
                Composer composer = (Composer) first;



                DralaRixScreensKt.addonSection(this.modifier, this.content, this.onClick, this.footer, this.scope, this.changedBits, composer,

                        ComposeUtils.updateChangedFlags(this.defaultBits | 1));
                return Unit.INSTANCE;
            }






        }
    }
}
