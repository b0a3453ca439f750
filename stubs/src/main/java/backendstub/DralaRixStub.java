// Stand-in for the app's own backend (not part of the app): see the class comment below for what it serves.
package backendstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The puja cart review (POST puja/cart, the app's api2.ApiClient.fetchCart): the body names
 * service_type, store_id, product_id, the picked add-on ids (selected_addons) and tip_amount; the
 * answer is the cart (dralarix.model.DralaRixData) worked out from them and seed.json's
 * "puja_carts": the store's package, the add-on sections with each picked add-on at quantity 1,
 * the tip options with the posted tip selected, the bill (package + add-ons + tip) and the
 * place-order body that the app sends on. Keys are the ones the app's cart models decode.
 */
final class DralaRixStub {

    static final String ROUTE = "puja/cart";

    /** The cart for [body]; IllegalArgumentException names what is wrong with it. */
    JsonObject cart(JsonObject seed, String method, JsonObject body) {
        if (!"POST".equals(method)) throw new IllegalArgumentException("puja/cart takes POST");
        if (body == null) throw new IllegalArgumentException("body is required");
        JsonObject carts = seed.getAsJsonObject("puja_carts");
        String storeId = text(body, "store_id");
        String productId = text(body, "product_id");
        String serviceType = body.has("service_type") && !body.get("service_type").isJsonNull() ? body.get("service_type").getAsString() : "puja";
        JsonObject store = carts.getAsJsonObject("stores").getAsJsonObject(storeId);
        if (store == null) throw new IllegalArgumentException("No store " + storeId);
        JsonObject product = store.getAsJsonObject("products").getAsJsonObject(productId);
        if (product == null) throw new IllegalArgumentException("No product " + productId + " at " + storeId);
        String symbol = carts.get("currency_symbol").getAsString();

        Map<String, Integer> picked = new LinkedHashMap<>();
        JsonElement selected = body.get("selected_addons");
        if (selected != null && selected.isJsonArray()) {
            for (JsonElement id : selected.getAsJsonArray()) picked.put(id.getAsString(), 1);
        }
        int tip = body.has("tip_amount") && !body.get("tip_amount").isJsonNull() ? body.get("tip_amount").getAsInt() : 0;

        double packagePrice = product.get("price").getAsDouble();
        double addonsTotal = 0;
        JsonArray sections = new JsonArray();
        JsonArray orderAddons = new JsonArray();
        for (JsonElement e : carts.getAsJsonArray("add_on_sections")) {
            JsonObject stored = e.getAsJsonObject();
            JsonObject section = new JsonObject();
            section.addProperty("section_id", stored.get("section_id").getAsString());
            section.addProperty("section_title", stored.get("section_title").getAsString());
            section.addProperty("category_type", stored.get("category_type").getAsString());
            JsonArray items = new JsonArray();
            for (JsonElement i : stored.getAsJsonArray("items")) {
                JsonObject item = i.getAsJsonObject().deepCopy();
                String id = item.get("item_id").getAsString();
                int quantity = picked.getOrDefault(id, 0);
                item.addProperty("quantity", quantity);
                item.addProperty("currency_symbol", symbol);
                if (quantity > 0) {
                    addonsTotal += item.get("price").getAsDouble() * quantity;
                    JsonObject line = new JsonObject();
                    line.addProperty("addon_id", id);
                    line.addProperty("quantity", quantity);
                    orderAddons.add(line);
                }
                items.add(item);
            }
            section.add("items", items);
            sections.add(section);
        }
        double total = packagePrice + addonsTotal + tip;

        JsonObject currency = new JsonObject();
        currency.addProperty("code", carts.get("currency_code").getAsString());
        currency.addProperty("symbol", symbol);

        JsonObject packageInfo = new JsonObject();
        packageInfo.addProperty("tag_text", store.get("tag_text").getAsString());
        packageInfo.addProperty("title", store.get("title").getAsString());
        packageInfo.addProperty("package_name", product.get("name").getAsString());
        packageInfo.addProperty("price", symbol + amount(packagePrice));
        packageInfo.addProperty("subtitle", product.get("name").getAsString() + " package");
        packageInfo.addProperty("location_text", store.get("location_text").getAsString());
        packageInfo.addProperty("date_text", store.get("date_text").getAsString());

        JsonObject tipSection = carts.getAsJsonObject("tip_section").deepCopy();
        tipSection.addProperty("selected_amount", tip);

        JsonArray lines = new JsonArray();
        lines.add(line(product.get("name").getAsString() + " package", symbol + amount(packagePrice), "package"));
        if (addonsTotal > 0) lines.add(line("Add-ons", symbol + amount(addonsTotal), "addon"));
        if (tip > 0) lines.add(line("Tip", symbol + tip, "tip"));
        JsonObject bill = new JsonObject();
        bill.addProperty("title", "Bill details");
        bill.add("line_items", lines);
        bill.addProperty("total_label", "To pay");
        bill.addProperty("total_amount", symbol + amount(total));

        JsonObject bottomCta = new JsonObject();
        bottomCta.addProperty("total_amount", symbol + amount(total));
        bottomCta.addProperty("sub_label", "Total");
        bottomCta.addProperty("button_text", "Proceed");
        bottomCta.addProperty("enabled", true);

        JsonObject placeOrder = new JsonObject();
        placeOrder.addProperty("service_type", serviceType);
        placeOrder.addProperty("store_id", storeId);
        placeOrder.addProperty("product_id", productId);
        placeOrder.add("add_ons", orderAddons);
        placeOrder.addProperty("tip_amount", tip);
        placeOrder.addProperty("amount", total);

        JsonObject data = new JsonObject();
        data.addProperty("page_title", carts.get("page_title").getAsString());
        data.addProperty("service_type", serviceType);
        data.add("currency", currency);
        data.add("sections", new JsonArray());
        data.add("package_info", packageInfo);
        data.add("add_on_sections", sections);
        data.add("tip_section", tipSection);
        data.add("bill_details", bill);
        data.add("faq_section", carts.getAsJsonObject("faq_section").deepCopy());
        data.add("multi_add_exceed_warning_message", carts.get("multi_add_exceed_warning_message"));
        data.add("bottom_cta", bottomCta);
        data.add("place_order_body", placeOrder);
        return data;
    }

    private static JsonObject line(String label, String amount, String type) {
        JsonObject o = new JsonObject();
        o.addProperty("label", label);
        o.addProperty("amount", amount);
        o.addProperty("type", type);
        return o;
    }

    private static String text(JsonObject body, String key) {
        JsonElement e = body.get(key);
        if (e == null || e.isJsonNull() || e.getAsString().isBlank()) throw new IllegalArgumentException(key + " is required");
        return e.getAsString();
    }

    /** 501.0 as "501", 99.5 as "99.5". */
    private static String amount(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }
}
