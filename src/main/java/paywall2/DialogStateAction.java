/*
 * Wraps two paywall view-model actions as no-argument callbacks, with the int given to the
 * constructor choosing which one invoke runs.
 */
package paywall2;

import androidx.lifecycle.ViewModelKt;

import com.fennevia.common.navigation.NavigationCoroutine;

import coroutines.CoroutineLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import paywall3.PaywallViewModel;

public final /* synthetic */ class DialogStateAction implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ PaywallViewModel viewModel;

    public /* synthetic */ DialogStateAction(PaywallViewModel paywallViewModel, int i) {
        this.$r8$classId = i;
        this.viewModel = paywallViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                // Id 0 clears the view model's selection by writing null to mMutableSelected.
                this.viewModel.mMutableSelected.setValue(null);
                return Unit.INSTANCE;
            default:
                PaywallViewModel paywallViewModel = this.viewModel;
                // Any other id starts NavigationCoroutine in viewModelScope, so the work is tied
                // to the view model's lifetime and is cancelled when the view model is cleared.
                // invoke returns without waiting for it.
                CoroutineLauncher.launch$default(ViewModelKt.getViewModelScope(paywallViewModel), null, null, new NavigationCoroutine(false, paywallViewModel, null, 7), 3);
                return Unit.INSTANCE;
        }
    }
}
