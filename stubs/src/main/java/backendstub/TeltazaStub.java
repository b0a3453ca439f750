// Stand-in for the app's own backend (not part of the app): see the class comment below for what it serves.
package backendstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The Teltaza store endpoints (teltaza/stores...): the store listing, one store's page, each
 * user's cart per store, and the priced list of posted items (stores/{id}/items). Stores come from backendstub/teltaza-seed.json; a cart is what the user
 * last posted for the store, and every cart answer is worked out from it.
 */
final class TeltazaStub {

    /** A failed request, turned into the app's error body by BackendStub. */
    static final class Failure extends RuntimeException {
        final int status;
        final String code;

        Failure(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    private static final String CARD_TEXT = "text";
    private static final String CARD_HEADER = "header";
    private static final String CARD_CTA = "cta";
    private static final String STORE_DEEPLINK = "shrineapp://app/teltaza/store?store_id=";

    private final JsonObject seed;
    private final Map<String, JsonObject> stores = new LinkedHashMap<>();
    /** user key -> store id -> item id -> quantity (only quantities above 0). */
    private final Map<String, Map<String, Map<String, Integer>>> carts = new LinkedHashMap<>();
    /** user key -> store id -> tip amount posted with the checkout cart (absent: no tip). */
    private final Map<String, Map<String, Integer>> tips = new LinkedHashMap<>();
    /** user key -> store id -> service_ff_type posted with the cart. */
    private final Map<String, Map<String, String>> cartTypes = new LinkedHashMap<>();

    TeltazaStub() {
        seed = loadSeed();
        for (JsonElement e : seed.getAsJsonArray("stores")) {
            JsonObject s = e.getAsJsonObject();
            stores.put(s.get("id").getAsString(), s);
        }
    }

    private static JsonObject loadSeed() {
        InputStream found = TeltazaStub.class.getResourceAsStream("/backendstub/teltaza-seed.json");
        try {
            // Run from the sources, the seed is read from the resources folder.
            if (found == null) {
                Path fallback = Path.of("stubs/src/main/resources/backendstub/teltaza-seed.json");
                if (!Files.exists(fallback)) fallback = Path.of("src/main/resources/backendstub/teltaza-seed.json");
                found = Files.newInputStream(fallback);
            }
        } catch (IOException e) {
            throw new IllegalStateException("backendstub/teltaza-seed.json is missing", e);
        }
        try (InputStream in = found) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Serves route (teltaza/stores[/id[/cart]]) for the user [userKey]; null when no such endpoint. */
    JsonElement route(String method, String route, Map<String, String> query, JsonObject body, String userKey) {
        String[] seg = route.split("/");
        if (seg.length == 2) return listing(query);
        if (seg.length == 3) return envelope(storePage(store(seg[2]), query, userKey));
        if (seg.length == 4 && seg[3].equals("cart")) {
            JsonObject store = store(seg[2]);
            if (method.equals("POST") || method.equals("PUT")) updateCart(store, body, userKey);
            return envelope(cartData(store, userKey));
        }
        if (seg.length == 4 && seg[3].equals("items") && method.equals("POST")) return envelope(itemsList(store(seg[2]), body));
        if (seg.length == 4 && seg[3].equals("address-form")) return envelope(addressForm(store(seg[2])));
        if (seg.length == 4 && seg[3].equals("pitru-form") && method.equals("POST")) return envelope(pitruForm(store(seg[2]), body));
        if (seg.length == 4 && seg[3].equals("offers") && method.equals("POST")) return envelope(offers(store(seg[2]), body, userKey));
        return null;
    }

    // ── Listing ──────────────────────────────────────────────────────────────

    /**
     * TeltazaStoresResponse (not enveloped): page_no (from 1) pages of page_size stores, of those the
     * filters pass: filter_tag names the store's service or service_ff_type, and every other
     * parameter (the app's filter entries) that names a field of the store must equal it.
     */
    private JsonObject listing(Map<String, String> query) {
        int page = Math.max(intParam(query, "page_no", 1), 1);
        int size = seed.get("page_size").getAsInt();
        String tag = query.getOrDefault("filter_tag", "");
        Object[] all = stores.values().stream().filter(s -> (tag.isBlank()
                || tag.equalsIgnoreCase(s.get("service").getAsString()) || tag.equalsIgnoreCase(s.get("service_ff_type").getAsString()))
                && query.entrySet().stream().allMatch(q -> Set.of("page_no", "filter_tag", "yoda_count", "hermes_count").contains(q.getKey())
                    || s.get(q.getKey()) == null || !s.get(q.getKey()).isJsonPrimitive()
                    || s.get(q.getKey()).getAsString().equalsIgnoreCase(q.getValue()))).toArray();
        int from = (page - 1) * size;
        int to = Math.min(all.length, from + size);
        JsonArray cards = new JsonArray();
        for (int i = from; i < to; i++) {
            JsonObject s = (JsonObject) all[i];
            cards.add(storeCard(s));
        }
        JsonObject data = new JsonObject();
        data.add("cards", cards);
        if (page == 1) {
            JsonArray header = new JsonArray();
            header.add(header(seed.get("listing_title").getAsString(), null));
            // The L1 page's banners, below its title.
            if (seed.has("listing_banners")) header.addAll(seed.getAsJsonArray("listing_banners"));
            data.add("header", header);
        }
        JsonObject o = new JsonObject();
        o.add("data", data);
        boolean last = to >= all.length;
        o.addProperty("is_last_page", last);
        // The next page is asked for with the number of stores served so far.
        if (!last) o.addProperty("next_yoda_count", to);
        return o;
    }

    // ── Store page ───────────────────────────────────────────────────────────

    /**
     * TeltazaStoreDetails: the store's header, a cart_nudge while the user keeps a cart at the store,
     * its store_info card, the section_title over its items where the seed gives one, one sku_card per item, and a
     * featured stores card where the seed names featured stores for it.
     */
    private JsonObject storePage(JsonObject s, Map<String, String> query, String userKey) {
        JsonArray cards = new JsonArray();
        cards.add(header(s.get("name").getAsString(), null));
        JsonObject nudge = cartNudge(s, userKey);
        if (nudge != null) cards.add(nudge);
        cards.add(storeInfo(s));
        if (s.has("reviews")) cards.add(reviewCarousel(s));
        if (s.has("items_title")) cards.add(sectionTitle(s.get("items_title").getAsString()));
        for (JsonElement e : s.getAsJsonArray("items")) cards.add(skuCard(e.getAsJsonObject()));
        // Below the items, the featured stores card of the other stores the seed names for this one.
        if (s.has("featured_stores")) cards.add(featuredStoresCard(s.getAsJsonArray("featured_stores")));
        JsonObject d = new JsonObject();
        d.add("cards", cards);
        if (s.has("whatsapp_deeplink")) d.add("whatsapp_cta", cta(null, s.get("whatsapp_deeplink").getAsString(), "Ask on WhatsApp"));
        d.addProperty("is_pitru", s.get("is_pitru").getAsBoolean());
        JsonObject meta = new JsonObject();
        meta.addProperty("store_id", s.get("id").getAsString());
        meta.addProperty("service", s.get("service").getAsString());
        meta.addProperty("service_ff_type", query.getOrDefault("service_ff_type", s.get("service_ff_type").getAsString()));
        meta.addProperty("is_pitru", s.get("is_pitru").getAsBoolean());
        d.add("meta_info", meta);
        return d;
    }

    // ── Cart ─────────────────────────────────────────────────────────────────

    /** TeltazaCartRequest {store_id, items:[{id, quantity}], service_ff_type}: replaces the user's cart for the store. */
    private void updateCart(JsonObject s, JsonObject body, String userKey) {
        String storeId = s.get("id").getAsString();
        if (body.has("store_id") && !body.get("store_id").isJsonNull() && !body.get("store_id").getAsString().equals(storeId)) {
            throw new Failure(400, "BAD_REQUEST", "store_id does not match the path");
        }
        if (!body.has("items") || !body.get("items").isJsonArray()) throw new Failure(400, "BAD_REQUEST", "items must be a list");
        Map<String, Integer> cart = new LinkedHashMap<>();
        for (JsonElement e : body.getAsJsonArray("items")) {
            JsonObject it = e.getAsJsonObject();
            String id = it.has("id") ? it.get("id").getAsString() : "";
            if (item(s, id) == null) throw new Failure(400, "UNKNOWN_ITEM", "No item " + id + " in store " + storeId);
            int quantity = it.has("quantity") ? it.get("quantity").getAsInt() : 0;
            if (quantity < 0) throw new Failure(400, "BAD_REQUEST", "quantity must not be negative");
            if (quantity > 0) cart.merge(id, quantity, Integer::sum);
        }
        carts.computeIfAbsent(userKey, k -> new LinkedHashMap<>()).put(storeId, cart);
        JsonElement type = body.get("service_ff_type");
        cartTypes.computeIfAbsent(userKey, k -> new LinkedHashMap<>())
                .put(storeId, type == null || type.isJsonNull() ? s.get("service_ff_type").getAsString() : type.getAsString());
    }

    /**
     * TeltazaCtaBar {items:[{s_item_id, quantity}], service_ff_type}: the priced list of the posted items,
     * worked out like the cart but not kept (the user's cart is left as it was).
     */
    private JsonObject itemsList(JsonObject s, JsonObject body) {
        if (body == null || !body.has("items") || !body.get("items").isJsonArray()) throw new Failure(400, "BAD_REQUEST", "items must be a list");
        Map<String, Integer> list = new LinkedHashMap<>();
        for (JsonElement e : body.getAsJsonArray("items")) {
            JsonObject it = e.getAsJsonObject();
            String id = it.has("s_item_id") ? it.get("s_item_id").getAsString() : "";
            if (item(s, id) == null) throw new Failure(400, "UNKNOWN_ITEM", "No item " + id + " in store " + s.get("id").getAsString());
            if (!it.has("quantity")) throw new Failure(400, "BAD_REQUEST", "quantity is required");
            int quantity = it.get("quantity").getAsInt();
            if (quantity > 0) list.merge(id, quantity, Integer::sum);
        }
        JsonElement type = body.get("service_ff_type");
        return cartData(s, list, type == null || type.isJsonNull() ? s.get("service_ff_type").getAsString() : type.getAsString());
    }

    /** TeltazaCartData worked out from the user's cart for the store. */
    private JsonObject cartData(JsonObject s, String userKey) {
        String storeId = s.get("id").getAsString();
        Map<String, Integer> cart = carts.getOrDefault(userKey, Map.of()).getOrDefault(storeId, Map.of());
        String type = cartTypes.getOrDefault(userKey, Map.of()).getOrDefault(storeId, s.get("service_ff_type").getAsString());
        return cartData(s, cart, type);
    }

    private JsonObject cartData(JsonObject s, Map<String, Integer> cart, String type) {
        String storeId = s.get("id").getAsString();
        JsonArray cards = new JsonArray();
        JsonArray orderItems = new JsonArray();
        int total = 0;
        int count = 0;
        for (Map.Entry<String, Integer> e : cart.entrySet()) {
            JsonObject item = item(s, e.getKey());
            int line = item.get("price").getAsInt() * e.getValue();
            total += line;
            count += e.getValue();
            cards.add(text(item.get("name").getAsString() + " × " + e.getValue() + " · ₹" + line, null, null));
            JsonObject oi = new JsonObject();
            oi.addProperty("s_item_id", e.getKey());
            oi.addProperty("quantity", e.getValue());
            orderItems.add(oi);
        }
        JsonObject d = new JsonObject();
        d.addProperty("page_title", s.get("name").getAsString());
        d.add("cards", cards);
        d.addProperty("deliverable", !cart.isEmpty());
        if (cart.isEmpty()) {
            d.addProperty("warning_message", "Your cart is empty");
        } else {
            JsonObject checkout = new JsonObject();
            checkout.addProperty("total_amount", "₹" + total);
            checkout.addProperty("store_name", s.get("name").getAsString());
            checkout.addProperty("sub_label", count + (count == 1 ? " item" : " items"));
            checkout.addProperty("button_text", "Proceed");
            checkout.addProperty("enabled", true);
            d.add("checkout_cta", checkout);
            JsonObject order = new JsonObject();
            order.addProperty("service_type", s.get("service").getAsString());
            order.addProperty("store_id", storeId);
            order.add("items", orderItems);
            order.addProperty("service_ff_type", type);
            d.add("place_order_body", order);
        }
        d.addProperty("is_store_invalid", false);
        d.addProperty("is_all_items_inactive", false);
        d.addProperty("is_cart_invalid", false);
        return d;
    }

    // ── Checkout cart ────────────────────────────────────────────────────────

    /**
     * CartState for POST stores/{id}/offers (TeltazaCartRequest {store_id, items:[{id, quantity}],
     * tip_amount, is_opted_for_auto_tip, service_ff_type}): the posted items the store sells become the
     * user's cart (items it doesn't sell are dropped and reported), the tip is kept, and the answer
     * is the cart's SKU section, the store's astro add-on (seed "astro_addon", posted at quantity 1 = selected;
     * not kept in the cart), its Pandit tip widget (seed "pandit_donation", the kept tip's option selected)
     * and its summary (items, add-on and tip). An empty cart comes back cleared;
     * one emptied because the store sells none of its items comes back with them removed instead.
     */
    private JsonObject offers(JsonObject s, JsonObject body, String userKey) {
        String storeId = s.get("id").getAsString();
        if (body == null || !body.has("items") || !body.get("items").isJsonArray()) throw new Failure(400, "BAD_REQUEST", "items must be a list");
        Map<String, Integer> cart = new LinkedHashMap<>();
        boolean removed = false;
        JsonObject astro = s.getAsJsonObject("astro_addon");
        int astroQuantity = 0;
        for (JsonElement e : body.getAsJsonArray("items")) {
            JsonObject it = e.getAsJsonObject();
            String id = it.has("id") ? it.get("id").getAsString() : "";
            int quantity = it.has("quantity") ? it.get("quantity").getAsInt() : 0;
            if (astro != null && id.equals(astro.get("id").getAsString())) { astroQuantity = Math.min(quantity, 1); continue; }
            if (item(s, id) == null) { removed = true; continue; }
            if (quantity > 0) cart.merge(id, quantity, Integer::sum);
        }
        carts.computeIfAbsent(userKey, k -> new LinkedHashMap<>()).put(storeId, cart);
        JsonElement type = body.get("service_ff_type");
        cartTypes.computeIfAbsent(userKey, k -> new LinkedHashMap<>())
                .put(storeId, type == null || type.isJsonNull() ? s.get("service_ff_type").getAsString() : type.getAsString());
        JsonElement tipEl = body.get("tip_amount");
        if (tipEl != null && !tipEl.isJsonNull()) {
            if (tipEl.getAsInt() < 0) throw new Failure(400, "BAD_REQUEST", "tip_amount must not be negative");
            tips.computeIfAbsent(userKey, k -> new LinkedHashMap<>()).put(storeId, tipEl.getAsInt());
        }
        int tip = tips.getOrDefault(userKey, Map.of()).getOrDefault(storeId, 0);

        JsonObject o = new JsonObject();
        JsonArray widgets = new JsonArray();
        int base = 0;
        int count = 0;
        if (!cart.isEmpty()) {
            JsonArray rows = new JsonArray();
            for (Map.Entry<String, Integer> e : cart.entrySet()) {
                JsonObject item = item(s, e.getKey());
                int price = item.get("price").getAsInt();
                base += price * e.getValue();
                count += e.getValue();
                JsonObject row = new JsonObject();
                row.addProperty("id", e.getKey());
                row.addProperty("title", item.get("name").getAsString());
                row.addProperty("price", "₹" + price);
                row.addProperty("amount", (double) price);
                row.addProperty("quantity", e.getValue());
                rows.add(row);
            }
            JsonObject section = new JsonObject();
            section.addProperty("type", "sku_cart_section");
            JsonObject title = new JsonObject();
            title.addProperty("title", s.get("name").getAsString());
            section.add("section_title", title);
            section.add("items", rows);
            widgets.add(section);
            if (astro != null) {
                base += astro.get("price").getAsInt() * astroQuantity;
                JsonObject addOn = new JsonObject();
                addOn.addProperty("id", astro.get("id").getAsString());
                addOn.addProperty("title", astro.get("title").getAsString());
                addOn.addProperty("price", astro.get("price").getAsDouble());
                addOn.addProperty("price_display", "₹" + astro.get("price").getAsInt());
                addOn.addProperty("quantity", astroQuantity);
                JsonObject payload = new JsonObject();
                payload.add("item", addOn);
                payload.addProperty("is_addon_cart_selected", astroQuantity > 0);
                JsonObject widget = new JsonObject();
                widget.addProperty("type", "astro_addon");
                widget.add("payload", payload);
                widgets.add(widget);
            }
            if (s.has("pandit_donation")) {
                JsonObject donation = s.getAsJsonObject("pandit_donation").deepCopy();
                donation.addProperty("type", "pandit_donation");
                for (JsonElement e : donation.getAsJsonArray("amount_options")) {
                    e.getAsJsonObject().addProperty("is_selected", e.getAsJsonObject().get("amount").getAsInt() == tip);
                }
                widgets.add(donation);
            }
            JsonObject summary = new JsonObject();
            summary.addProperty("total_amount", "₹" + (base + tip));
            summary.addProperty("base_amount", "₹" + base);
            summary.addProperty("store_name", s.get("name").getAsString());
            summary.addProperty("sub_label", count + (count == 1 ? " item" : " items"));
            summary.addProperty("button_text", "Proceed");
            summary.addProperty("enabled", true);
            o.add("summary", summary);
        }
        o.add("widgets", widgets);
        if (removed) o.addProperty("message", "Some items are no longer offered at " + s.get("name").getAsString() + " and were removed");
        else if (cart.isEmpty()) o.addProperty("message", "Your cart is empty");
        o.addProperty("isCartCleared", cart.isEmpty() && !removed);
        o.addProperty("isCartInvalid", false);
        o.addProperty("hasRemovedItems", removed);
        return o;
    }

    // ── Delivery address ─────────────────────────────────────────────────────

    /** TeltazaAddressFormResponse: the delivery-address form of the seed ("address_form"), for stores that deliver. */
    private JsonObject addressForm(JsonObject s) {
        JsonObject form = seed.getAsJsonObject("address_form").deepCopy();
        form.add("prefill", new JsonObject());
        return form;
    }

    /**
     * TeltazaPitruFormResponse for POST stores/{id}/pitru-form (TeltazaPitruFormRequest {store_id,
     * items:[{s_item_id, quantity}], checkout_cta}): the seed's "pitru_form" (page_title, sections) for a
     * Pitru store, with the checkout CTA worked out from the posted items as the cart's is; an
     * empty list gives none. 400 NOT_PITRU for any other store.
     */
    private JsonObject pitruForm(JsonObject s, JsonObject body) {
        if (!s.get("is_pitru").getAsBoolean()) throw new Failure(400, "NOT_PITRU", "Store " + s.get("id").getAsString() + " takes no pitru details");
        JsonObject form = seed.getAsJsonObject("pitru_form").deepCopy();
        JsonObject priced = itemsList(s, body);
        if (priced.has("checkout_cta")) form.add("checkout_cta", priced.get("checkout_cta"));
        else form.add("checkout_cta", JsonNull.INSTANCE);
        return form;
    }

    /**
     * TeltazaPinCodeData for GET atlas/localities/pin-code/{pin}: the PIN code's district and state
     * from the main seed's "pin_codes"; an unknown PIN code is not serviceable.
     */
    static JsonObject pinCode(JsonObject mainSeed, String pin) {
        if (!pin.matches("\\d{6}")) throw new Failure(400, "BAD_REQUEST", "A PIN code has 6 digits");
        JsonObject pins = mainSeed.getAsJsonObject("pin_codes");
        if (pins != null && pins.has(pin)) return pins.getAsJsonObject(pin).deepCopy();
        JsonObject o = new JsonObject();
        o.addProperty("serviceable", false);
        o.addProperty("err_text", "We don't deliver to PIN code " + pin + " yet");
        return o;
    }

    // ── Helpers ──────────────────────────────────────────────────────────────

    private JsonObject store(String id) {
        JsonObject s = stores.get(id);
        if (s == null) throw new Failure(404, "STORE_NOT_FOUND", "No store " + id);
        return s;
    }

    private static JsonObject item(JsonObject store, String id) {
        for (JsonElement e : store.getAsJsonArray("items")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject envelope(JsonElement data) {
        JsonObject o = new JsonObject();
        o.add("data", data);
        o.addProperty("is_last_page", true);
        o.addProperty("message", "success");
        return o;
    }

    private static JsonObject text(String text, String style, JsonObject cta) {
        JsonObject o = new JsonObject();
        o.addProperty("type", CARD_TEXT);
        o.addProperty("text", text);
        if (style != null) o.addProperty("style", style);
        if (cta != null) o.add("cta", cta);
        return o;
    }

    private static JsonObject header(String title, String subtitle) {
        JsonObject o = new JsonObject();
        o.addProperty("type", CARD_HEADER);
        JsonObject t = new JsonObject();
        t.addProperty("text", title);
        o.add("title", t);
        if (subtitle != null) {
            JsonObject st = new JsonObject();
            st.addProperty("text", subtitle);
            o.add("subtitle", st);
        }
        return o;
    }

    /** The store_card widget of the listing: the store's name, place and description, and a CTA that opens its page. */
    private static JsonObject storeCard(JsonObject s) {
        JsonObject o = new JsonObject();
        o.addProperty("type", "store_card");
        o.addProperty("store_id", s.get("id").getAsString());
        o.addProperty("title", s.get("name").getAsString());
        if (s.has("location")) o.addProperty("location", s.get("location").getAsString());
        o.addProperty("description", s.get("description").getAsString());
        o.add("cta", cta(null, STORE_DEEPLINK + s.get("id").getAsString(), "View offerings"));
        return o;
    }

    /**
     * The cart_nudge widget for the user's kept cart at the store (null when it is empty): the store
     * and the cart's item count and total, a CTA that opens the store on to its cart review, and a dismiss CTA.
     */
    private JsonObject cartNudge(JsonObject s, String userKey) {
        Map<String, Integer> cart = carts.getOrDefault(userKey, Map.of()).getOrDefault(s.get("id").getAsString(), Map.of());
        if (cart.isEmpty()) return null;
        int total = 0;
        int count = 0;
        for (Map.Entry<String, Integer> e : cart.entrySet()) {
            total += item(s, e.getKey()).get("price").getAsInt() * e.getValue();
            count += e.getValue();
        }
        JsonObject o = new JsonObject();
        o.addProperty("type", "cart_nudge");
        o.addProperty("strip_type", "urgency");
        o.addProperty("strip_label", "Complete your offering");
        o.addProperty("store_title", s.get("name").getAsString());
        o.addProperty("store_subtitle", count + (count == 1 ? " item" : " items") + " · ₹" + total);
        o.add("cta", cta(null, STORE_DEEPLINK + s.get("id").getAsString() + "&move_to_cart_review=true", "View cart"));
        o.add("dismiss_cta", cta("dismiss", null, "Dismiss"));
        return o;
    }

    /** The store_info widget: the store's name, its place and rating where the seed gives them, and its description. */
    private static JsonObject storeInfo(JsonObject s) {
        JsonObject o = new JsonObject();
        o.addProperty("type", "store_info");
        o.addProperty("title", s.get("name").getAsString());
        for (String key : new String[] {"location", "date", "rating", "offerings_count"}) {
            if (s.has(key)) o.addProperty(key, s.get(key).getAsString());
        }
        o.addProperty("description", s.get("description").getAsString());
        return o;
    }

    /**
     * The sku_card widget (SkuCardWidget) of one item: its id (as id and s_id), name and price, and
     * an Add CTA that names the item; the app keeps the item's quantity.
     */
    private static JsonObject skuCard(JsonObject item) {
        String id = item.get("id").getAsString();
        int price = item.get("price").getAsInt();
        JsonObject o = new JsonObject();
        o.addProperty("type", "sku_card");
        o.addProperty("id", id);
        o.addProperty("s_id", id);
        o.addProperty("title", item.get("name").getAsString());
        o.addProperty("price", "₹" + price);
        o.addProperty("amount", price);
        JsonObject add = cta("add_to_cart", null, "Add");
        add.addProperty("id", id);
        o.add("cta", add);
        return o;
    }

    /**
     * The review_carousel widget (ReviewCarouselWidget) of the store's seed reviews: a section title, each
     * review's name, details, rating and text as a ReviewItem; it moves on only by a swipe, unless the store's
     * seed gives its own review_carousel settings (auto_scroll, auto_scroll_delay).
     */
    private static JsonObject reviewCarousel(JsonObject s) {
        JsonObject o = new JsonObject();
        o.addProperty("type", "review_carousel");
        o.addProperty("id", s.get("id").getAsString() + "_reviews");
        JsonObject title = new JsonObject();
        title.addProperty("title", "What devotees say");
        o.add("section_title", title);
        o.add("items", s.getAsJsonArray("reviews").deepCopy());
        o.addProperty("auto_scroll", false);
        if (s.has("review_carousel")) s.getAsJsonObject("review_carousel").entrySet().forEach(e -> o.add(e.getKey(), e.getValue().deepCopy()));
        return o;
    }

    /**
     * The featured_stores_card_v0 widget (FeaturedStoresCardWidgetV0) of the seed's featured stores: one page a store,
     * its header the store's name and the seed's tagline, its footer a CTA that opens the store; progress segments
     * that move on once a page's media is ready (these pages carry none, so they move on by a swipe).
     */
    private JsonObject featuredStoresCard(JsonArray featured) {
        JsonArray items = new JsonArray();
        for (JsonElement e : featured) {
            JsonObject f = e.getAsJsonObject();
            JsonObject s = stores.get(f.get("store_id").getAsString());
            JsonObject item = new JsonObject();
            item.addProperty("card_id", s.get("id").getAsString());
            JsonObject header = new JsonObject();
            JsonArray title = new JsonArray();
            for (String t : new String[] {s.get("name").getAsString(), f.get("tagline").getAsString()}) {
                JsonObject text = new JsonObject();
                text.addProperty("text", t);
                title.add(text);
            }
            header.add("title", title);
            item.add("header", header);
            JsonObject footer = new JsonObject();
            footer.add("cta", cta(null, STORE_DEEPLINK + s.get("id").getAsString(), "Visit store"));
            item.add("footer_component", footer);
            items.add(item);
        }
        JsonObject progress = new JsonObject();
        progress.addProperty("visible", true);
        progress.add("position", null);
        progress.addProperty("duration_seconds", 5);
        progress.add("duration_policy", null);
        progress.add("inset", null);
        progress.add("segments", new JsonObject());
        JsonObject o = new JsonObject();
        o.addProperty("type", "featured_stores_card_v0");
        o.addProperty("widget_id", "teltaza_featured_stores");
        o.add("progress_indicator", progress);
        o.add("items", items);
        return o;
    }

    /** The section_title widget (SectionTitleWidget) over the store's items. */
    private static JsonObject sectionTitle(String title) {
        JsonObject o = new JsonObject();
        o.addProperty("type", "section_title");
        o.addProperty("title", title);
        return o;
    }

    private static JsonObject cta(String actionType, String deeplink, String text) {
        JsonObject o = new JsonObject();
        o.addProperty("type", CARD_CTA);
        if (actionType != null) o.addProperty("action_type", actionType);
        if (deeplink != null) o.addProperty("deeplink", deeplink);
        o.addProperty("text", text);
        return o;
    }

    private static int intParam(Map<String, String> query, String key, int fallback) {
        try {
            return Integer.parseInt(query.getOrDefault(key, String.valueOf(fallback)));
        } catch (NumberFormatException e) {
            throw new Failure(400, "BAD_REQUEST", key + " must be a number");
        }
    }
}
