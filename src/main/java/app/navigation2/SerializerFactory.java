/*
 * Builds one object chosen by the index given at construction. invoke takes no arguments, so an
 * instance can sit behind a lazy holder and run only when first needed. Indices 9 and 10 describe
 * the ScreenElement and Section hierarchies from a base class, a subclass array and a matching
 * serializer array. Most other indices hand one or two serializer values to y90.d_2 or y90.g0_2.
 * Indices 0 to 28 have their own branches, and every other int goes to the default.
 */
package app.navigation2;

import java.lang.annotation.Annotation;

import audio.TaskAudioController;

import app.components2.LabelComponentSerializer;
import app.components2.MediaComponentSerializer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import app.notification3.PushProvider;

import puja.payload.BenefitNumberedItemSerializer;
import puja.payload.CountdownUnitPayloadSerializer;
import puja.payload.FaqItemPayloadSerializer;
import puja.payload.TabItemSerializer;

import serialization.Serializer;

import y90.d1_2;
import y90.s1_2;

// Creates the lazily built serializer selected by its index.
public final class SerializerFactory implements Function0 {
    /**
     * The index is fixed at construction, so every invoke on one instance takes the same branch.
     */
    public final int index;

    public SerializerFactory(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        // Many indices produce equal results. Indices 1, 2, 5 to 8, 11, 13, 17, 19, 21 and 22 all
        // build y90.g0_2 from s1_2.a twice with 1. Indices 0, 3 and 12 build the same y90.d_2 over
        // BaseWidget's serializer, and indices 4 and 16 build y90.d_2 over s1_2.a.
        switch (this.index) {
            case 0:
                return new y90.d_2(BaseWidget.Companion.serializer(), 0);
            case 1:
                return new y90.g0_2(s1_2.a, s1_2.a, 1);
            case 2:
                return new y90.g0_2(s1_2.a, s1_2.a, 1);
            case 3:
                return new y90.d_2(BaseWidget.Companion.serializer(), 0);
            case 4:
                return new y90.d_2(s1_2.a, 0);
            case 5:
                return new y90.g0_2(s1_2.a, s1_2.a, 1);
            case 6:
                return new y90.g0_2(s1_2.a, s1_2.a, 1);
            case 7:
                return new y90.g0_2(s1_2.a, s1_2.a, 1);
            case 8:
                return new y90.g0_2(s1_2.a, s1_2.a, 1);
            case 9:
                {
                    // The two arrays are kept in matching order: AlarmStore beside
                    // ApiClient.INSTANCE, StaticFlags beside BannerPayload.INSTANCE,
                    // FaqPujaPayload beside ElapsedTimeProvider.INSTANCE, MutableBoolState beside
                    // ComposeHelpers.INSTANCE, and BaseWidget beside a u90.e_2 built for
                    // BaseWidget. Adding or removing an entry in one array needs the same change
                    // at the same position in the other.
                    o80.c_2 baseClass = Reflection.getOrCreateKotlinClass(ScreenElement.class);
                    o80.c_2[] subclasses = {
                            Reflection.getOrCreateKotlinClass(AlarmStore.class),
                            Reflection.getOrCreateKotlinClass(StaticFlags.class),
                            Reflection.getOrCreateKotlinClass(FaqPujaPayload.class),
                            Reflection.getOrCreateKotlinClass(MutableBoolState.class),
                            Reflection.getOrCreateKotlinClass(BaseWidget.class)
                    };
                    Serializer[] subclassSerializers = {
                            ApiClient.INSTANCE,
                            BannerPayload.INSTANCE,
                            ElapsedTimeProvider.INSTANCE,
                            ComposeHelpers.INSTANCE,
                            new u90.e_2(Reflection.getOrCreateKotlinClass(BaseWidget.class), new Annotation[0])
                    };
                    return new u90.g(
                            "org.a4b.tatva.components.ScreenElement",
                            baseClass,
                            subclasses,
                            subclassSerializers,
                            new Annotation[0]
                    );
                }
            // Section's set is ScreenElement's without BaseWidget: the same four subclasses and
            // four serializers, in the same order.
            case 10:
                {
                    o80.c_2 baseClass = Reflection.getOrCreateKotlinClass(Section.class);
                    o80.c_2[] subclasses = {
                            Reflection.getOrCreateKotlinClass(AlarmStore.class),
                            Reflection.getOrCreateKotlinClass(StaticFlags.class),
                            Reflection.getOrCreateKotlinClass(FaqPujaPayload.class),
                            Reflection.getOrCreateKotlinClass(MutableBoolState.class)
                    };
                    Serializer[] subclassSerializers = {ApiClient.INSTANCE, BannerPayload.INSTANCE, ElapsedTimeProvider.INSTANCE, ComposeHelpers.INSTANCE};
                    return new u90.g(
                            "org.a4b.tatva.components.Section",
                            baseClass,
                            subclasses,
                            subclassSerializers,
                            new Annotation[0]
                    );
                }
            case 11:
                return new y90.g0_2(s1_2.a, s1_2.a, 1);
            case 12:
                return new y90.d_2(BaseWidget.Companion.serializer(), 0);
            case 13:
                return new y90.g0_2(s1_2.a, s1_2.a, 1);
            case 14:
                // Builds the same kind of u90.e_2 for BaseWidget that index 9 places last in its
                // serializer array, as a separate instance.
                return new u90.e_2(Reflection.getOrCreateKotlinClass(BaseWidget.class), new Annotation[0]);
            case 15:
                // Goes through ScreenElement.Companion, so running this index builds
                // ScreenElement's lazy serializer if nothing has built it yet.
                return new y90.d_2(ScreenElement.Companion.serializer(), 0);
            case 16:
                return new y90.d_2(s1_2.a, 0);
            case 17:
                return new y90.g0_2(s1_2.a, s1_2.a, 1);
            case 18:
                return new y90.d_2(TaskAudioController.INSTANCE, 0);
            case 19:
                return new y90.g0_2(s1_2.a, s1_2.a, 1);
            case 20:
                // Index 20 yields the boxed Integer.MAX_VALUE rather than a serializer object.
                return Integer.MAX_VALUE;
            case 21:
                return new y90.g0_2(s1_2.a, s1_2.a, 1);
            case 22:
                return new y90.g0_2(s1_2.a, s1_2.a, 1);
            case 23:
                // Passes the name string and every PushProvider constant, in declaration order, to
                // d1_2.f. values() supplies a fresh array each time.
                return d1_2.f(
                        "com.fennevia.features.notifications.model.NotificationSource",
                        PushProvider.values()
                );
            case 24:
                // Indices 24 to 28 and the default each give y90.d_2 one item serializer singleton
                // and 0, the same shape as index 18.
                return new y90.d_2(TabItemSerializer.INSTANCE, 0);
            case 25:
                return new y90.d_2(FaqItemPayloadSerializer.INSTANCE, 0);
            case 26:
                return new y90.d_2(BenefitNumberedItemSerializer.INSTANCE, 0);
            case 27:
                return new y90.d_2(LabelComponentSerializer.INSTANCE, 0);
            case 28:
                return new y90.d_2(CountdownUnitPayloadSerializer.INSTANCE, 0);
            // Any index not matched above lands here, for example 29, 100 or -1.
            default:
                return new y90.d_2(MediaComponentSerializer.INSTANCE, 0);
        }
    }
}
