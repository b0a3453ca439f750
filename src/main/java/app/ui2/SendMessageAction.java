/*
 * Function0 that, when invoked, shares its stored message through ShareHelper.shareText and
 * returns Unit.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.ui6.ShareHelper;

public final class SendMessageAction implements Function0 {

    public final int kind;
    public final String message;
    public final ShareHelper target;

    public SendMessageAction(ShareHelper target, String message, int kind) {
        this.kind = kind;
        this.target = target;
        this.message = message;
    }

    @Override
    public final Object invoke() {
        // All three arms make the same call, so kind changes nothing about what invoke does.
        switch (this.kind) {
            case 0:
                this.target.shareText(this.message);
                return Unit.INSTANCE;
            case 1:
                this.target.shareText(this.message);
                return Unit.INSTANCE;
            default:
                this.target.shareText(this.message);
                return Unit.INSTANCE;
        }
    }
}
