/*
 * Adapts an ApiManager into a no-argument Kotlin function that picks one of two static ApiManager
 * calls by a kind code fixed at construction.
 */
package app.campaign.lazy;

import com.moengage.campaigns.core.internal.repository.remote.ApiManager;

import kotlin.jvm.functions.Function0;

public final class ApiManagerTask implements Function0 {
    public final int kind;
    public final ApiManager manager;

    public ApiManagerTask(ApiManager apiManager, int i) {
        this.kind = i;
        this.manager = apiManager;
    }

    @Override
    public final Object invoke() {
        // Kind 0 calls b, and every other value calls a.
        switch (this.kind) {
            case 0:
                return ApiManager.b(this.manager);
            default:
                return ApiManager.a(this.manager);
        }
    }
}
