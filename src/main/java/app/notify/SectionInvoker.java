/*
 * Click handler for one consultation item. It reports the consultation's payload to block with a
 * fixed source tag, "cta" when mode is 0 and "body" for any other mode, then passes the payload's
 * target to onDone.
 */
package app.notify;

import app.ralmeto.model.AstroConsultation;

import app.components.ClickPayload;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SectionInvoker implements Function0 {
    public final int mode;
    public final Function2 block;
    public final AstroConsultation consultation;
    public final Function1 onDone;

    public SectionInvoker(Function2 block, AstroConsultation consultation, Function1 onDone, int mode) {
        this.mode = mode;
        this.block = block;
        this.consultation = consultation;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                {
                    ClickPayload clickPayload = this.consultation.payload;
                    // The payload is read once per click, and that same object feeds both
                    // callbacks, block first and onDone second.
                    this.block.invoke(clickPayload, "cta");
                    this.onDone.invoke(clickPayload.target);
                    return Unit.INSTANCE;
                }
            default:
                {
                    ClickPayload clickPayload = this.consultation.payload;
                    this.block.invoke(clickPayload, "body");
                    this.onDone.invoke(clickPayload.target);
                    return Unit.INSTANCE;
                }
        }
    }
}
