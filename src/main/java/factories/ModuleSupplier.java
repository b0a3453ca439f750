/*
 * Builds one of 29 objects on demand through the Function0 contract, choosing the branch by the
 * integer fixed at construction, so callers can put off creation until invoke runs. Most branches
 * wrap a serializer singleton in a new ConfigHolder with a second argument of 0. Cases 3 and 27
 * build a MapSerializer that uses EmptyMarker.INSTANCE for both of its first two arguments. Case 0
 * returns the result of CardManager.a(), and case 28 makes a ListMarker. Cases 1 to 28 create a
 * new object on each invoke, so repeated calls on one instance return distinct objects.
 */
package factories;

import com.moengage.core.internal.cards.CardManager;

import kotlin.jvm.functions.Function0;

import app.components2.ButtonComponentSerializer;

import dralarix.model.CartAddOnItemSerializer;
import dralarix.model.CartAddOnSectionSerializer;
import dralarix.model.CartBillLineItemSerializer;
import dralarix.model.CartFaqItemSerializer;
import dralarix.model.CartFavoriteItemSerializer;
import dralarix.model.CartOfferSerializer;
import dralarix.model.CartSectionItemSerializer;
import dralarix.model.CartSectionSerializer;
import dralarix.model.CartSelectedAddonSerializer;
import dralarix.model.CartSuggestionItemSerializer;
import dralarix.model.CartTipOptionSerializer;

import puja.model.FilterCategorySerializer;
import puja.model.FilterGroupSerializer;
import puja.model.FilterItemSerializer;
import puja.model.GradientStopSerializer;
import puja.model.SuggestedPujaItemSerializer;
import puja.model.SuggestedShadowSerializer;

import app.ui8.ListMarker;

import serializers.ConfigHolder;
import serializers.EmptyMarker;
import serializers.MapSerializer;

public final class ModuleSupplier implements Function0 {
    /**
     * Selects the branch that invoke takes. The constructor accepts any int, so an out-of-range
     * value is only found when invoke runs.
     */
    public final int id;

    public ModuleSupplier(int i) {
        this.id = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The id never changes, so one instance keeps producing the same kind of object. For
        // example, an instance made with 9 returns a fresh ConfigHolder around
        // CartOfferSerializer.INSTANCE on every call.
        switch (this.id) {
            case 0:
                return CardManager.a();
            case 1:
                return new ConfigHolder(CartAddOnItemSerializer.INSTANCE, 0);
            case 2:
                return new ConfigHolder(CartBillLineItemSerializer.INSTANCE, 0);
            case 3:
                // The same EmptyMarker singleton fills both MapSerializer slots. Case 27 repeats
                // this construction exactly, so ids 3 and 27 produce equivalent objects.
                EmptyMarker kSerializerSerializer = EmptyMarker.INSTANCE;
                return new MapSerializer(kSerializerSerializer, kSerializerSerializer, 1);
            case 4:
                // Ids 4, 7, 8, 10, 14, 22 and 24 all produce this same ConfigHolder over
                // EmptyMarker.INSTANCE.
                return new ConfigHolder(EmptyMarker.INSTANCE, 0);
            case 5:
                return new ConfigHolder(CartFaqItemSerializer.INSTANCE, 0);
            case 6:
                return new ConfigHolder(CartFavoriteItemSerializer.INSTANCE, 0);
            case 7:
                return new ConfigHolder(EmptyMarker.INSTANCE, 0);
            case 8:
                return new ConfigHolder(EmptyMarker.INSTANCE, 0);
            case 9:
                return new ConfigHolder(CartOfferSerializer.INSTANCE, 0);
            case 10:
                return new ConfigHolder(EmptyMarker.INSTANCE, 0);
            case 11:
                return new ConfigHolder(CartAddOnSectionSerializer.INSTANCE, 0);
            case 12:
                return new ConfigHolder(CartSectionSerializer.INSTANCE, 0);
            case 13:
                return new ConfigHolder(CartSelectedAddonSerializer.INSTANCE, 0);
            case 14:
                return new ConfigHolder(EmptyMarker.INSTANCE, 0);
            case 15:
                return new ConfigHolder(CartSectionItemSerializer.INSTANCE, 0);
            case 16:
                return new ConfigHolder(CartSuggestionItemSerializer.INSTANCE, 0);
            case 17:
                return new ConfigHolder(CartTipOptionSerializer.INSTANCE, 0);
            case 18:
                return new ConfigHolder(ButtonComponentSerializer.INSTANCE, 0);
            case 19:
                return new ConfigHolder(FilterCategorySerializer.INSTANCE, 0);
            case 20:
                return new ConfigHolder(FilterGroupSerializer.INSTANCE, 0);
            case 21:
                return new ConfigHolder(FilterItemSerializer.INSTANCE, 0);
            case 22:
                return new ConfigHolder(EmptyMarker.INSTANCE, 0);
            case 23:
                return new ConfigHolder(GradientStopSerializer.INSTANCE, 0);
            case 24:
                return new ConfigHolder(EmptyMarker.INSTANCE, 0);
            case 25:
                return new ConfigHolder(SuggestedShadowSerializer.INSTANCE, 0);
            case 26:
                return new ConfigHolder(SuggestedPujaItemSerializer.INSTANCE, 0);
            case 27:
                EmptyMarker kSerializerSerializer2 = EmptyMarker.INSTANCE;
                return new MapSerializer(kSerializerSerializer2, kSerializerSerializer2, 1);
            case 28:
                return new ListMarker(0);
            default:
                // Any id below 0 or above 28 ends here and throws when invoke is called.
                throw new IllegalStateException("No local ImageTransformer");
        }
    }
}
