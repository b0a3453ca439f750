/*
 * Lazy getter that resolves one service instance each time it is invoked. kind, fixed at
 * construction, picks the class to ask for. Every branch goes through the same chain,
 * nc0.a_2.a().d cast to xc0.a_2 and then .d.b, passing the class's Kotlin KClass and null. The
 * lookup therefore happens when invoke runs, not when the getter is built.
 */
package app.reward.ui;

import app.analytics7.OfflineEventBuffer;
import app.coins.CoinBalanceSyncer;
import app.events.EventEmitter;
import app.flow8.CoinsBalanceStore;
import app.preferences.TokenManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import mqtt.MqttClient2;
import mqtt.MqttService;
import app.ui6.ChannelHolder;

public final class ServiceLocatorGetter implements Function0 {
    public final int kind;

    /**
     * Only kind is kept, and the lookup chain is rebuilt from nc0.a_2.a() on each call.
     */
    public ServiceLocatorGetter(nc0.a_2 receiver, int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 8 each request one class, from MqttService up to CoinBalanceSyncer.
        switch (kind) {
            case 0: {
                return ((xc0.a_2) nc0.a_2.a().d).d.b(Reflection.getOrCreateKotlinClass(MqttService.class), null);
            }
            case 1: {
                return ((xc0.a_2) nc0.a_2.a().d).d.b(Reflection.getOrCreateKotlinClass(MqttClient2.class), null);
            }
            case 2: {
                return ((xc0.a_2) nc0.a_2.a().d).d.b(Reflection.getOrCreateKotlinClass(OfflineEventBuffer.class), null);
            }
            case 3: {
                return ((xc0.a_2) nc0.a_2.a().d).d.b(Reflection.getOrCreateKotlinClass(TokenManager.class), null);
            }
            // Kind 4 requests the same class as kind 1, so both give back whatever the lookup
            // returns for MqttClient2.
            case 4: {
                return ((xc0.a_2) nc0.a_2.a().d).d.b(Reflection.getOrCreateKotlinClass(MqttClient2.class), null);
            }
            case 5: {
                return ((xc0.a_2) nc0.a_2.a().d).d.b(Reflection.getOrCreateKotlinClass(EventEmitter.class), null);
            }
            case 6: {
                return ((xc0.a_2) nc0.a_2.a().d).d.b(Reflection.getOrCreateKotlinClass(ChannelHolder.class), null);
            }
            case 7: {
                return ((xc0.a_2) nc0.a_2.a().d).d.b(Reflection.getOrCreateKotlinClass(StateHolder.class), null);
            }
            case 8: {
                return ((xc0.a_2) nc0.a_2.a().d).d.b(Reflection.getOrCreateKotlinClass(CoinBalanceSyncer.class), null);
            }
            // Kind 9 and any other value outside 0 to 8, negative ones included, resolve
            // CoinsBalanceStore.
            default: {
                return ((xc0.a_2) nc0.a_2.a().d).d.b(Reflection.getOrCreateKotlinClass(CoinsBalanceStore.class), null);
            }
        }
    }
}
