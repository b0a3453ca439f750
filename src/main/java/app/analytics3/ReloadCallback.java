/*
 * Zero-argument callback that reloads the view model with its current requestBody and queryParams
 * through loadWithDefaults$default. Both switch branches make the same call, so every kind value,
 * not only 0 and 1, behaves alike. The return value is always Unit.
 */
package app.analytics3;

import app.coroutines2.RalmetoViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReloadCallback implements Function0 {
    public final int kind;
    public final RalmetoViewModel owner;

    public ReloadCallback(RalmetoViewModel ralmetoViewModel, int n) {
        this.kind = n;
        this.owner = ralmetoViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                RalmetoViewModel owner = this.owner;
                RalmetoViewModel.loadWithDefaults$default(owner, owner.requestBody, owner.queryParams, 4);
                return Unit.INSTANCE;
            }
            default: {
                RalmetoViewModel owner = this.owner;
                RalmetoViewModel.loadWithDefaults$default(owner, owner.requestBody, owner.queryParams, 4);
                return Unit.INSTANCE;
            }
        }
    }
}
