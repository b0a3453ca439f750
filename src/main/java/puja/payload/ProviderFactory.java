/*
 * Builds or loads an object in invoke on each call, picked by the variant fixed at construction.
 * Variants 0 through 17 wrap an element serializer in a CollectionSerializer, while 18 and 19
 * return ComposeUtils.mutableStateOf seeded with FALSE and null. Variants 20 through 24 call
 * DataUtilsKt factories, 25 calls ScreenNameTrackingHelper.newTrackedScreenSet, and 26 onward go
 * to PushManager loaders. Nothing is cached here, so any reuse depends on the caller keeping the
 * result.
 */
package puja.payload;

import com.moengage.core.internal.data.DataUtilsKt;
import com.moengage.core.internal.data.ScreenNameTrackingHelper;
import com.moengage.core.internal.push.PushManager;

import app.components2.LabelComponentSerializer;
import app.components2.MediaComponentSerializer;
import app.compose4.ComposeUtils;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.CollectionSerializer;

// Lazily supplies list serializers, initial states and SDK components, chosen by variant.
public final class ProviderFactory implements Function0 {

    /**
     * Set once per instance, so a given ProviderFactory always answers with the same kind of
     * object.
     */
    public final int variant;

    public ProviderFactory(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        // Cases are independent of one another, but changing a case number changes what every
        // instance built with that number returns.
        switch (this.variant) {
            case 0:
                // The second CollectionSerializer argument is 0 in every case. Cases 0, 12 and 13
                // share LabelComponentSerializer, 14 and 15 share MediaComponentSerializer, and 8
                // and 17 share WhatsIncludedItemPayloadSerializer, yet each call still builds a
                // separate wrapper.
                return new CollectionSerializer(LabelComponentSerializer.INSTANCE, 0);
            case 1:
                return new CollectionSerializer(FlexibleL2PackageListItemSerializer.INSTANCE, 0);
            case 2:
                return new CollectionSerializer(L2PujaInclusionItemPayloadSerializer.INSTANCE, 0);
            case 3:
                return new CollectionSerializer(TempleCarouselItemPayloadSerializer.INSTANCE, 0);
            case 4:
                return new CollectionSerializer(RecommendationCheckpointPayloadSerializer.INSTANCE, 0);
            case 5:
                return new CollectionSerializer(BenefitItemPayloadSerializer.INSTANCE, 0);
            case 6:
                return new CollectionSerializer(NestedLabelComponentSerializer.INSTANCE, 0);
            case 7:
                return new CollectionSerializer(PujaProcessFooterItemPayloadSerializer.INSTANCE, 0);
            case 8:
                return new CollectionSerializer(WhatsIncludedItemPayloadSerializer.INSTANCE, 0);
            case 9:
                return new CollectionSerializer(RatingItemPayloadSerializer.INSTANCE, 0);
            case 10:
                return new CollectionSerializer(ReviewMediaPayloadSerializer.INSTANCE, 0);
            case 11:
                return new CollectionSerializer(ReviewItemPayloadSerializer.INSTANCE, 0);
            case 12:
                return new CollectionSerializer(LabelComponentSerializer.INSTANCE, 0);
            case 13:
                return new CollectionSerializer(LabelComponentSerializer.INSTANCE, 0);
            case 14:
                return new CollectionSerializer(MediaComponentSerializer.INSTANCE, 0);
            case 15:
                return new CollectionSerializer(MediaComponentSerializer.INSTANCE, 0);
            case 16:
                return new CollectionSerializer(TempleSignificanceSerializer.INSTANCE, 0);
            case 17:
                return new CollectionSerializer(WhatsIncludedItemPayloadSerializer.INSTANCE, 0);
            case 18:
                // Variant 18 seeds the state with Boolean.FALSE, and variant 19 seeds it with
                // null.
                return ComposeUtils.mutableStateOf(Boolean.FALSE);
            case 19:
                return ComposeUtils.mutableStateOf(null);
            case 20:
                // Variants 20 to 24 each delegate to a DataUtilsKt factory that takes no
                // arguments.
                return DataUtilsKt.newDataStore();
            case 21:
                return DataUtilsKt.newDataCache();
            case 22:
                return DataUtilsKt.newDataQueue();
            case 23:
                return DataUtilsKt.newDataRegistry();
            case 24:
                return DataUtilsKt.newDataBuffer();
            case 25:
                return ScreenNameTrackingHelper.newTrackedScreenSet();
            case 26:
                // Variants 26 to 28 each load one specific PushManager handler.
                return PushManager.loadPushHandler();
            case 27:
                return PushManager.loadTokenHandler();
            case 28:
                return PushManager.loadMessageHandler();
            // Every value outside 0 to 28 lands here, negatives included, so 29 and -1 both load
            // the template handler.
            default:
                return PushManager.loadTemplateHandler();
        }
    }
}
