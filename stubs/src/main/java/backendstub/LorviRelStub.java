// Stand-in for the app's own backend (not part of the app): see the class comment below for what it serves.
package backendstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The puja booking form that lorvirel.LorviRelViewModel loads through api2.ApiClient:
 * POST puja/checkout/form keeps each posted form request (store_id, product_id, form_variant,
 * selected_addons, applied_discounts, mobile_number) and answers the form of the posted product
 * (seed "lorvirel_forms": product id -> form, "default" for any other), with the posted variant,
 * the package summary of the posted store and product (its puja, package name, price and temple,
 * from "puja_carts", where the cart review prices them) and the posted add-ons (titles and prices
 * from "lorvirel_addons"); GET puja/localities/pin-code/{pin} answers the PIN code's district, state and
 * serviceability from seed "pin_codes" (404 for an unknown PIN code). The place-order body the form
 * builds goes to orders/place-order (PaymentStub), where the order stays unpaid.
 */
final class LorviRelStub {

    private final Map<String, List<JsonObject>> formRequests = new LinkedHashMap<>();

    /** The form requests userKey posted, oldest first. */
    synchronized List<JsonObject> formRequestsOf(String userKey) {
        return new ArrayList<>(formRequests.getOrDefault(userKey, List.of()));
    }

    /** The answer's data for route, null if the route is not this stub's; IllegalArgumentException for a bad or unknown request. */
    synchronized JsonElement route(JsonObject seed, String method, String route, JsonObject body, String userKey) {
        if (route.equals("puja/checkout/form")) {
            if (!method.equals("POST")) throw new IllegalArgumentException("checkout form takes POST");
            return form(seed, body, userKey);
        }
        String prefix = "puja/localities/pin-code/";
        if (route.startsWith(prefix)) return pinCode(seed, route.substring(prefix.length()));
        return null;
    }

    private JsonElement form(JsonObject seed, JsonObject body, String userKey) {
        String productId = text(body, "product_id");
        if (body == null || productId.isEmpty()) throw new IllegalArgumentException("product_id is required");
        formRequests.computeIfAbsent(userKey, k -> new ArrayList<>()).add(body.deepCopy());
        JsonObject forms = seed.getAsJsonObject("lorvirel_forms");
        JsonObject form = (forms.has(productId) ? forms.getAsJsonObject(productId) : forms.getAsJsonObject("default")).deepCopy();
        String variant = text(body, "form_variant");
        if (!variant.isEmpty()) form.addProperty("form_variant", variant);
        JsonObject store = seed.getAsJsonObject("puja_carts").getAsJsonObject("stores").getAsJsonObject(text(body, "store_id"));
        JsonObject product = store == null ? null : store.getAsJsonObject("products").getAsJsonObject(productId);
        if (product != null) {
            JsonObject summary = new JsonObject();
            summary.addProperty("title", text(store, "puja_name"));
            summary.addProperty("package_name", text(product, "name"));
            summary.addProperty("price", text(product, "price"));
            summary.addProperty("temple", text(store, "temple"));
            form.add("package_summary", summary);
        }
        JsonObject addons = seed.getAsJsonObject("lorvirel_addons");
        JsonArray display = new JsonArray();
        JsonElement posted = body.get("selected_addons");
        if (posted != null && posted.isJsonArray()) {
            for (JsonElement e : posted.getAsJsonArray()) {
                if (!e.isJsonObject()) continue;
                String id = text(e.getAsJsonObject(), "addon_id");
                if (id.isEmpty() || addons == null || !addons.has(id)) continue;
                JsonObject known = addons.getAsJsonObject(id);
                JsonObject shown = new JsonObject();
                shown.addProperty("addon_id", id);
                shown.addProperty("title", text(known, "title"));
                shown.addProperty("price", text(known, "price"));
                display.add(shown);
            }
        }
        form.add("selected_addons_display", display);
        return form;
    }

    private JsonElement pinCode(JsonObject seed, String pin) {
        JsonObject pins = seed.getAsJsonObject("pin_codes");
        if (!pin.matches("\\d{6}") || pins == null || !pins.has(pin)) throw new IllegalArgumentException("No PIN code " + pin);
        return pins.get(pin).deepCopy();
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? "" : e.getAsString().trim();
    }
}
