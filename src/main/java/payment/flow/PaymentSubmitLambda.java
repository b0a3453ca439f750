/*
 * Suspend lambda that writes placeOrderId into a v6.a_2 under the owner's tokenKey by calling its
 * e method. Its two kinds run the same steps, and create keeps the kind, mapping 0 to 0 and every
 * other value to 1. invoke builds a fresh copy whose result field holds the v6.a_2 argument and
 * then runs that copy's body, which reads the object back from result. The body never suspends.
 */
package payment.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class PaymentSubmitLambda extends a80.h implements Function2 {

    public Object result;

    public final int kind;

    public final FcmTokenHandler owner;

    public final String placeOrderId;

    /**
     * kind is the last argument; the continuation goes to the superclass together with the arity
     * 2.
     */
    public PaymentSubmitLambda(FcmTokenHandler owner, String placeOrderId, Continuation continuation, int kind) {

        this.kind = kind;

        this.owner = owner;

        this.placeOrderId = placeOrderId;

        super(2, continuation);

    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (kind) {
            case 0:
                String str = this.placeOrderId;
                PaymentSubmitLambda paymentSubmitLambda = new PaymentSubmitLambda(owner, str, continuation, 0);
                // The argument is kept in result, and invokeSuspend later reads it and casts it to
                // v6.a_2. The body therefore relies on running on an instance made by create.
                paymentSubmitLambda.result = obj;
                return paymentSubmitLambda;
            default:
                String str2 = this.placeOrderId;
                PaymentSubmitLambda paymentSubmitLambda2 = new PaymentSubmitLambda(owner, str2, continuation, 1);
                paymentSubmitLambda2.result = obj;
                return paymentSubmitLambda2;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        PaymentSubmitLambda paymentSubmitLambda;

        int i = this.kind;

        v6.a_2 mutablePreferences = (v6.a_2) obj;

        Continuation continuation = (Continuation) obj2;

        switch (i) {

            case 0:

                paymentSubmitLambda = (PaymentSubmitLambda) create(mutablePreferences, continuation);

                Unit unit = Unit.a;

                // The copy runs, and Unit is returned whatever the body yields.
                paymentSubmitLambda.invokeSuspend(unit);

                return unit;

            default:

                paymentSubmitLambda = (PaymentSubmitLambda) create(mutablePreferences, continuation);

                Unit unit2 = Unit.a;

                paymentSubmitLambda.invokeSuspend(unit2);

                return unit2;

        }

    }

    @Override
    public final Object invokeSuspend(Object $result) {
        int i = this.kind;
        String str = this.placeOrderId;
        FcmTokenHandler fcmTokenHandler = this.owner;
        switch (i) {
            case 0:
                v6.a_2 mutablePreferences = (v6.a_2) this.result;
                z70.a_2 coroutineSingletons = z70.a_2.COROUTINE_SUSPENDED;
                gb0.c_2.N($result);
                // tokenKey is read from the owner each time the body runs, and the value written
                // is the captured placeOrderId.
                mutablePreferences.e(fcmTokenHandler.tokenKey, str);
                break;
            default:
                v6.a_2 mutablePreferences2 = (v6.a_2) this.result;
                z70.a_2 coroutineSingletons2 = z70.a_2.COROUTINE_SUSPENDED;
                gb0.c_2.N($result);
                mutablePreferences2.e(fcmTokenHandler.tokenKey, str);
                break;
        }
        return Unit.a;
    }
}
