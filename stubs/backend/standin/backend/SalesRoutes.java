// Stand-in for the app's remote backend: the shop floor. Customers, products with categories,
// stock counts, adjustments and transfers, sales with tickets, balances and payments, registers
// with sessions and cash movements, the payments and payouts lists derived from sales, and the
// dashboard figures computed from all of these.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static standin.backend.Backend.*;

final class SalesRoutes {

    private static final String DATES = "Dates must be yyyy-MM-dd, dd-MM-yyyy or epoch milliseconds";

    private SalesRoutes() { }

    static void register(Backend b) {
        Store st = b.store;

        // ---- customers ----
        b.on("POST /v1/customers", r -> {
            JsonObject c = customer(r.obj().deepCopy(), r.biz());
            failIf(s(c, "first_name").isBlank() && s(c, "last_name").isBlank() && s(c, "company_name").isBlank(), "A customer needs a name");
            return json("customer", st.insert("customers", c));
        });
        b.on("PATCH /v1/customers/{c}", r -> {
            JsonObject in = r.obj().deepCopy();
            in.remove("business");
            JsonObject c = st.merge("customers", r.p("c"), in);
            return c == null ? fail("Customer not found") : json("customer", c);
        });
        b.on("DELETE /v1/customers/{c}/businesses/{b}", r -> {
            JsonObject c = st.remove("customers", r.p("c"), "business");
            return c == null ? fail("Customer not found") : json("customer", c);
        });
        b.on("GET /v2/customers/businesses/{b}", r -> sync(b, r, "customers", "business", "items"));
        b.on("POST /v1/customers/syncnewofflinecustomers", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : r.arr()) {
                JsonObject in = customer(e.getAsJsonObject().deepCopy(), r.biz());
                List<JsonObject> known = st.where("customers", c -> !s(in, "offline_cust_id").isEmpty()
                        && s(c, "offline_cust_id").equals(s(in, "offline_cust_id")) && s(c, "business").equals(s(in, "business")));
                out.add(known.isEmpty() ? st.insert("customers", in) : known.get(0));
            }
            return out;
        });

        // ---- products and categories ----
        b.on("POST /v1/businesses/{b}/products", r -> {
            JsonObject p = r.obj().deepCopy();
            failIf(s(p, "title").isBlank(), "A product needs a title");
            failIf(!s(p, "barcode").isEmpty() && !product(st, r.p("b"), s(p, "barcode"), "barcode").isEmpty(), "Another product uses this barcode");
            p.addProperty("business_id", r.p("b"));
            p.addProperty("initial_quantity", i(p, "stock"));
            p.addProperty("discount", 0);
            p.addProperty("inventory_check", 0);
            p.addProperty("sales", false);
            p.add("custom_fields", new JsonArray());
            for (String k : new String[] {"tags", "varieties", "combo_items", "store_stock"}) {
                arr(p, k);
            }
            for (JsonElement v : arr(p, "varieties")) {
                if (s(v.getAsJsonObject(), "_id").isEmpty()) {
                    v.getAsJsonObject().addProperty("_id", st.newId());
                }
            }
            return json("product", st.insert("products", stocked(p)));
        });
        b.on("GET /v1/businesses/{b}/products", r -> list(st.by("products", "business_id", r.p("b"))));
        b.on("GET /v2/businesses/{b}/products", r -> sync(b, r, "products", "business_id", "items"));
        b.on("GET /v1/businesses/{b}/products/barcode", r -> {
            String code;
            do {
                code = "2" + st.digits(11);
                int sum = 0;
                for (int k = 0; k < 12; k++) {
                    sum += (code.charAt(k) - '0') * (k % 2 == 0 ? 1 : 3);
                }
                code += (10 - sum % 10) % 10;
            } while (!product(st, r.p("b"), code, "barcode").isEmpty());
            return ok(code, "Barcode generated");
        });
        b.on("PATCH /v1/businesses/{b}/products/bulk", r -> {
            JsonObject last = null;
            for (JsonElement e : r.arr()) {
                JsonObject u = e.getAsJsonObject();
                JsonObject p = st.get("products", s(u, "_id"));
                if (p != null) {
                    JsonObject v = s(u, "variant_id").isEmpty() ? null : variant(p, s(u, "variant_id"));
                    JsonObject target = v == null ? p : v;
                    boolean inStore = !s(u, "store_id").isEmpty() && !arr(target, "store_stock").isEmpty();
                    int now = inStore ? storeStock(target, s(u, "store_id")) : i(target, "stock");
                    adjust(b, p, v == null ? "" : s(u, "variant_id"), inStore ? s(u, "store_id") : "", i(u, "stock") - now,
                            s(u, "update_reason"));
                    last = p;
                }
            }
            return last == null ? fail("No matching products") : last;
        });
        b.on("PATCH /v1/businesses/{b}/products/collections", r -> {
            String name = s(r.obj(), "category");
            failIf(name.isBlank(), "A category is required");
            if (category(st, r.p("b"), name) == null) {
                st.insert("categories", json("name", name, "business_id", r.p("b")));
            }
            for (JsonElement id : arr(r.obj(), "products")) {
                JsonObject p = st.get("products", id.getAsString());
                if (p != null) {
                    p.addProperty("category", name);
                    st.touch("products", p);
                }
            }
            return ok("Products added to " + name, "Products added to category");
        });
        b.on("POST /v1/businesses/{b}/products/collections", r -> {
            List<String> wanted = new ArrayList<>();
            arr(r.obj(), "categories").forEach(c -> wanted.add(c.getAsString()));
            return list(st.where("products", p -> s(p, "business_id").equals(r.p("b")) && wanted.contains(s(p, "category"))));
        });
        b.on("GET /v1/businesses/{b}/products/{p}", r -> {
            JsonObject p = st.get("products", r.p("p"));
            return p == null ? fail("Product not found") : p;
        });
        b.on("PATCH /v1/businesses/{b}/products/{p}", r -> {
            JsonObject p = st.get("products", r.p("p"));
            failIf(p == null, "Product not found");
            JsonObject in = r.obj().deepCopy();
            String variant = s(in, "update_variant");
            String reason = s(in, "update_reason");
            int before = stockOf(p, variant);
            for (String k : new String[] {"_id", "business_id", "update_variant", "update_reason"}) {
                in.remove(k);
            }
            for (JsonElement v : arr(in, "varieties")) {
                if (s(v.getAsJsonObject(), "_id").isEmpty()) {
                    v.getAsJsonObject().addProperty("_id", st.newId());
                }
            }
            st.merge("products", r.p("p"), in);
            int after = stockOf(p, variant);
            if (before != after) {
                log(b, p, variant, before, after, reason);
            }
            return st.touch("products", stocked(p));
        });
        b.on("DELETE /v1/businesses/{b}/products/{p}", r -> st.remove("products", r.p("p"), "business_id") == null
                ? fail("Product not found") : ok("Product deleted", "Product deleted"));
        b.on("GET /v1/businesses/{b}/collections", r -> {
            Map<String, JsonObject> cats = new LinkedHashMap<>();
            st.by("categories", "business_id", r.p("b")).forEach(c -> cats.put(s(c, "name"), json("_id", s(c, "_id"), "name", s(c, "name"), "count", 0)));
            for (JsonObject p : st.by("products", "business_id", r.p("b"))) {
                if (!s(p, "category").isEmpty()) {
                    JsonObject c = cats.computeIfAbsent(s(p, "category"), n -> json("_id", "", "name", n, "count", 0));
                    c.addProperty("count", i(c, "count") + 1);
                }
            }
            return list(new ArrayList<>(cats.values()));
        });
        b.on("POST /v1/businesses/{b}/collections", r -> {
            String name = s(r.obj(), "name").trim();
            failIf(name.isEmpty() || category(st, r.p("b"), name) != null, "This category name is empty or already used");
            st.insert("categories", json("name", name, "business_id", r.p("b")));
            return ok(name, "Category created");
        });
        b.on("GET /v1/businesses/{b}/collections/names", r -> category(st, r.p("b"), r.q("name").trim()) == null
                && !r.q("name").isBlank() ? ok(r.q("name"), "Category name is available") : fail("This category name is already used"));
        b.on("DELETE /v1/businesses/{b}/collections/{name}", r -> {
            JsonObject c = category(st, r.p("b"), r.p("name"));
            failIf(c == null, "Category not found");
            st.remove("categories", s(c, "_id"), "business_id");
            for (JsonObject p : st.where("products", p -> s(p, "business_id").equals(r.p("b")) && s(p, "category").equalsIgnoreCase(r.p("name")))) {
                p.addProperty("category", "");
                st.touch("products", p);
            }
            return ok(r.p("name"), "Category deleted");
        });

        // ---- stock counts, adjustment log, transfers ----
        b.on("GET /v1/businesses/{b}/stocks/counts", r -> list(st.by("stock_counts", "business_id", r.p("b"))));
        b.on("POST /v1/businesses/{b}/stocks/counts", r -> {
            JsonObject c = r.obj().deepCopy();
            failIf(s(c, "name").isBlank(), "A stock count needs a name");
            c.addProperty("business_id", r.p("b"));
            c.addProperty("date", st.isoNow());
            c.addProperty("isPaused", false);
            JsonObject store = st.where("stores", x -> s(x, "business_id").equals(r.p("b")) && s(x, "name").equals(s(c, "location")))
                    .stream().findFirst().orElse(null);
            c.addProperty("locationId", store == null ? s(c, "location") : s(store, "_id"));
            c.add("Products", arr(c, "products"));
            st.insert("stock_counts", c);
            c.addProperty("link", b.base + "counts/" + s(c, "_id"));
            return ok(s(c, "_id"), "Stock count created");
        });
        b.on("PATCH /v1/businesses/{b}/stocks/counts/{c}", r -> {
            JsonObject in = r.obj().deepCopy();
            if (in.has("products")) {
                in.add("Products", in.get("products"));
            }
            in.remove("business_id");
            in.remove("link");
            JsonObject c = st.merge("stock_counts", r.p("c"), in);
            failIf(c == null, "Stock count not found");
            JsonObject update = json("date", s(c, "date"), "name", s(c, "name"), "location", s(c, "location"),
                    "business_id", s(c, "business_id"), "Products", arr(c, "Products"));
            return envelope(true, "Stock count updated", update);
        });
        b.on("GET /v1/businesses/{b}/stocks/logs", r -> list(st.by("stock_logs", "business_id", r.p("b"))));
        b.on("GET /v1/businesses/{b}/transfers", r -> list(st.by("transfers", "business_id", r.p("b"))));
        b.on("GET /v1/businesses/{b}/transfers/stores/{s}", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject t : st.by("transfers", "business_id", r.p("b"))) {
                boolean in = s(obj(t, "destination"), "store_id").equals(r.p("s"));
                if (in || s(obj(t, "source"), "store_id").equals(r.p("s"))) {
                    JsonObject copy = t.deepCopy();
                    copy.addProperty("incoming", in);
                    out.add(copy);
                }
            }
            return out;
        });
        b.on("POST /v1/businesses/{b}/transfers", r -> {
            JsonObject t = r.obj().deepCopy();
            failIf(arr(t, "items").isEmpty() || s(obj(t, "source"), "store_id").equals(s(obj(t, "destination"), "store_id")),
                    "A transfer needs items and two different stores");
            t.addProperty("business_id", r.p("b"));
            t.addProperty("sn", st.next("transfer:" + r.p("b")));
            t.addProperty("status", "In Transit");
            t.addProperty("incoming", false);
            t.addProperty("transfer_date", st.isoNow());
            t.addProperty("received_date", "");
            st.insert("transfers", t);
            if (b(t, "send_and_receive")) {
                receive(b, t, arr(t, "items"));
            }
            return t;
        });
        b.on("PATCH /v1/businesses/{b}/transfers/{t}", r -> {
            JsonObject in = r.obj().deepCopy();
            in.remove("business_id");
            JsonObject t = st.get("transfers", r.p("t"));
            failIf(t == null || !s(t, "status").equals("In Transit") && !s(t, "status").equals("Held"), "Only open transfers can be changed");
            return st.merge("transfers", r.p("t"), in);
        });
        b.on("PATCH /v1/businesses/{b}/transfers/{t}/accept", r -> {
            JsonObject t = st.get("transfers", r.p("t"));
            failIf(t == null || s(t, "status").equals("Transferred") || s(t, "status").equals("Canceled"), "This transfer cannot be received");
            JsonArray items = arr(r.obj(), "items");
            return receive(b, t, items.isEmpty() ? arr(t, "items") : items);
        });
        b.on("PATCH /v1/businesses/{b}/transfers/{t}/cancel", r -> transferStatus(st, r.p("t"), "Canceled"));
        b.on("PATCH /v1/businesses/{b}/transfers/{t}/hold", r -> transferStatus(st, r.p("t"), "Held"));

        // ---- sales ----
        b.on("POST /v1/sales", r -> {
            JsonObject in = r.obj().deepCopy();
            failIf(arr(in, "items").isEmpty(), "A sale needs at least one item");
            return createSale(b, in, r.biz(), false);
        });
        b.on("POST /v1/sales/syncsale", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : r.arr()) {
                JsonObject in = e.getAsJsonObject().deepCopy();
                List<JsonObject> known = st.where("sales", x -> !s(in, "offline_sale_id").isEmpty()
                        && s(x, "offline_sale_id").equals(s(in, "offline_sale_id")));
                out.add(known.isEmpty() ? createSale(b, in, r.biz(), true) : known.get(0));
            }
            return json("salesHistory", list(out), "metaData", st.meta(r.path, out.size(), "sales", r.biz(), Long.MAX_VALUE));
        });
        b.on("POST /v1/sales/transactionreceipts", r -> {
            JsonObject sale = st.get("sales", r.q("id"));
            failIf(sale == null || r.q("email").isBlank(), "A known sale and an email are required");
            sale.addProperty("customer_email", r.q("email"));
            st.touch("sales", sale);
            AccountRoutes.outbox(b, r.q("email"), "email", "Your " + r.q("type") + " receipt " + s(sale, "receipt_number"),
                    "Receipt " + r.q("receipt") + ": total " + s(sale, "total_price") + ", paid " + s(sale, "amount_tendered") + ". " + s(sale, "link"), "");
            return ok(sale, "Receipt sent to " + r.q("email"));
        });
        b.on("GET /v1/sales/businesses/{b}/store/{s}/unpaid", r -> list(st.where("sales", x -> s(x, "business_id").equals(r.p("b"))
                && !s(x, "ticket_name").isEmpty() && i(x, "ticket_status") != 0
                && (r.p("s").equals("all") || s(x, "store_id").equals(r.p("s")))
                && (r.q("registerid").isEmpty() || s(x, "register_id").equals(r.q("registerid"))))));
        b.on("GET /v1/sales/businesses/{b}/{s}", r -> {
            long since = r.qLong("updated_at");
            List<JsonObject> items = st.since("sales", x -> s(x, "business_id").equals(r.p("b"))
                    && (r.p("s").equals("all") || s(x, "store_id").equals(r.p("s"))), since);
            return json("salesHistory", list(items), "metaData", st.meta(r.path, items.size(), "sales", r.p("b"), since));
        });
        b.on("GET /v1/sales/businesses/{b}", r -> {
            List<JsonObject> items = st.where("sales", x -> s(x, "business_id").equals(r.p("b"))
                    && (r.q("register_id").isEmpty() || s(x, "register_id").equals(r.q("register_id")))
                    && (r.q("session_id").isEmpty() || s(x, "session_id").equals(r.q("session_id")))
                    && s(x, "customer_name").toLowerCase().contains(r.q("customer_name").toLowerCase())
                    && (r.q("customer_email").isEmpty() || s(x, "customer_email").equalsIgnoreCase(r.q("customer_email"))));
            return json("salesHistory", list(items), "metaData", st.meta(r.path, items.size(), "sales", r.p("b"), Long.MAX_VALUE));
        });
        b.on("GET /v1/sales/{id}/businesses/{b}", r -> {
            JsonObject sale = st.get("sales", r.p("id"));
            return sale == null ? fail("Sale not found") : sale;
        });
        b.on("PATCH /v1/sales/{id}/businesses/{b}/payment/{method}", r -> {
            JsonObject sale = st.get("sales", r.p("id"));
            failIf(sale == null, "Sale not found");
            double owed = round2(d(sale, "total_price") - d(sale, "amount_tendered"));
            double paid = r.obj().has("amount_tendered") ? d(r.obj(), "amount_tendered") : Math.max(owed, 0);
            failIf(paid <= 0, "Nothing to pay on this sale");
            sale.addProperty("payment_method", r.p("method"));
            // A switch to a transfer or a payment link without an amount waits for the customer to pay.
            if (!collect(b, sale) || r.obj().has("amount_tendered")) {
                pay(b, sale, r.p("method"), paid);
            }
            return st.touch("sales", sale);
        });
        b.on("PATCH /v1/sales/{id}", r -> {
            JsonObject sale = st.get("sales", r.p("id"));
            failIf(sale == null, "Sale not found");
            JsonObject in = r.obj().deepCopy();
            double tendered = d(sale, "amount_tendered");
            for (String k : new String[] {"_id", "business_id", "created_at", "receipt_number", "payments", "balance"}) {
                in.remove(k);
            }
            st.merge("sales", r.p("id"), in);
            double extra = round2(d(sale, "amount_tendered") - tendered);
            sale.addProperty("amount_tendered", tendered);
            if (extra > 0) {
                pay(b, sale, s(sale, "payment_method"), extra);
            } else {
                settle(sale);
            }
            return st.touch("sales", sale);
        });
        b.on("DELETE /v1/sales/{id}/businesses/{b}/deletesale", r -> {
            JsonObject sale = st.get("sales", r.p("id"));
            failIf(sale == null, "Sale not found");
            failIf(!arr(sale, "payments").isEmpty(), "A sale with payments cannot be deleted");
            return st.remove("sales", r.p("id"), "business_id");
        });

        // ---- payments and payouts (derived from sale payments) ----
        b.on("GET /v1/payments/single/businesses/{b}", r -> {
            long since = r.qLong("updated_at");
            List<JsonObject> items = st.since("payments", x -> s(x, "business_id").equals(r.p("b")), since);
            double total = 0;
            for (JsonObject p : st.by("payments", "business_id", r.p("b"))) {
                total += d(p, "amount_paid");
            }
            return json("items", json("total_value_payments", round2(total), "list_of_payments", list(items)),
                    "metaData", st.meta(r.path, items.size(), "payments", r.p("b"), since));
        });
        b.on("GET /v1/payments/batch/businesses/{b}", r -> payouts(b, r));

        // ---- registers ----
        b.on("GET /v1/registries/businesses/{b}", r -> list(st.where("registers", x -> s(x, "business_id").equals(r.p("b"))
                && (r.q("store_id").isEmpty() || s(x, "store_id").equals(r.q("store_id"))))));
        b.on("POST /v1/registries", r -> {
            JsonObject g = r.obj().deepCopy();
            failIf(s(g, "name").isBlank() || s(g, "store_id").isBlank(), "A register needs a name and a store");
            if (s(g, "business_id").isEmpty()) {
                g.addProperty("business_id", r.biz());
            }
            g.addProperty("date", st.isoNow());
            g.addProperty("opened", false);
            for (String k : new String[] {"amount", "opening_float", "cash", "card"}) {
                g.addProperty(k, 0);
            }
            g.addProperty("note", "");
            g.addProperty("session_id", "");
            g.add("assigned", json("id", "", "name", ""));
            for (String k : new String[] {"cash_movement", "history", "CashierTrail"}) {
                g.add(k, new JsonArray());
            }
            st.insert("registers", g);
            JsonObject store = st.get("stores", s(g, "store_id"));
            if (store != null && !b(store, "register")) {
                store.addProperty("register", true);
                st.touch("stores", store);
            }
            return g;
        });
        b.on("GET /v1/registries/{r}", r -> {
            JsonObject g = st.get("registers", r.p("r"));
            return g == null ? fail("Register not found") : g;
        });
        b.on("PATCH /v1/registries/{r}", r -> {
            JsonObject in = r.obj().deepCopy();
            for (String k : new String[] {"cash_movement", "history", "cash", "amount", "session_id", "opened", "business_id"}) {
                in.remove(k);
            }
            JsonObject g = st.merge("registers", r.p("r"), in);
            if (g != null && in.has("assigned")) {
                arr(g, "CashierTrail").add(s(obj(g, "assigned"), "name"));
            }
            return g == null ? fail("Register not found") : g;
        });
        b.on("DELETE /v1/registries/{r}", r -> {
            JsonObject g = st.get("registers", r.p("r"));
            failIf(g == null || b(g, "opened"), "Only a closed register can be deleted");
            st.remove("registers", r.p("r"), "business_id");
            return ok("Register deleted", "Register deleted");
        });
        b.on("PUT /v1/registries/{r}/open", r -> {
            JsonObject g = st.get("registers", r.p("r"));
            failIf(g == null || b(g, "opened"), "The register is missing or already open");
            JsonObject in = r.obj();
            String now = st.isoNow();
            g.addProperty("opened", true);
            g.addProperty("session_id", st.newId());
            g.addProperty("opening_float", i(in, "opening_float"));
            g.addProperty("cash", i(in, "opening_float"));
            g.addProperty("amount", i(in, "opening_float"));
            g.addProperty("card", 0);
            g.addProperty("note", s(in, "note"));
            g.addProperty("date", now);
            g.add("assigned", obj(in, "assigned").deepCopy());
            arr(g, "CashierTrail").add(s(obj(in, "assigned"), "name"));
            arr(g, "history").add(json("session_id", s(g, "session_id"), "date", now, "amount", i(in, "opening_float")));
            return st.touch("registers", g);
        });
        b.on("PUT /v1/registries/{r}/close", r -> {
            JsonObject g = st.get("registers", r.p("r"));
            failIf(g == null || !b(g, "opened"), "The register is missing or not open");
            String now = st.isoNow();
            arr(g, "history").add(json("session_id", s(g, "session_id"), "date", now, "amount", i(g, "cash")));
            g.addProperty("opened", false);
            g.addProperty("note", s(r.obj(), "note"));
            g.addProperty("date", now);
            return st.touch("registers", g);
        });
        b.on("PUT /v1/registries/{r}/cash/add", r -> cash(b, r, 1));
        b.on("PUT /v1/registries/{r}/cash/remove", r -> cash(b, r, -1));

        // ---- dashboard ----
        b.on("GET /v1/dashboard/sales/revenue/{b}/{from}/{to}/{loc}", r -> badDates(r) ? fail(DATES) : salesReport(b, r));
        b.on("GET /v1/dashboard/inventory/revenue/{b}/{from}/{to}/{loc}", r -> {
            double value = 0;
            List<JsonObject> top = new ArrayList<>();
            JsonArray low = new JsonArray();
            for (JsonObject p : st.by("products", "business_id", r.p("b"))) {
                int stock = r.p("loc").equals("all") ? i(p, "stock") : storeStock(p, r.p("loc"));
                value += stock * d(p, "price");
                top.add(json("name", s(p, "title"), "value", (int) Math.round(stock * d(p, "price"))));
                if (b(p, "manage_stock") && stock <= i(p, "re_order")) {
                    low.add(json("name", s(p, "title"), "quantity", stock));
                }
            }
            top.sort(Comparator.comparingInt((JsonObject x) -> i(x, "value")).reversed());
            return json("totalInventoryValue", round2(value), "topInventoryItems", list(top.subList(0, Math.min(5, top.size()))),
                    "lowInventoryItems", low);
        });
        b.on("GET /v1/dashboard/customer/{b}/{from}/{to}/{loc}", r -> {
            failIf(badDates(r), DATES);
            Map<String, Double> spent = new TreeMap<>();
            Map<String, String> names = new TreeMap<>();
            for (JsonObject sale : salesIn(b, r)) {
                if (!s(sale, "customer_id").isEmpty()) {
                    spent.merge(s(sale, "customer_id"), d(sale, "total_price"), Double::sum);
                    names.put(s(sale, "customer_id"), s(sale, "customer_name"));
                }
            }
            List<JsonObject> top = new ArrayList<>();
            spent.forEach((id, v) -> top.add(json("customerId", id, "customerName", names.get(id), "totalPurchases", round2(v))));
            top.sort(Comparator.comparingDouble((JsonObject x) -> d(x, "totalPurchases")).reversed());
            LocalDate[] w = window(r);
            JsonObject newest = json("customerId", "", "customerName", "");
            for (JsonObject c : st.by("customers", "business", r.p("b"))) {
                LocalDate day = day(s(c, "created_at"));
                if (!day.isBefore(w[0]) && !day.isAfter(w[1])) {
                    newest = json("customerId", s(c, "_id"), "customerName", (s(c, "first_name") + " " + s(c, "last_name")).trim());
                }
            }
            return json("topSellingCustomers", list(top.subList(0, Math.min(5, top.size()))), "newCustomer", newest);
        });
    }

    // ---- helpers ----

    /** The incremental sync answer: changed documents of a business plus metaData. */
    static JsonObject sync(Backend b, Req r, String col, String scopeField, String key) {
        long since = r.qLong("updated_at");
        List<JsonObject> items = b.store.since(col, x -> s(x, scopeField).equals(r.p("b")), since);
        return json(key, list(items), "metaData", b.store.meta(r.path, items.size(), col, r.p("b"), since));
    }

    private static JsonObject customer(JsonObject c, String biz) {
        if (s(c, "business").isEmpty()) {
            c.addProperty("business", biz);
        }
        c.addProperty("last_active_date", "");
        c.addProperty("sync_status", true);
        if (!c.has("offline_cust_id")) {
            c.addProperty("offline_cust_id", "");
        }
        if (!c.has("address") || !c.get("address").isJsonObject()) {
            c.add("address", json("country", "", "city", "", "state", "", "street", "", "postal_code", ""));
        }
        return c;
    }

    /** A category by name: a stored one, or one that products name without it being stored. */
    private static JsonObject category(Store st, String biz, String name) {
        JsonObject c = st.where("categories", x -> s(x, "business_id").equals(biz) && s(x, "name").equalsIgnoreCase(name))
                .stream().findFirst().orElse(null);
        JsonObject used = st.where("products", p -> s(p, "business_id").equals(biz) && s(p, "category").equalsIgnoreCase(name))
                .stream().findFirst().orElse(null);
        return c == null && used != null ? st.insert("categories", json("name", s(used, "category"), "business_id", biz)) : c;
    }

    /** Products of a business whose field (or a variant's) equals value. */
    private static List<JsonObject> product(Store st, String biz, String value, String field) {
        return st.where("products", p -> s(p, "business_id").equals(biz) && (s(p, field).equals(value)
                || arr(p, "varieties").asList().stream().anyMatch(v -> s(v.getAsJsonObject(), field).equals(value))));
    }

    private static JsonObject stocked(JsonObject p) {
        p.addProperty("stock", i(p, "stock"));
        p.addProperty("current_quatity", i(p, "stock"));
        p.addProperty("in_stock", !b(p, "manage_stock") || i(p, "stock") > 0);
        return p;
    }

    private static JsonObject variant(JsonObject p, String id) {
        for (JsonElement v : arr(p, "varieties")) {
            if (s(v.getAsJsonObject(), "_id").equals(id)) {
                return v.getAsJsonObject();
            }
        }
        return null;
    }

    private static int stockOf(JsonObject p, String variantId) {
        JsonObject v = variantId.isEmpty() ? null : variant(p, variantId);
        return i(v == null ? p : v, "stock");
    }

    private static int storeStock(JsonObject p, String storeId) {
        for (JsonElement e : arr(p, "store_stock")) {
            if (s(e.getAsJsonObject(), "store_id").equals(storeId)) {
                return i(e.getAsJsonObject(), "stock");
            }
        }
        return 0;
    }

    /** Changes a product's (or variant's) stock by delta, in one store too when given, and logs it. */
    private static void adjust(Backend b, JsonObject p, String variantId, String storeId, int delta, String reason) {
        JsonObject target = variantId.isEmpty() ? null : variant(p, variantId);
        target = target == null ? p : target;
        int before = i(target, "stock");
        target.addProperty("stock", before + delta);
        if (!storeId.isEmpty() && !arr(target, "store_stock").isEmpty()) {
            shift(b, target, storeId, delta);
        }
        if (target != p) {
            int total = 0;
            for (JsonElement v : arr(p, "varieties")) {
                total += i(v.getAsJsonObject(), "stock");
            }
            p.addProperty("stock", total);
        }
        b.store.touch("products", stocked(p));
        if (delta != 0) {
            log(b, p, target == p ? "" : variantId, before, before + delta, reason);
        }
    }

    private static void log(Backend b, JsonObject p, String variantId, int before, int after, String reason) {
        b.store.insert("stock_logs", json("date", b.store.isoNow(), "reason", reason, "name", s(p, "title"),
                "product_image", s(p, "image"), "initial_quantity", before, "current_quantity", after,
                "type", after > before ? "increment" : "decrement", "product_id", s(p, "_id"), "variant_id", variantId,
                "business_id", s(p, "business_id")));
    }

    /** Moves received quantities from the source store to the destination store. */
    private static JsonObject receive(Backend b, JsonObject t, JsonArray items) {
        String from = s(obj(t, "source"), "store_id");
        String to = s(obj(t, "destination"), "store_id");
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            int qty = item.has("received_quantity") ? i(item, "received_quantity") : i(item, "sent_quantity");
            List<JsonObject> found = product(b.store, s(t, "business_id"), s(item, "id"), "_id");
            if (found.isEmpty() || qty == 0) {
                continue;
            }
            JsonObject p = found.get(0);
            String variantId = s(p, "_id").equals(s(item, "id")) ? "" : s(item, "id");
            JsonObject target = variantId.isEmpty() ? p : variant(p, variantId);
            shift(b, target, from, -qty);
            shift(b, target, to, qty);
            b.store.touch("products", p);
        }
        t.addProperty("status", "Transferred");
        t.addProperty("received_date", b.store.isoNow());
        return b.store.touch("transfers", t);
    }

    private static void shift(Backend b, JsonObject target, String storeId, int delta) {
        for (JsonElement e : arr(target, "store_stock")) {
            if (s(e.getAsJsonObject(), "store_id").equals(storeId)) {
                e.getAsJsonObject().addProperty("stock", i(e.getAsJsonObject(), "stock") + delta);
                return;
            }
        }
        JsonObject store = b.store.get("stores", storeId);
        arr(target, "store_stock").add(json("store_id", storeId, "store_name", s(store, "name"), "stock", delta, "re_order", 0));
    }

    private static Object transferStatus(Store st, String id, String status) {
        JsonObject t = st.get("transfers", id);
        failIf(t == null || s(t, "status").equals("Transferred") || s(t, "status").equals("Canceled"), "This transfer is already closed");
        t.addProperty("status", status);
        return st.touch("transfers", t);
    }

    /** Records a sale, takes its items out of stock and books what was paid. */
    static JsonObject createSale(Backend b, JsonObject in, String biz, boolean offline) {
        Store st = b.store;
        if (s(in, "business_id").isEmpty()) {
            in.addProperty("business_id", biz);
        }
        double tendered = d(in, "amount_tendered");
        in.addProperty("amount_tendered", 0.0);
        in.add("payments", new JsonArray());
        in.addProperty("receipt_number", String.format("%06d", st.next("receipt:" + s(in, "business_id"))));
        in.addProperty("sync_status", true);
        in.addProperty("sale_mode", offline ? "offline" : "online");
        in.addProperty("transaction_type", "sale");
        in.addProperty("payment_link", "");
        if (!in.has("ticket_status")) {
            in.addProperty("ticket_status", 3);
        }
        if (!in.has("pos_payment_details") || !in.get("pos_payment_details").isJsonObject()) {
            in.add("pos_payment_details", json());
        }
        obj(in, "bank_details");
        JsonObject cust = st.get("customers", s(in, "customer_id"));
        if (cust != null && s(in, "customer_email").isEmpty()) {
            in.addProperty("customer_email", s(cust, "email"));
        }
        st.insert("sales", in);
        if (s(in, "offline_date").isEmpty()) {
            in.addProperty("offline_date", s(in, "created_at"));
        }
        in.addProperty("link", b.base + "receipts/" + s(in, "_id"));
        collect(b, in);
        for (JsonElement e : arr(in, "items")) {
            JsonObject item = e.getAsJsonObject();
            List<JsonObject> found = product(st, s(in, "business_id"), s(item, "_id"), "_id");
            if (found.isEmpty()) {
                continue;
            }
            JsonObject p = found.get(0);
            String variantId = s(p, "_id").equals(s(item, "_id")) ? "" : s(item, "_id");
            JsonObject target = variantId.isEmpty() ? p : variant(p, variantId);
            if (b(target, "manage_stock") || b(p, "manage_stock")) {
                adjust(b, p, variantId, s(in, "store_id"), -i(item, "quantity"), "Sale " + s(in, "receipt_number"));
            }
            p.addProperty("sales", true);
            st.touch("products", p);
        }
        if (tendered > 0) {
            pay(b, in, s(in, "payment_method"), tendered);
        } else {
            settle(in);
        }
        return st.touch("sales", in);
    }

    /** A dynamic transfer gets a one-off account at the stand-in bank, an online payment a link; false for other methods. */
    private static boolean collect(Backend b, JsonObject sale) {
        if (s(sale, "payment_method").equals("bank_transfer")) {
            JsonObject bank = b.data.setting("fixed_account_bank").getAsJsonObject();
            sale.add("bank_details", json("bank_name", s(bank, "name"), "account_name", s(b.store.get("businesses", s(sale, "business_id")), "name"),
                    "account_number", b.store.digits(10), "transaction_reference", s(sale, "_id"), "bank_logo", s(bank, "logo")));
            return true;
        }
        if (s(sale, "payment_method").equals("online_payment")) {
            sale.addProperty("payment_link", b.base + "pay/" + s(sale, "_id"));
            return true;
        }
        return false;
    }

    /** Books a payment on a sale: the sale's balance and ticket, the register's cash or a payment record. */
    static void pay(Backend b, JsonObject sale, String method, double amount) {
        Store st = b.store;
        String now = st.isoNow();
        double owed = round2(d(sale, "total_price") - d(sale, "amount_tendered"));
        sale.addProperty("amount_tendered", round2(d(sale, "amount_tendered") + amount));
        // A reprint from sales history prints this date as sent, and the sale's details read its day
        // as "yyyy-MM-dd": a plain date and time serves both.
        arr(sale, "payments").add(json("id", st.newId(), "receipt_number", s(sale, "receipt_number"), "payment_method", method,
                "date", now.substring(0, 10) + " " + now.substring(11, 16), "amount", round2(amount)));
        settle(sale);
        double kept = Math.min(amount, Math.max(owed, 0));
        if (method.equalsIgnoreCase("cash")) {
            JsonObject reg = st.get("registers", s(sale, "register_id"));
            if (reg != null && b(reg, "opened")) {
                reg.addProperty("cash", i(reg, "cash") + (int) Math.round(kept));
                reg.addProperty("amount", i(reg, "amount") + (int) Math.round(kept));
                st.touch("registers", reg);
            }
            return;
        }
        JsonObject biz = st.get("businesses", s(sale, "business_id"));
        JsonObject fees = b.data.object("settings.json").getAsJsonObject("payment_fees");
        double fee = round2(Math.min(kept * d(fees, "percent") / 100.0, d(fees, "cap")));
        double vat = round2(fee * d(fees, "vat_percent") / 100.0);
        double stamp = kept >= d(fees, "stamp_duty_from") ? d(fees, "stamp_duty") : 0.0;
        double total = round2(fee + vat + stamp);
        JsonObject store = st.get("stores", s(sale, "store_id"));
        JsonObject p = json("payout_id", "", "business_id", s(sale, "business_id"), "business_email", s(biz, "email"),
                "business_name", s(biz, "name"), "business_phone", s(biz, "phone"), "customer_name", s(sale, "customer_name"),
                "date_of_payment_by_customer", now, "payment_status", "Received", "payment_method", method,
                "payment_channel", s(sale, "payment_channel"), "offline_date", now, "store_id", s(sale, "store_id"),
                "store_name", s(store, "name"), "date_of_payment_by_traction", "", "amount_paid", round2(kept),
                "net_fee_due_merchant", round2(kept - total),
                "payment_reference", s(sale, "pos_reference").isEmpty() ? s(sale, "_id") : s(sale, "pos_reference"),
                "payment_charges", json("totalFee", total, "transactionFee", fee, "vatFee", vat, "stampDuty", stamp, "loanFee", 0.0));
        p.add("payment_log_details", json("date_customer_paid", now, "customer_details", json("customer_name", s(sale, "customer_name")),
                "business_details", json("business_id", s(biz, "_id"), "business_email", s(biz, "email"), "business_name", s(biz, "name"),
                        "business_phone", s(biz, "phone")),
                "payment_details", json("channel", method, "card_type", s(obj(sale, "pos_payment_details"), "card_type"),
                        "card_number", s(obj(sale, "pos_payment_details"), "masked_pan"), "payment_receipt", s(sale, "receipt_number"),
                        "receipt_url", s(sale, "link"), "amount_paid", round2(kept)),
                "sales_details", json("sales_id", s(sale, "_id"), "sold_by", s(sale, "sale_agent"), "store_id", s(sale, "store_id"),
                        "store_name", s(store, "name")),
                "bank_payment_details", json("bank_name", s(obj(sale, "bank_details"), "bank_name"), "bank_code", "",
                        "account_name", s(obj(sale, "bank_details"), "account_name"), "account_number", s(obj(sale, "bank_details"), "account_number")),
                "transaction_remark", "Sale " + s(sale, "receipt_number"),
                "terminal_details", json("terminal_id", s(obj(sale, "pos_payment_details"), "terminal_id"))));
        st.insert("payments", p);
        p.addProperty("payment_log_id", s(p, "_id"));
        if (s(biz, "settlement_type").toLowerCase().contains("wallet")) {
            MoneyRoutes.credit(b, s(biz, "_id"), kept - total, "Settlement for sale " + s(sale, "receipt_number"));
        }
    }

    /** Balance = tendered - total, the change (negative while still owed); a fully paid sale closes its ticket. */
    private static void settle(JsonObject sale) {
        double balance = round2(d(sale, "amount_tendered") - d(sale, "total_price"));
        sale.addProperty("balance", balance);
        if (balance >= 0) {
            sale.addProperty("ticket_status", 0);
        }
    }

    private static Object cash(Backend b, Req r, int sign) {
        JsonObject g = b.store.get("registers", r.p("r"));
        int amount = i(r.obj(), "amount");
        failIf(g == null || !b(g, "opened") || amount <= 0, "The register must be open and the amount positive");
        failIf(sign < 0 && amount > i(g, "cash"), "The register holds only " + i(g, "cash"));
        g.addProperty("cash", i(g, "cash") + sign * amount);
        arr(g, "cash_movement").add(json("note", s(r.obj(), "note"), "action", sign > 0 ? "addition" : "remove",
                "session_id", s(g, "session_id"), "date", b.store.isoNow(), "amount", amount));
        return b.store.touch("registers", g);
    }

    /** Payouts: the business's card and transfer payments batched by day, paid out after the day ends. */
    private static JsonObject payouts(Backend b, Req r) {
        Store st = b.store;
        long since = r.qLong("updated_at");
        Map<String, List<JsonObject>> byDay = new TreeMap<>();
        for (JsonObject p : st.by("payments", "business_id", r.p("b"))) {
            byDay.computeIfAbsent(s(p, "created_at").substring(0, 10), k -> new ArrayList<>()).add(p);
        }
        JsonObject acct = st.first("accounts", "business_id", r.p("b"));
        JsonArray out = new JsonArray();
        long nowMs = System.currentTimeMillis();
        for (Map.Entry<String, List<JsonObject>> e : byDay.entrySet()) {
            long dayEnd = LocalDate.parse(e.getKey()).plusDays(1).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
            long changed = e.getValue().stream().mapToLong(p -> st.changedAt("payments", s(p, "_id"))).max().orElse(0);
            boolean paid = nowMs >= dayEnd;
            if (changed <= since && !(paid && dayEnd > since)) {
                continue;
            }
            double total = 0;
            double fees = 0;
            JsonObject charges = json("totalFee", 0.0, "transactionFee", 0.0, "vatFee", 0.0, "stampDuty", 0.0, "loanFee", 0.0);
            for (JsonObject p : e.getValue()) {
                total += d(p, "amount_paid");
                fees += d(obj(p, "payment_charges"), "totalFee");
                for (String k : charges.keySet()) {
                    charges.addProperty(k, round2(d(charges, k) + d(obj(p, "payment_charges"), k)));
                }
            }
            out.add(json("payout_id", "PO-" + r.p("b") + "-" + e.getKey(), "created_at", Store.iso(dayEnd),
                    "date_of_payments", e.getKey(), "payment_status", paid ? "Paid" : "Pending", "number_of_payments", e.getValue().size(),
                    "total_value_payments", round2(total), "transaction_amount", round2(total), "net_payout", round2(total - fees),
                    "transaction_fees", json("total_fees", round2(fees), "processing_fee", round2(fees), "terminal_lease_fee", 0.0),
                    "payment_charges", charges,
                    "payout_bank_details", json("bank_name", s(acct, "settlement_bank"), "account_number", s(acct, "account_number"),
                            "account_name", s(acct, "business_name")),
                    "list_of_payments", list(e.getValue())));
        }
        return json("batch_payments", out, "metaData", st.meta(r.path, out.size(), "payouts", r.p("b"), since));
    }

    private static LocalDate day(String iso) {
        try {
            return Instant.parse(iso).atZone(ZoneOffset.UTC).toLocalDate();
        } catch (RuntimeException e) {
            return LocalDate.parse(iso.substring(0, 10));
        }
    }

    private static boolean badDates(Req r) {
        return parseDay(r.p("from")) == null || parseDay(r.p("to")) == null;
    }

    /** A report date as yyyy-MM-dd (time allowed), dd-MM-yyyy or epoch ms. */
    private static LocalDate parseDay(String v) {
        try {
            if (v.matches("\\d{4}-\\d{2}-\\d{2}.*")) {
                return LocalDate.parse(v.substring(0, 10));
            }
            if (v.matches("\\d{2}-\\d{2}-\\d{4}")) {
                return LocalDate.parse(v.substring(6) + "-" + v.substring(3, 5) + "-" + v.substring(0, 2));
            }
            return v.matches("\\d{10,}") ? Instant.ofEpochMilli(Long.parseLong(v)).atZone(ZoneOffset.UTC).toLocalDate() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The report window; the app may send the two dates in either order. */
    private static LocalDate[] window(Req r) {
        LocalDate a = parseDay(r.p("from"));
        LocalDate z = parseDay(r.p("to"));
        return a.isAfter(z) ? new LocalDate[] {z, a} : new LocalDate[] {a, z};
    }

    private static List<JsonObject> salesIn(Backend b, Req r) {
        LocalDate[] w = window(r);
        return b.store.where("sales", x -> s(x, "business_id").equals(r.p("b"))
                && (r.p("loc").equals("all") || s(x, "store_id").equals(r.p("loc")))
                && !day(s(x, "created_at")).isBefore(w[0]) && !day(s(x, "created_at")).isAfter(w[1]));
    }

    private static JsonObject salesReport(Backend b, Req r) {
        LocalDate[] w = window(r);
        Map<String, double[]> days = new TreeMap<>();
        for (LocalDate dd = w[0]; !dd.isAfter(w[1]); dd = dd.plusDays(1)) {
            days.put(dd.toString(), new double[3]);
        }
        Map<String, Double> items = new TreeMap<>();
        Map<String, Double> methods = new LinkedHashMap<>();
        for (String m : new String[] {"cash", "pos", "bank_transfer", "own_bank_account", "online_payment"}) {
            methods.put(m, 0.0);
        }
        List<JsonObject> sales = salesIn(b, r);
        double revenue = 0;
        double discount = 0;
        for (JsonObject sale : sales) {
            double[] v = days.get(day(s(sale, "created_at")).toString());
            v[0] += d(sale, "total_price");
            v[1] += 1;
            revenue += d(sale, "total_price");
            discount += d(sale, "discount");
            for (JsonElement e : arr(sale, "items")) {
                JsonObject item = e.getAsJsonObject();
                v[2] += i(item, "quantity");
                items.merge(s(item, "name"), d(item, "quantity"), Double::sum);
            }
            methods.computeIfPresent(s(sale, "payment_method"), (k, n) -> n + 1);
        }
        JsonArray rev = new JsonArray();
        JsonArray vol = new JsonArray();
        JsonArray qty = new JsonArray();
        days.forEach((k, v) -> {
            rev.add(json("period", k, "value", round2(v[0])));
            vol.add(json("period", k, "value", v[1]));
            qty.add(json("period", k, "value", v[2]));
        });
        List<Map.Entry<String, Double>> ranked = new ArrayList<>(items.entrySet());
        ranked.sort(Map.Entry.<String, Double>comparingByValue().reversed());
        JsonArray top = new JsonArray();
        ranked.stream().limit(5).forEach(e -> top.add(json("name", e.getKey(), "quantity", e.getValue().intValue())));
        JsonObject count = new JsonObject();
        JsonObject percent = new JsonObject();
        methods.forEach((k, n) -> {
            count.addProperty(k, n);
            percent.addProperty(k, sales.isEmpty() ? 0.0 : round2(n * 100.0 / sales.size()));
        });
        return json("salesRev", rev, "salesItems", qty, "salesVol", vol, "topSellingItems", top,
                "averageBasketSize", sales.isEmpty() ? 0.0 : round2(revenue / sales.size()),
                "discountPercentage", revenue + discount == 0 ? 0.0 : round2(discount * 100.0 / (revenue + discount)),
                "discountDetails", json("totalPrice", round2(revenue), "totalDiscount", (int) Math.round(discount)),
                "paymentStats", json("paymentTypeQuantity", count, "paymentTypePercent", percent));
    }
}
