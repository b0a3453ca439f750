/*
 * Handles each DownloadState that a flow emits for CheckoutViewModel. A success result is
 * unwrapped into a CartState and passed to handleCartUpdate along with the size of the shared item
 * list. Kind 0 also pushes any other state into the owner's stateFlow, while every other kind
 * drops it.
 */
package app.checkout;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import teltaza.data.CartState;

import app.ui6.ApiStateSuccess;
import app.ui6.DownloadState;

public final class ResponseCollector implements FlowCollector {
    /**
     * Selects the emit branch: 0 also publishes non-success states, and any other value ignores
     * them.
     */
    public final int kind;
    public final CheckoutViewModel owner;
    /**
     * The list is read only through size(), so the count sent is the list size at the moment of
     * each emission.
     */
    public final ArrayList items;

    public ResponseCollector(CheckoutViewModel checkoutViewModel, ArrayList arrayList, int kind) {
        this.kind = kind;
        this.owner = checkoutViewModel;
        this.items = arrayList;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                DownloadState apiState = (DownloadState) obj;
                if (apiState instanceof ApiStateSuccess) {
                    CartState cartState = (CartState) ((ApiStateSuccess) apiState).data;
                    CheckoutViewModel this$0 = this.owner;
                    // The item count is taken now, so items added after collection started are
                    // counted too.
                    int itemCount = this.items.size();
                    CheckoutViewModel.handleCartUpdate(this$0, cartState, itemCount);
                    return Unit.INSTANCE;
                }
                // Loading or error states reach the UI unchanged through stateFlow; only success
                // goes through handleCartUpdate.
                this.owner.stateFlow.setValue(apiState);
                return Unit.INSTANCE;
            default:
                DownloadState apiState2 = (DownloadState) obj;
                if (apiState2 instanceof ApiStateSuccess) {
                    CartState cartState2 = (CartState) ((ApiStateSuccess) apiState2).data;
                    CheckoutViewModel this$02 = this.owner;
                    int itemCount2 = this.items.size();
                    CheckoutViewModel.handleCartUpdate(this$02, cartState2, itemCount2);
                    return Unit.INSTANCE;
                }
                // Non-success states are dropped here, so stateFlow keeps its previous value for
                // this kind.
                return Unit.INSTANCE;
        }
    }
}
