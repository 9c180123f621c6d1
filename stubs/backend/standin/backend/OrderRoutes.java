// Stand-in for the app's remote backend: invoices (numbering, balances, payments, milestones,
// sending and shareable links), the online catalogue with its shipping rates, the orders that
// shoppers place through it (POST /shop/{businessId}/orders) and the app's order updates, plus
// the plain pages behind receipt, invoice, stock count and catalogue links.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static standin.backend.Backend.*;

final class OrderRoutes {

    private OrderRoutes() { }

    static void register(Backend b) {
        Store st = b.store;

        // ---- invoices ----
        b.on("POST /v1/invoices", r -> {
            JsonObject inv = r.obj().deepCopy();
            failIf(s(inv, "client").isEmpty(), "An invoice needs a customer");
            if (s(inv, "business").isEmpty()) {
                inv.addProperty("business", r.biz());
            }
            inv.addProperty("sn", st.next("invoice:" + s(inv, "business")));
            inv.addProperty("invoice_status", "unsent");
            inv.addProperty("order_status", "unfulfilled");
            inv.addProperty("order_note", "");
            inv.addProperty("order_percent", 0);
            inv.addProperty("sent", false);
            inv.add("Payments", new JsonArray());
            st.insert("invoices", inv);
            inv.addProperty("pdfLink", b.base + "invoices/" + s(inv, "_id") + "/view");
            return json("invoice", st.touch("invoices", balance(inv)));
        });
        b.on("GET /v1/invoices/businesses/{b}", r -> {
            List<JsonObject> all = new ArrayList<>(st.by("invoices", "business", r.p("b")));
            all.sort(Comparator.comparingInt((JsonObject x) -> i(x, "sn")).reversed());
            int page = (int) r.qLong("page");
            int size = b.data.setting("invoice_page_size").getAsInt();
            return json("invoice", list(all.subList(Math.min(page * size, all.size()), Math.min((page + 1) * size, all.size()))));
        });
        b.on("GET /v1/invoices/businesses/{b}/{i}/payment/{method}", r -> {
            JsonObject inv = st.get("invoices", r.p("i"));
            failIf(inv == null || d(obj(obj(inv, "balance"), "outstanding"), "amount") <= 0, "This invoice has nothing left to pay");
            JsonObject client = st.get("customers", s(inv, "client"));
            AccountRoutes.outbox(b, s(client, "email"), "email", "Payment request for invoice " + i(inv, "sn"),
                    "Pay by " + r.p("method") + ": " + b.base + "invoices/" + s(inv, "_id") + "/pay", "");
            return json("_id", s(inv, "_id"), "business", s(inv, "business"));
        });
        b.on("POST /v1/invoices/actions/send", r -> {
            JsonObject in = r.obj();
            JsonObject inv = st.get("invoices", s(in, "invoice"));
            failIf(inv == null || s(in, "email").isBlank(), "A known invoice and an email are required");
            inv.addProperty("sent", true);
            if (s(inv, "invoice_status").equals("unsent")) {
                inv.addProperty("invoice_status", "sent");
            }
            st.touch("invoices", inv);
            String text = s(in, "note") + "\n" + b.base + "invoices/" + s(inv, "_id") + "/view";
            AccountRoutes.outbox(b, s(in, "email"), "email", s(in, "subject"), text, "");
            if (b(in, "send_to_self")) {
                AccountRoutes.outbox(b, s(st.get("businesses", s(inv, "business")), "email"), "email", s(in, "subject"), text, "");
            }
            return json("_id", s(inv, "_id"), "business", s(inv, "business"));
        });
        b.on("GET /v1/invoices/actions/share/{i}", r -> {
            JsonObject inv = st.get("invoices", r.p("i"));
            return inv == null ? fail("Invoice not found")
                    : json("payment_link", b.base + "invoices/" + r.p("i") + "/pay", "pdf_link", s(inv, "pdfLink"));
        });
        b.on("GET /v1/invoices/{i}", r -> {
            JsonObject inv = st.get("invoices", r.p("i"));
            return inv == null ? fail("Invoice not found") : json("invoice", inv);
        });
        b.on("PATCH /v1/invoices/{i}", r -> {
            JsonObject in = r.obj().deepCopy();
            for (String k : new String[] {"Payments", "sn", "business", "invoice_status", "pdfLink"}) {
                in.remove(k);
            }
            JsonObject inv = st.merge("invoices", r.p("i"), in);
            return inv == null ? fail("Invoice not found") : json("invoice", st.touch("invoices", balance(inv)));
        });
        b.on("DELETE /v1/invoices/{i}", r -> st.remove("invoices", r.p("i"), "business") == null
                ? fail("Invoice not found") : ok("Invoice deleted", "Invoice deleted"));
        b.on("PATCH /v1/invoices/{i}/orderstatus", r -> {
            JsonObject inv = st.get("invoices", r.p("i"));
            failIf(inv == null, "Invoice not found");
            JsonObject in = r.obj();
            inv.addProperty("order_status", s(in, "order_status"));
            inv.addProperty("order_note", s(in, "order_note"));
            inv.addProperty("order_percent", s(in, "order_status").equals("fulfilled") ? 100 : i(in, "order_percent"));
            return json("invoice", st.touch("invoices", inv));
        });
        b.on("PATCH /v1/invoices/{i}/milestones/{m}", r -> {
            JsonObject inv = st.get("invoices", r.p("i"));
            for (JsonElement m : inv == null ? new JsonArray() : arr(inv, "milestones")) {
                if (s(m.getAsJsonObject(), "id").equals(r.p("m"))) {
                    m.getAsJsonObject().addProperty("status", s(r.obj(), "status"));
                    st.touch("invoices", inv);
                    return ok("Milestone updated", "Milestone updated");
                }
            }
            return fail("Milestone not found");
        });
        b.on("PUT /v1/invoices/{i}/payments/log", r -> {
            JsonObject inv = st.get("invoices", r.p("i"));
            JsonObject pay = r.obj().deepCopy();
            failIf(inv == null, "Invoice not found");
            double outstanding = d(obj(obj(inv, "balance"), "outstanding"), "amount");
            failIf(d(pay, "amount") <= 0 || d(pay, "amount") > outstanding + 0.001, "The amount must be positive and at most the outstanding " + outstanding);
            if (s(pay, "id").isEmpty()) {
                pay.addProperty("id", st.newId());
            }
            if (s(pay, "date").isEmpty()) {
                pay.addProperty("date", st.isoNow());
            }
            if (s(pay, "currency").isEmpty()) {
                pay.addProperty("currency", "NGN");
            }
            arr(inv, "Payments").add(pay);
            st.touch("invoices", balance(inv));
            return pay;
        });
        b.open("GET /invoices/{i}/{page}", r -> {
            JsonObject inv = st.get("invoices", r.p("i"));
            failIf(inv == null, "Invoice not found");
            StringBuilder sb = new StringBuilder("Invoice " + i(inv, "sn") + " - " + s(inv, "title") + "\n");
            for (JsonElement e : arr(inv, "items")) {
                JsonObject it = e.getAsJsonObject();
                sb.append(s(it, "name")).append(" x").append(i(it, "quantity")).append(" @ ").append(d(it, "unit_price")).append('\n');
            }
            JsonObject bal = obj(inv, "balance");
            sb.append("Total ").append(d(obj(bal, "total"), "amount")).append(", outstanding ").append(d(obj(bal, "outstanding"), "amount"));
            return bytes(sb.toString().getBytes(StandardCharsets.UTF_8), "text/plain; charset=utf-8");
        });
        b.open("GET /receipts/{id}", r -> {
            JsonObject sale = st.get("sales", r.p("id"));
            failIf(sale == null, "Receipt not found");
            StringBuilder sb = new StringBuilder("Receipt " + s(sale, "receipt_number") + " - " + s(sale, "store_name") + "\n");
            for (JsonElement e : arr(sale, "items")) {
                JsonObject it = e.getAsJsonObject();
                sb.append(s(it, "name")).append(" x").append(i(it, "quantity")).append(" = ").append(d(it, "price")).append('\n');
            }
            sb.append("Total ").append(d(sale, "total_price")).append(", paid ").append(d(sale, "amount_tendered"));
            return bytes(sb.toString().getBytes(StandardCharsets.UTF_8), "text/plain; charset=utf-8");
        });

        b.open("GET /counts/{c}", r -> {
            JsonObject c = st.get("stock_counts", r.p("c"));
            failIf(c == null, "Stock count not found");
            StringBuilder sb = new StringBuilder("Stock count " + s(c, "name") + " - " + s(c, "location") + "\n");
            for (JsonElement e : arr(c, "Products")) {
                JsonObject it = e.getAsJsonObject();
                sb.append(s(it, "name")).append(": counted ").append(i(it, "counted")).append(", expected ").append(i(it, "expected")).append('\n');
            }
            return bytes(sb.toString().getBytes(StandardCharsets.UTF_8), "text/plain; charset=utf-8");
        });

        // ---- online catalogue and shipping ----
        b.on("GET /v1/stores/onlinestore/{b}/status/check", r -> catalog(st, r.p("b")));
        b.on("POST /v1/stores/onlinestore/{b}/toggle", r -> {
            JsonObject c = catalog(st, r.p("b"));
            failIf(c == null, "Business not found");
            c.addProperty("store_status", !b(c, "store_status"));
            st.touch("businesses", st.get("businesses", r.p("b")));
            return c;
        });
        b.on("PATCH /v1/stores/shipping/businesses/{b}", r -> shipping(st, r.p("b"), true, r.arr()));
        b.on("PATCH /v1/stores/shipping/disable/businesses/{b}", r -> shipping(st, r.p("b"), false, null));
        b.open("GET /shop/{b}", r -> {
            JsonObject c = catalog(st, r.p("b"));
            failIf(c == null || !b(c, "store_status"), "This store is not online");
            JsonArray items = new JsonArray();
            for (JsonObject p : st.by("products", "business_id", r.p("b"))) {
                items.add(json("product_id", shopId(st, p), "title", s(p, "title"), "price", d(p, "price"), "image", s(p, "image"),
                        "in_stock", b(p, "in_stock")));
            }
            return json("business", s(st.get("businesses", r.p("b")), "name"), "products", items, "shipping", obj(c, "shipping_details"));
        });
        b.open("POST /shop/{b}/orders", r -> {
            JsonObject c = catalog(st, r.p("b"));
            JsonObject in = r.obj();
            failIf(c == null || !b(c, "store_status"), "This store is not online");
            JsonArray lines = new JsonArray();
            double sum = 0;
            for (JsonElement e : arr(in, "line_items")) {
                JsonObject want = e.getAsJsonObject();
                JsonObject p = st.where("products", x -> s(x, "business_id").equals(r.p("b")) && shopId(st, x) == i(want, "product_id"))
                        .stream().findFirst().orElse(null);
                failIf(p == null || i(want, "quantity") <= 0, "Unknown product or quantity in the order");
                double line = d(p, "price") * i(want, "quantity");
                sum += line;
                lines.add(json("id", lines.size() + 1, "name", s(p, "title"), "product_image", s(p, "image"), "product_id", i(p, "shop_id"),
                        "quantity", i(want, "quantity"), "total", String.valueOf(round2(line)), "price", (int) Math.round(d(p, "price"))));
            }
            failIf(lines.isEmpty(), "An order needs items");
            double fee = 0;
            JsonObject ship = obj(c, "shipping_details");
            for (JsonElement e : b(ship, "is_shipping_enabled") ? arr(ship, "shipping_info") : new JsonArray()) {
                JsonObject rate = e.getAsJsonObject();
                if (b(rate, "is_enabled") && s(rate, "shipping_location").equalsIgnoreCase(s(obj(in, "shipping"), "state"))) {
                    fee = d(rate, "shipping_rate");
                }
            }
            int id = st.next("order");
            JsonObject o = json("business_id", r.p("b"), "id", id, "number", String.valueOf(id), "status", "received",
                    "date_created", st.isoNow(), "items_total", round2(sum), "total", String.valueOf(round2(sum + fee)),
                    "email", s(in, "email"), "phone", s(in, "phone"), "shipping", obj(in, "shipping"),
                    "payment_method", s(in, "payment_method"), "payment_method_title", s(in, "payment_method"), "transaction_id", "",
                    "shipping_fee", fee, "amount_received", 0.0, "line_items", lines, "payment_log", new JsonArray());
            st.insert("orders", o);
            AccountRoutes.notify(b, r.p("b"), "New order #" + id, "A shopper ordered " + lines.size() + " item(s), total " + s(o, "total"), "");
            return o;
        });

        // ---- orders ----
        b.on("GET /v1/orders/businesses/{b}", r -> json("orderData", list(st.by("orders", "business_id", r.p("b")))));
        b.on("PATCH /v1/orders/update", r -> {
            JsonObject o = order(st, s(r.obj(), "business_id"), s(r.obj(), "order_id"));
            failIf(o == null || s(r.obj(), "status").isBlank(), "Order not found or status missing");
            return status(st, o, s(r.obj(), "status"));
        });
        b.on("PATCH /v1/orders/recordpayment", r -> {
            JsonObject in = r.obj();
            JsonObject o = order(st, s(in, "business_id"), s(in, "order_id"));
            failIf(o == null || d(in, "amount") <= 0, "Order not found or amount not positive");
            o.addProperty("amount_received", round2(d(o, "amount_received") + d(in, "amount")));
            arr(o, "payment_log").add(json("id", arr(o, "payment_log").size() + 1, "amount_received", d(in, "amount"),
                    "payment_date", s(in, "payment_date").isEmpty() ? st.isoNow() : s(in, "payment_date"),
                    "payment_method", s(in, "payment_method"), "payment_update", "Received " + d(in, "amount")));
            return st.touch("orders", o);
        });
        b.on("PATCH /v1/orders/addfee", r -> {
            JsonObject o = order(st, s(r.obj(), "business_id"), s(r.obj(), "order_id"));
            return o == null ? fail("Order not found") : fee(st, o, d(r.obj(), "shipping_fee"));
        });
        b.on("GET /v1/orders/businesses/{b}/{o}/payment/{method}", r -> {
            JsonObject o = order(st, r.p("b"), r.p("o"));
            failIf(o == null, "Order not found");
            o.addProperty("payment_method", r.p("method"));
            AccountRoutes.outbox(b, s(o, "email"), "email", "Payment request for order #" + s(o, "number"),
                    "Please pay " + s(o, "total") + " by " + r.p("method"), "");
            return st.touch("orders", o);
        });
        b.on("PATCH /v1/orders/businesses/{b}/syncofflineorders", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : r.arr()) {
                JsonObject u = e.getAsJsonObject();
                JsonObject o = order(st, r.p("b"), s(u, "order_id"));
                if (o != null) {
                    fee(st, o, d(u, "shipping_fee"));
                    out.add(s(u, "status").isEmpty() ? o : status(st, o, s(u, "status")));
                }
            }
            return out;
        });
    }

    /** Recomputes an invoice's total (from its items when none is given) and what is outstanding. */
    private static JsonObject balance(JsonObject inv) {
        JsonObject bal = obj(inv, "balance");
        JsonObject total = obj(bal, "total");
        if (d(total, "amount") <= 0) {
            double sum = 0;
            for (JsonElement e : arr(inv, "items")) {
                sum += d(e.getAsJsonObject(), "unit_price") * i(e.getAsJsonObject(), "quantity");
            }
            total.addProperty("amount", round2(sum));
        }
        if (s(total, "currency").isEmpty()) {
            total.addProperty("currency", "NGN");
        }
        double paid = 0;
        for (JsonElement e : arr(inv, "Payments")) {
            paid += d(e.getAsJsonObject(), "amount");
        }
        double left = round2(Math.max(d(total, "amount") - paid, 0));
        bal.add("outstanding", json("amount", left, "currency", s(total, "currency")));
        if (paid > 0) {
            inv.addProperty("invoice_status", left <= 0 ? "paid" : "partially paid");
        }
        inv.addProperty("opened", left > 0);
        return inv;
    }

    /** The places a catalogue can ship to: Nigeria's states and the capital territory. */
    private static final String[] LOCATIONS = {"Abia", "Abuja FCT", "Adamawa", "Akwa Ibom", "Anambra", "Bauchi", "Bayelsa",
        "Benue", "Borno", "Cross River", "Delta", "Ebonyi", "Edo", "Ekiti", "Enugu", "Gombe", "Imo", "Jigawa", "Kaduna", "Kano",
        "Katsina", "Kebbi", "Kogi", "Kwara", "Lagos", "Nasarawa", "Niger", "Ogun", "Ondo", "Osun", "Oyo", "Plateau", "Rivers",
        "Sokoto", "Taraba", "Yobe", "Zamfara"};

    /** A business's catalogue; its shipping rates list every location, unset ones at 0 and off. */
    private static JsonObject catalog(Store st, String biz) {
        JsonObject b = st.get("businesses", biz);
        JsonObject c = b == null ? null : obj(b, "online_catalog");
        if (c != null && arr(obj(c, "shipping_details"), "shipping_info").size() == 0) {
            for (String place : LOCATIONS) {
                arr(obj(c, "shipping_details"), "shipping_info").add(json("shipping_location", place, "shipping_rate", 0, "is_enabled", false));
            }
        }
        return c;
    }

    private static Object shipping(Store st, String biz, boolean enabled, JsonArray rates) {
        JsonObject c = catalog(st, biz);
        failIf(c == null, "Business not found");
        JsonObject ship = obj(c, "shipping_details");
        ship.addProperty("is_shipping_enabled", enabled);
        // Rates sent for a location replace that location's rate; the others stay.
        for (JsonElement e : rates == null ? new JsonArray() : rates) {
            JsonArray all = arr(ship, "shipping_info");
            int at = all.size();
            for (int i = 0; i < all.size(); i++) {
                if (s(all.get(i).getAsJsonObject(), "shipping_location").equalsIgnoreCase(s(e.getAsJsonObject(), "shipping_location"))) {
                    at = i;
                }
            }
            if (at < all.size()) {
                all.set(at, e.deepCopy());
            } else {
                all.add(e.deepCopy());
            }
        }
        st.touch("businesses", st.get("businesses", biz));
        return c;
    }

    /** The catalogue's numeric product id (orders carry Int product ids). */
    private static int shopId(Store st, JsonObject p) {
        if (!p.has("shop_id")) {
            p.addProperty("shop_id", st.next("shop:" + s(p, "business_id")));
        }
        return i(p, "shop_id");
    }

    private static JsonObject order(Store st, String biz, String id) {
        return st.where("orders", o -> (biz.isEmpty() || s(o, "business_id").equals(biz))
                && (s(o, "_id").equals(id) || s(o, "id").equals(id))).stream().findFirst().orElse(null);
    }

    private static JsonObject status(Store st, JsonObject o, String status) {
        o.addProperty("status", status);
        if (status.equals("delivered")) {
            o.addProperty("date_completed", st.isoNow());
        }
        return st.touch("orders", o);
    }

    private static JsonObject fee(Store st, JsonObject o, double fee) {
        o.addProperty("shipping_fee", fee);
        o.addProperty("total", String.valueOf(round2(d(o, "items_total") + fee)));
        return st.touch("orders", o);
    }
}
