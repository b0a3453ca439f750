/*
 * Zero-argument provider in which kind picks one of two things: a no-op that returns Unit, or a
 * lookup of one service type, keyed by its Kotlin class, through nc0.a_2.a().
 */
package app.cart;

import cache.GodsCacheRepository;
import app.flow10.SyncFetcher;
import app.network.NetworkInfoManager;
import app.preferences.AppPreferences;
import app.preferences.TokenManager;
import speedtest.SpeedTestManager;
import com.fennevia.features.mandir.worker.MandirSyncWorker;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class ServiceProvider implements Function0 {
    public final /* synthetic */ int kind;

    /**
     * Both constructors keep only kind.
     */
    public /* synthetic */ ServiceProvider(int i) {
        this.kind = i;
    }

    public /* synthetic */ ServiceProvider(MandirSyncWorker mandirSyncWorker, int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Cases 2..7 resolve the dependency from the root scope of the global container.
        switch (this.kind) {
            // Kinds 0 and 1 and any kind outside 0 to 7 only return Unit.
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                // Every call looks the type up again and returns whatever comes back. Nothing is
                // kept in this object, and the caller casts the Object result.
                return ((xc0.a_2) nc0.a_2.a().d).d.b(Reflection.getOrCreateKotlinClass(SpeedTestManager.class), null);
            case 3:
                return ((xc0.a_2) nc0.a_2.a().d).d.b(Reflection.getOrCreateKotlinClass(GodsCacheRepository.class), null);
            case 4:
                return ((xc0.a_2) nc0.a_2.a().d).d.b(Reflection.getOrCreateKotlinClass(NetworkInfoManager.class), null);
            case 5:
                return ((xc0.a_2) nc0.a_2.a().d).d.b(Reflection.getOrCreateKotlinClass(AppPreferences.class), null);
            case 6:
                return ((xc0.a_2) nc0.a_2.a().d).d.b(Reflection.getOrCreateKotlinClass(TokenManager.class), null);
            case 7:
                return ((xc0.a_2) nc0.a_2.a().d).d.b(Reflection.getOrCreateKotlinClass(SyncFetcher.class), null);
            default:
                return Unit.INSTANCE;
        }
    }
}
