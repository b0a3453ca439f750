/*
 * Zero-argument factory whose index, fixed by the constructor, selects what invoke produces.
 * Depending on the index, that is a y90.d_2 or y90.g0_2 wrapped around element serializers, Unit,
 * an r2.i_2.y value, a CampaignsCoreManager or RichNotificationManager result, a single-thread
 * scheduled executor, or a main-thread Handler. Several indices give identical results. Any index
 * outside 0..28 behaves like 7, 8 and 27. Cases that use new or create an executor make a fresh
 * object on each call, so a caller that needs one shared instance must keep it.
 */
package app.ui6;

import android.os.Handler;
import android.os.Looper;

import app.puja.cart.AddOnItemPayloadSerializer;
import app.puja.cart.BillItemPayloadSerializer;
import cart.AstroBulletPayloadSerializer;

import com.moengage.core.internal.campaignscore.CampaignsCoreManager;
import com.moengage.pushbase.internal.richnotification.RichNotificationManager;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InitializerSupplier implements Function0 {
    public final int index;

    @Override
    public final Object invoke() {
        // Only the Unit cases 1, 9 and 26 assign obj and break; every other case returns directly.
        Object obj;
        switch (index) {
            case 0:
                return new y90.d_2(y90.s1_2.a, 0);
            case 1:
                obj = Unit.INSTANCE;
                break;
            case 2:
                return new y90.d_2(LanguageModeConfigSerializer.INSTANCE, 0);
            case 3:
                return new y90.d_2(LanguageModeConfigSerializer.INSTANCE, 0);
            case 4:
                // Both constructor arguments are the same y90.s1_2.a value; case 5 builds an
                // identical object.
                return new y90.g0_2(y90.s1_2.a, y90.s1_2.a, 1);
            case 5:
                return new y90.g0_2(y90.s1_2.a, y90.s1_2.a, 1);
            case 6:
                return new y90.d_2(BillTotalSerializer.INSTANCE, 0);
            case 7:
                // Indices 7, 8 and 27 and the default branch all call r2.i_2.y(false); index 28
                // passes 0L instead.
                return r2.i_2.y(false);
            case 8:
                return r2.i_2.y(false);
            case 9:
                obj = Unit.INSTANCE;
                break;
            case 10:
                return new y90.d_2(y90.s1_2.a, 0);
            case 11:
                return new y90.d_2(AddOnItemPayloadSerializer.INSTANCE, 0);
            case 12:
                return new y90.d_2(BillItemPayloadSerializer.INSTANCE, 0);
            case 13:
                return CampaignsCoreManager.c();
            case 14:
                return CampaignsCoreManager.e();
            case 15:
                return CampaignsCoreManager.a();
            case 16:
                return CampaignsCoreManager.b();
            case 17:
                return CampaignsCoreManager.d();
            case 18:
                return RichNotificationManager.a();
            case 19:
                // Each call with index 19 creates a new executor with its own worker thread, named
                // through tj.v_2, and that thread lives until the executor is shut down.
                ThreadFactory factory = new tj.v_2("PostHogReplayThread");
                ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(factory);
                return executor;
            case 20:
                // Bound to the main looper, so work posted to it runs on the main thread whichever
                // thread called invoke.
                return new Handler(Looper.getMainLooper());
            case 21:
                return new y90.d_2(y90.s1_2.a, 0);
            case 22:
                return new y90.d_2(y90.s1_2.a, 0);
            case 23:
                return new y90.d_2(y90.s1_2.a, 0);
            case 24:
                return new y90.d_2(AstroBulletPayloadSerializer.INSTANCE, 0);
            case 25:
                return new y90.d_2(y90.s1_2.a, 0);
            case 26:
                obj = Unit.INSTANCE;
                break;
            case 27:
                return r2.i_2.y(false);
            case 28:
                return r2.i_2.y(0L);
            default:
                return r2.i_2.y(false);
        }
        return obj;
    }

    /**
     * The key is stored without a range check, so an out-of-range key reaches the default branch.
     */
    public InitializerSupplier(int key) {
        this.index = key;
    }
}
