/*
 * Turns the place-order JSON held by a PujaPaymentGateway screen into a PlaceOrderResponse. When
 * that works, it starts payment through the PaymentViewModel in the captured scope. create and
 * invoke copy the captured values into a fresh instance and run its body once, and the body does
 * not suspend.
 */
package app.puja2;

import com.fennevia.common.navigation.Screen;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

import app.payment.PlaceOrderResponse;

import app.payment2.PaymentViewModel;

public final class PlaceOrderResponseLoader extends a80.h implements Function2 {

    public final Screen.PujaPaymentGateway gateway;

    public final PaymentViewModel viewModel;

    public final CoroutineScope scope;

    public PlaceOrderResponseLoader(Screen.PujaPaymentGateway pujaPaymentGateway, PaymentViewModel paymentViewModel, CoroutineScope coroutineScope, Continuation continuation) {
        super(2, continuation);
        this.gateway = pujaPaymentGateway;
        this.viewModel = paymentViewModel;
        this.scope = coroutineScope;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PlaceOrderResponseLoader(this.gateway, this.viewModel, this.scope, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PlaceOrderResponseLoader placeOrderResponseLoader = (PlaceOrderResponseLoader) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.a;
        placeOrderResponseLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object objWrapThrowable;
        z70.a_2 coroutineSingletons = z70.a_2.COROUTINE_SUSPENDED;
        gb0.c_2.N($result);
        String placeOrderResponseJson = this.gateway.getPlaceOrderResponseJson();
        z90.u_2 jsonFormat = PaymentGatewayScreenKt.defaultScreenKey;
        PlaceOrderResponse placeOrderResponse = null;
        // Decoding is tried only when StringsKt.T returns false for the JSON. Otherwise the
        // response stays null and no payment starts.
        if (!StringsKt.T(placeOrderResponseJson)) {
            try {
                v70.s_2 resultCompanion = v70.u_2.b;
                z90.d_2 json = PaymentGatewayScreenKt.defaultScreenKey;
                json.getClass();
                // Decodes with the z90.d_2 held in PaymentGatewayScreenKt.defaultScreenKey, using
                // the PlaceOrderResponse serializer.
                objWrapThrowable = (PlaceOrderResponse) json.b(PlaceOrderResponse.Companion.serializer(), placeOrderResponseJson);
            } catch (Throwable th) {
                v70.s_2 resultCompanion2 = v70.u_2.b;
                objWrapThrowable = gb0.c_2.n(th);
            }
            // Any value that is a v70.t_2 is mapped to null, so only a decoded PlaceOrderResponse
            // reaches the payment call.
            placeOrderResponse = (PlaceOrderResponse) (objWrapThrowable instanceof v70.t_2 ? null : objWrapThrowable);
        }
        if (placeOrderResponse != null) {
            // Payment starts with the fixed source tag "puja" and false. The three nulls and the
            // trailing 504 are passed as given.
            PaymentViewModel.startPayment(this.viewModel, this.scope, placeOrderResponse, "puja", false, null, null, null, 504);
        }
        return Unit.a;
    }
}
