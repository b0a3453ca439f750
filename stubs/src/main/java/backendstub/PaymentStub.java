// Stand-in for the app's own backend (not part of the app): see the class comment below for what it serves.
package backendstub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The order endpoints that api.OrderApi calls: orders/place-order (gw3/smbff/external/v1/...) keeps
 * each posted order body and answers the placed order with its payment info, and landing
 * (gw4/smbff/external/v1/landing?order_id=&service_type=...) answers the page an order lands on.
 * payments/orders/{payment_id}/verify keeps the gateway answer posted for an order's payment and
 * answers the payment's status from the order's record.
 * The stub takes no payment: the payment SDKs are stand-ins that never report one, so every order
 * stays unpaid (landing and verify both answer "unpaid") and its landing carries no success deeplink.
 */
final class PaymentStub {

    static final Set<String> ROUTES = Set.of("orders/place-order", "landing");

    /** One answer: data on success, else status, code and error. */
    static final class Result {
        JsonElement data;
        int status = 200;
        String code;
        String error;

        static Result ok(JsonElement data) {
            Result r = new Result();
            r.data = data;
            return r;
        }

        static Result fail(int status, String code, String error) {
            Result r = new Result();
            r.status = status;
            r.code = code;
            r.error = error;
            return r;
        }
    }

    /** A placed order: what was posted and who posted it. */
    private static final class Order {
        String orderId;
        long bookingId;
        String userKey;
        JsonObject body;
        String gateway;
        /** The payment's status on record; nothing here ever takes a payment. */
        String paymentStatus = "unpaid";
        /** The last gateway answer posted to verify, kept as posted. */
        JsonObject verification;
    }

    /** True for payments/orders/{payment_id}/verify. */
    static boolean isVerify(String route) {
        String[] seg = route.split("/");
        return seg.length == 4 && seg[0].equals("payments") && seg[1].equals("orders") && seg[3].equals("verify");
    }

    private final Map<String, Order> orders = new LinkedHashMap<>();
    private long nextBookingId = 1;

    synchronized Result handle(String method, String route, Map<String, String> query, JsonObject body, String userKey) {
        if (isVerify(route)) {
            if (!method.equals("POST")) return Result.fail(405, "METHOD_NOT_ALLOWED", "verify takes POST");
            return verify(route.split("/")[2], body, userKey);
        }
        if (route.equals("orders/place-order")) {
            if (!method.equals("POST")) return Result.fail(405, "METHOD_NOT_ALLOWED", "place-order takes POST");
            return placeOrder(body, userKey);
        }
        return landing(query, userKey);
    }

    /** The ids of the orders userKey placed, oldest first (the order status tracker's orders). */
    synchronized java.util.List<String> orderIdsOf(String userKey) {
        java.util.List<String> ids = new java.util.ArrayList<>();
        for (Order o : orders.values()) if (o.userKey.equals(userKey)) ids.add(o.orderId);
        return ids;
    }

    private Result placeOrder(JsonObject body, String userKey) {
        if (body == null || body.size() == 0) return Result.fail(400, "BAD_REQUEST", "The order body is required");
        Order o = new Order();
        o.bookingId = nextBookingId++;
        o.orderId = "order_" + o.bookingId;
        o.userKey = userKey;
        o.body = body.deepCopy();
        // The gateway the order asks for (payment_gateway in the body), else Razorpay.
        String gateway = text(body, "payment_gateway");
        o.gateway = gateway.isEmpty() ? "razorpay" : gateway.toLowerCase();
        orders.put(o.orderId, o);

        JsonObject info = new JsonObject();
        info.addProperty("rz_order_id", "rzp_" + o.orderId);
        // A fake key id: the stand-in is not Razorpay and takes no payment; the app only hands it to Checkout.
        info.addProperty("rz_app_key", "rzp_test_standin_not_a_key");
        info.addProperty("payment_id", "pay_" + o.orderId);
        info.addProperty("payment_gateway", o.gateway);
        info.addProperty("callback_time", 300);
        for (String key : new String[] {"system", "store_id", "event_id"}) {
            String v = text(body, key);
            if (!v.isEmpty()) info.addProperty(key, v);
        }
        JsonObject out = new JsonObject();
        out.addProperty("order_id", o.orderId);
        out.addProperty("booking_id", o.bookingId);
        out.add("payment_info", info);
        return Result.ok(out);
    }

    private Result landing(Map<String, String> query, String userKey) {
        String orderId = query.getOrDefault("order_id", "");
        if (orderId.isBlank()) return Result.fail(400, "BAD_REQUEST", "order_id is required");
        Order o = orders.get(orderId);
        if (o == null || !o.userKey.equals(userKey)) return Result.fail(404, "NOT_FOUND", "No order " + orderId);
        JsonObject out = new JsonObject();
        out.addProperty("order_id", o.orderId);
        out.addProperty("booking_id", o.bookingId);
        // No payment is ever taken, so the order is unpaid and lands on no success page (no
        // success_deeplink).
        out.addProperty("payment_status", o.paymentStatus);
        return Result.ok(out);
    }

    private Result verify(String paymentId, JsonObject body, String userKey) {
        Order o = null;
        for (Order each : orders.values()) {
            if (("pay_" + each.orderId).equals(paymentId) && each.userKey.equals(userKey)) o = each;
        }
        if (o == null) return Result.fail(404, "NOT_FOUND", "No payment " + paymentId);
        String posted = body == null ? "" : text(body, "order_id");
        if (!posted.isEmpty() && !posted.equals(o.orderId)) return Result.fail(400, "BAD_REQUEST", "Payment " + paymentId + " is not for order " + posted);
        o.verification = body == null ? new JsonObject() : body.deepCopy();
        JsonObject out = new JsonObject();
        out.addProperty("id", paymentId);
        // The record decides: a posted gateway answer does not make the order paid.
        out.addProperty("status", o.paymentStatus);
        out.addProperty("order_id", o.orderId);
        out.addProperty("booking_id", String.valueOf(o.bookingId));
        out.addProperty("rz_order_id", "rzp_" + o.orderId);
        out.addProperty("rz_payment_id", text(o.verification, "rz_payment_id"));
        out.addProperty("payment_gateway", o.gateway);
        return Result.ok(out);
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? "" : e.getAsString().trim();
    }
}
