/*
 * A three-argument suspend lambda with two kinds over one PaywallViewModel2. invoke ignores its
 * first two arguments, builds a fresh instance of the same kind on the given continuation, and
 * runs it at once with Unit. Kind 0 returns whether the owner's charge type is in
 * subscriptionTypes, and always false for a live order. Any other kind returns the owner's
 * service_ff_type parameter for a live order and an empty string otherwise. Both kinds first pass
 * the incoming result to PujaUiUtils.throwIfFailed.
 */
package paywall3;

import app.puja.common.PujaUiUtils;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import functions.ActionCallback;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ServiceFlagCheck extends SuspendLambda implements ActionCallback {



    public final PaywallViewModel2 owner;


    public final int kind;


    public ServiceFlagCheck(PaywallViewModel2 owner, Continuation continuation, int kind) {
        // Arity 3 matches the three arguments invoke receives.
        super(3, continuation);
        this.kind = kind;


        this.owner = owner;
    }



    @Override
    public final Object invoke(Object first, Object second, Object third) {
        Continuation continuation = (Continuation) third;
        switch (this.kind) {
            case 0:
                // A new instance is bound to each caller's continuation, so instances are not
                // shared between calls.
                return new ServiceFlagCheck(this.owner, continuation, 0).invokeSuspend(Unit.INSTANCE);
            default:
                return new ServiceFlagCheck(this.owner, continuation, 1).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        PaywallViewModel2 owner = this.owner;

        switch (this.kind) {

            // Whether the charge type is a subscription type, never for live orders
            case 0: {
                PujaUiUtils.throwIfFailed(result);
                boolean enabled;
                // The live-order check comes first, so getChargeType is not consulted for live
                // orders.
                if (!PaywallViewModel2.isLiveOrder(owner)) {
                    enabled = PaywallViewModel2.subscriptionTypes.contains(owner.getChargeType());
                } else {
                    enabled = false;
                }
                return enabled;
            }



            default: {

                PujaUiUtils.throwIfFailed(result);

                // For a non-live order the result is always the empty string.
                return PaywallViewModel2.isLiveOrder(owner) ? owner.getParam("service_ff_type") : "";
            }
        }
    }
}
