// Stand-in for the app's remote backend: accounts and the business around them. Sign-up, login,
// tokens, the current user with business and permissions, password recovery and OTPs, employees,
// roles and features, stores, uploads, KYC verification, settlement preference and notifications.
// Messages a real backend would e-mail or text (OTPs, passwords, invitations, receipts, invoices)
// are kept in an outbox that GET /__stub/outbox?to= lists.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HexFormat;
import java.util.List;

import static standin.backend.Backend.*;

/**
 * Registers HTTP handlers on the Backend that keep their data as JSON documents in its shared
 * Store. Sign-up, login and refresh each turn 24 bytes from the store into a hex token, saved in
 * "tokens" with the user id, which userByToken later resolves from a "Bearer " header. OTPs are
 * keyed by purpose, replaced on resend and removed once checkOtp matches, so each code passes
 * once. renderUser lists stores only for admins or assigned employees, and takes permissions from
 * the business role or from features.json. Uploads are cut from the raw multipart bytes, kept as
 * Base64 and served back by id.
 */
final class AccountRoutes {

    private AccountRoutes() { }

    static void register(Backend b) {
        Store st = b.store;

        // ---- sign-up, login, tokens ----
        b.open("POST /v1/auth/signup", r -> {
            JsonObject in = r.obj();
            String email = s(in, "email").trim().toLowerCase();
            failIf(email.isEmpty() || s(in, "password").isEmpty(), "Email and password are required");
            failIf(st.first("users", "email", email) != null, "An account with this email already exists");
            JsonObject u = json("email", email, "password", hash(s(in, "password")), "first_name", s(in, "first_name"),
                    "last_name", s(in, "last_name"), "role", s(in, "role").isEmpty() ? "Admin" : s(in, "role"),
                    "phone", "", "business", "", "active", true, "validated", true, "user_type", "owner", "last_login", "");
            st.insert("users", u);
            return auth(b, u);
        });
        b.open("POST /v1/auth/login", r -> {
            JsonObject u = st.first("users", "email", s(r.obj(), "email").trim().toLowerCase());
            failIf(u == null || !s(u, "password").equals(hash(s(r.obj(), "password"))), "Invalid email or password");
            failIf(!b(u, "active"), "This account has been deactivated");
            u.addProperty("last_login", st.isoNow());
            st.touch("users", u);
            return auth(b, u);
        });
        b.open("PUT /v1/auth/refresh/token", r -> {
            JsonObject t = st.get("tokens", s(r.obj(), "token"));
            JsonObject u = t == null ? null : st.get("users", s(t, "user"));
            failIf(u == null, "Unknown token");
            return auth(b, u);
        });
        b.open("GET /v1/auth/check/{email}", r -> st.first("users", "email", r.p("email").trim().toLowerCase()) != null
                ? ok(r.p("email"), "Email exists") : fail("No account uses this email"));
        b.open("GET /v1/auth/verification", r -> {
            failIf(r.q("phone").isEmpty(), "Phone number is required");
            sendOtp(b, "phone:" + r.q("phone"), r.q("phone"), "sms");
            return ok("OTP sent", "OTP sent to " + r.q("phone"));
        });
        b.open("GET /v1/auth/validate/otp", r -> checkOtp(b, "phone:" + r.q("phone"), r.q("otp"))
                ? ok("verified", "Phone number verified") : fail("Invalid or expired OTP"));
        b.open("PATCH /v1/auth/recover/password", r -> {
            JsonObject u = st.first("users", "email", s(r.obj(), "email").trim().toLowerCase());
            failIf(u == null, "No account uses this email");
            String temp = "Tmp" + st.digits(8);
            u.addProperty("password", hash(temp));
            st.touch("users", u);
            outbox(b, s(u, "email"), "email", "Password reset", "Your temporary password is " + temp, temp);
            return ok("A temporary password was sent to " + s(u, "email"), "Password reset");
        });
        b.open("GET /__stub/outbox", r -> list(st.where("outbox", m -> r.q("to").isEmpty() || s(m, "to").equals(r.q("to")))));

        // ---- users and employees ----
        b.on("POST /v1/auth/invitation/send", r -> {
            JsonObject in = r.obj();
            outbox(b, s(in, "email"), "email", "Invitation to " + s(in, "business_name"),
                    "Hello " + s(in, "first_name") + ", you have been invited to " + s(in, "business_name"), "");
            return json("business_name", s(in, "business_name"), "email", s(in, "email"), "first_name", s(in, "first_name"));
        });
        b.on("GET /v1/auth/{id}", r -> {
            JsonObject u = st.get("users", r.p("id"));
            if (u == null && st.get("businesses", r.p("id")) != null) {
                u = r.biz().equals(r.p("id")) ? r.user : st.first("users", "_id", s(st.get("businesses", r.p("id")), "user_id"));
            }
            return u == null ? fail("User not found") : renderUser(b, u);
        });
        b.on("PATCH /v1/auth/{id}", r -> {
            JsonObject u = st.get("users", r.p("id"));
            failIf(u == null, "User not found");
            JsonObject in = r.obj();
            for (String k : new String[] {"first_name", "last_name", "phone", "role", "active", "stores"}) {
                if (in.has(k) && !in.get(k).isJsonNull()) {
                    u.add(k, in.get(k).deepCopy());
                }
            }
            if (!s(in, "email").isEmpty()) {
                JsonObject other = st.first("users", "email", s(in, "email").toLowerCase());
                failIf(other != null && other != u, "Another account uses this email");
                u.addProperty("email", s(in, "email").toLowerCase());
            }
            if (in.has("name") && !in.has("first_name")) {
                String[] parts = s(in, "name").trim().split(" ", 2);
                u.addProperty("first_name", parts[0]);
                u.addProperty("last_name", parts.length > 1 ? parts[1] : "");
            }
            st.touch("users", u);
            return ok("User updated", "User updated");
        });
        b.on("POST /v1/businesses/{b}/employees", r -> {
            JsonObject in = r.obj();
            String email = s(in, "email").trim().toLowerCase();
            failIf(email.isEmpty() || s(in, "password").isEmpty(), "Email and password are required");
            failIf(st.first("users", "email", email) != null, "An account with this email already exists");
            JsonObject u = json("email", email, "password", hash(s(in, "password")), "first_name", s(in, "first_name"),
                    "last_name", s(in, "last_name"), "role", s(in, "role"), "phone", s(in, "phone"), "business", r.p("b"),
                    "active", true, "validated", true, "user_type", "employee", "last_login", "");
            u.add("stores", in.has("stores") && in.get("stores").isJsonArray() ? in.get("stores") : new JsonArray());
            st.insert("users", u);
            JsonObject biz = st.get("businesses", r.p("b"));
            if (biz != null) {
                arr(biz, "employees").add(s(u, "_id"));
                st.touch("businesses", biz);
            }
            return employee(u);
        });
        Handler employees = r -> list(st.by("users", "business", r.p("b")).stream().map(AccountRoutes::employee).toList());
        b.on("GET /v1/businesses/{b}/employees", employees);
        b.on("GET /v1/registries/businesses/{b}/employees", employees);

        // ---- businesses ----
        Handler myBusiness = r -> {
            JsonObject biz = st.get("businesses", r.biz());
            return biz == null ? fail("This user has no business yet") : biz;
        };
        b.on("GET /v1/businesses/users", myBusiness);
        b.on("POST /v1/businesses", r -> {
            failIf(st.get("businesses", r.biz()) != null, "This user already has a business");
            JsonObject biz = r.obj().deepCopy();
            biz.addProperty("user_id", s(r.user, "_id"));
            biz.addProperty("pricing_group", "standard");
            biz.addProperty("suspended", false);
            biz.addProperty("loyalty_active", false);
            biz.add("employees", new JsonArray());
            biz.add("payment_options", b.data.setting("payment_options"));
            biz.addProperty("settlement_type", "");
            biz.add("kyc", json("phone", "", "email", "", "account", "", "document", ""));
            st.insert("businesses", biz);
            // Without its scheme: the app shows the link as "https://" + url.
            biz.add("online_catalog", json("url", b.base.replaceFirst("^https?://", "") + "shop/" + s(biz, "_id"), "store_status", false,
                    "shipping_details", json("is_shipping_enabled", false, "shipping_info", new JsonArray())));
            r.user.addProperty("business", s(biz, "_id"));
            r.user.addProperty("phone", s(biz, "phone"));
            st.touch("users", r.user);
            for (String role : new String[] {"Admin", "Manager", "Cashier"}) {
                st.insert("roles", json("businessid", s(biz, "_id"), "business_id", s(biz, "_id"), "role", role,
                        "features", defaultFeatures(b, role), "stores", new JsonArray()));
            }
            return json("business", biz);
        });
        b.on("GET /v1/businesses/{b}", r -> {
            JsonObject biz = st.get("businesses", r.p("b"));
            return biz == null ? fail("Business not found") : biz;
        });
        b.on("PATCH /v1/businesses/{b}", r -> {
            JsonObject in = r.obj();
            in.remove("user_id");
            return st.merge("businesses", r.p("b"), in) == null ? fail("Business not found") : ok("Business updated", "Business updated");
        });

        // ---- roles and features ----
        b.on("GET /acl/features", r -> b.data.list("features.json"));
        b.on("GET /acl/roles/{b}", r -> list(st.by("roles", "businessid", r.p("b"))));
        b.on("POST /acl/roles", r -> {
            JsonObject in = r.obj().deepCopy();
            String biz = s(in, "businessid").isEmpty() ? r.biz() : s(in, "businessid");
            failIf(s(in, "role").isBlank(), "Role name is required");
            failIf(!st.where("roles", x -> s(x, "businessid").equals(biz) && s(x, "role").equalsIgnoreCase(s(in, "role"))).isEmpty(),
                    "A role with this name already exists");
            in.addProperty("businessid", biz);
            in.addProperty("business_id", biz);
            return st.insert("roles", in);
        });
        b.on("PATCH /acl/roles", r -> {
            JsonObject in = r.obj().deepCopy();
            JsonObject role = st.get("roles", s(in, "_id"));
            failIf(role == null, "Role not found");
            in.remove("businessid");
            return st.merge("roles", s(role, "_id"), in);
        });
        b.on("DELETE /acl/roles/{b}", r -> {
            List<JsonObject> found = st.where("roles", x -> s(x, "businessid").equals(r.p("b")) && s(x, "role").equals(s(r.obj(), "role")));
            failIf(found.isEmpty(), "Role not found");
            failIf(!st.where("users", u -> s(u, "business").equals(r.p("b")) && s(u, "role").equals(s(r.obj(), "role"))).isEmpty(),
                    "This role is still held by employees");
            return st.remove("roles", s(found.get(0), "_id"), "businessid");
        });

        // ---- stores ----
        b.on("POST /v1/stores", r -> {
            JsonObject in = r.obj().deepCopy();
            String biz = s(in, "business_id").isEmpty() ? r.biz() : s(in, "business_id");
            failIf(s(in, "name").isBlank(), "Store name is required");
            in.addProperty("business_id", biz);
            in.addProperty("business_name", s(st.get("businesses", biz), "name"));
            return store(st.insert("stores", in));
        });
        b.on("PATCH /v1/stores/{s}", r -> {
            JsonObject in = r.obj().deepCopy();
            in.remove("business_id");
            JsonObject doc = st.merge("stores", r.p("s"), in);
            return doc == null ? fail("Store not found") : store(doc);
        });
        b.on("DELETE /v1/stores/{s}", r -> {
            JsonObject doc = st.remove("stores", r.p("s"), "business_id");
            return doc == null ? fail("Store not found") : store(doc);
        });
        b.on("GET /v1/stores/businesses/{b}", r -> list(st.by("stores", "business_id", r.p("b")).stream().map(AccountRoutes::store).toList()));

        // ---- uploads ----
        b.on("POST /v1/uploads", r -> upload(b, r));
        b.on("POST /api/KYC/addKYCDocument/{guid}/{id}", r -> {
            Object up = upload(b, r);
            if (up instanceof Reply) {
                return up;
            }
            return st.insert("kyc_documents", kycDocument(st, r.p("guid"), Integer.parseInt(r.p("id")), up.toString()));
        });
        b.open("GET /uploads/{id}/{name}", r -> {
            JsonObject f = st.get("uploads", r.p("id"));
            return f == null ? fail("File not found") : bytes(Base64.getDecoder().decode(s(f, "content")), s(f, "type"));
        });

        // ---- KYC ----
        b.on("POST /v1/kyc/otp/send", r -> kycSend(b, r.obj(), "kyc"));
        b.on("POST /v1/kyc/otp/send/wallet", r -> kycSend(b, r.obj(), "kycwallet"));
        b.on("POST /v1/kyc/verify/phoneemail", r -> kycVerify(b, r.obj(), "kyc"));
        b.on("POST /v1/kyc/otp/verify/wallet", r -> kycVerify(b, r.obj(), "kycwallet"));
        b.on("GET /v1/kyc/verify/{b}/status", r -> {
            JsonObject biz = st.get("businesses", r.p("b"));
            return biz == null ? fail("Business not found") : obj(biz, "kyc");
        });
        b.on("POST /v1/kyc/verify/bvn", r -> {
            JsonObject in = r.obj();
            JsonObject a = b.data.list("accounts.json").asList().stream().map(JsonElement::getAsJsonObject)
                    .filter(x -> !s(in, "idNumber").isEmpty() && s(x, "bvn").equals(s(in, "idNumber"))).findFirst().orElse(null);
            failIf(a == null, "The BVN could not be verified");
            return json("status", "success", "data", json("verifyMeUserData", json("firstname", true, "lastname", true,
                    "dob", s(a, "dob").equals(s(in, "dob"))), "verifyMeUserDetails", json("bvn", s(a, "bvn"), "firstname", s(a, "first_name"),
                    "lastname", s(a, "last_name"), "phone", s(a, "mobile"), "birthdate", s(a, "dob"))));
        });
        b.on("POST /v1/kyc/verify/{b}/account", r -> {
            JsonObject in = r.obj();
            JsonObject biz = st.get("businesses", r.p("b"));
            JsonObject acct = MoneyRoutes.findAccount(b, s(in, "verificationReference"), s(in, "bankCode"));
            failIf(biz == null || acct == null, "The account could not be verified");
            obj(biz, "kyc").addProperty("account", "VERIFIED");
            st.touch("businesses", biz);
            JsonObject old = st.first("accounts", "business_id", r.p("b"));
            if (old != null) {
                st.remove("accounts", s(old, "_id"), "business_id");
            }
            return st.insert("accounts", json("business_name", s(acct, "account_name"), "business_id", r.p("b"),
                    "settlement_bank", s(in, "bankName"), "subaccount_id", "", "bvn", s(acct, "bvn"),
                    "account_number", s(acct, "account_number"), "code", s(in, "bankCode"), "rubies_bank_code", s(in, "bankCode"),
                    "traction_bank_code", s(in, "bankCode"), "bank_logo", s(MoneyRoutes.bank(b, s(in, "bankCode")), "logo")));
        });
        b.on("POST /v1/kyc/verify/{b}", r -> {
            JsonObject in = r.obj();
            JsonObject biz = st.get("businesses", r.p("b"));
            failIf(biz == null, "Business not found");
            failIf(s(in, "idNumber").isBlank() || s(in, "idType").isBlank(), "ID type and number are required");
            int typeId = 1;
            for (JsonElement t : b.data.list("kyc_document_types.json")) {
                if (s(t.getAsJsonObject(), "documentType").equalsIgnoreCase(s(in, "idType"))) {
                    typeId = i(t.getAsJsonObject(), "id");
                }
            }
            String url = s(in, "documentUrl").isEmpty() ? s(in, "photoUrl") : s(in, "documentUrl");
            st.insert("kyc_documents", kycDocument(st, r.p("b"), typeId, url));
            obj(biz, "kyc").addProperty("document", "VERIFIED");
            st.touch("businesses", biz);
            return kycResponse(st, r.p("b"), "DOCUMENT", s(in, "idType"), s(in, "idNumber"), "VERIFIED");
        });
        b.on("GET /v1/businesses/settlement/gettype/{b}", r -> {
            JsonObject biz = st.get("businesses", r.p("b"));
            return biz == null ? fail("Business not found") : s(biz, "settlement_type");
        });
        b.on("POST /v1/businesses/settlement/updatetype/{b}", r -> {
            JsonObject biz = st.get("businesses", r.p("b"));
            failIf(biz == null || s(r.obj(), "settlement_type").isBlank(), "Settlement type is required");
            biz.addProperty("settlement_type", s(r.obj(), "settlement_type"));
            st.touch("businesses", biz);
            return s(biz, "settlement_type");
        });

        // ---- notifications ----
        b.on("GET /v1/stores/notification/meta/{b}/all", r -> {
            List<JsonObject> items = st.since("notifications", n -> s(n, "businessId").equals(r.p("b")), r.qLong("updated_at"));
            return json("items", list(items), "metaData", st.meta(r.path, items.size(), "notifications", r.p("b"), r.qLong("updated_at")));
        });
        // Test hook: the platform publishes a notification to a business, as its console would.
        b.open("POST /__stub/notification", r -> {
            notify(b, s(r.obj(), "businessId"), s(r.obj(), "title"), s(r.obj(), "message"), "");
            return json("businessId", s(r.obj(), "businessId"));
        });
        b.on("POST /v1/stores/notification/push/read/update", r -> {
            JsonObject n = st.get("notifications", s(r.obj(), "pushNotificationId"));
            failIf(n == null, "Notification not found");
            n.addProperty("status", "READ");
            st.touch("notifications", n);
            JsonObject inner = obj(n, "notification");
            return json("_id", s(n, "_id"), "notificationId", s(inner, "notificationId"), "businessId", s(n, "businessId"),
                    "dateCreated", s(n, "dateCreated"), "updated_at", s(n, "updated_at"), "status", "READ");
        });
    }

    // ---- helpers used by the other route classes ----

    static JsonObject userByToken(Backend b, String header) {
        if (header == null || !header.startsWith("Bearer ")) {
            return null;
        }
        JsonObject t = b.store.get("tokens", header.substring(7).trim());
        return t == null ? null : b.store.get("users", s(t, "user"));
    }

    private static JsonObject auth(Backend b, JsonObject u) {
        String token = HexFormat.of().formatHex(b.store.bytes(24));
        b.store.insert("tokens", json("_id", token, "user", s(u, "_id")));
        return json("token", token, "user", renderUser(b, u));
    }

    static boolean isAdmin(JsonObject u) {
        return s(u, "role").equalsIgnoreCase("Admin");
    }

    /** The user as the app's User model reads it: stores, permissions, payment options, catalogue. */
    static JsonObject renderUser(Backend b, JsonObject u) {
        JsonObject biz = b.store.get("businesses", s(u, "business"));
        JsonArray stores = new JsonArray();
        for (JsonObject st : b.store.by("stores", "business_id", s(u, "business"))) {
            boolean mine = isAdmin(u);
            for (JsonElement e : arr(u.deepCopy(), "stores")) {
                mine |= e.isJsonObject() && s(e.getAsJsonObject(), "id").equals(s(st, "_id"));
            }
            if (mine) {
                stores.add(json("id", s(st, "_id"), "name", s(st, "name"), "register", b(st, "register")));
            }
        }
        JsonObject catalog = biz == null ? json("url", "", "store_status", false, "shipping_details", json()) : obj(biz, "online_catalog");
        return json("_id", s(u, "_id"), "business", s(u, "business"), "validated", b(u, "validated"),
                "created_at", s(u, "created_at"), "updated_at", s(u, "updated_at"), "email", s(u, "email"),
                "name", (s(u, "first_name") + " " + s(u, "last_name")).trim(), "role", s(u, "role"), "phone", s(u, "phone"),
                "permissions", permissions(b, u), "user_type", s(u, "user_type"), "last_login", s(u, "last_login"),
                "online_catalog", catalog, "online_store_url", s(catalog, "url"), "online_store", b(catalog, "store_status"),
                "stores", stores, "payment_option", biz == null ? new JsonArray() : arr(biz, "payment_options"));
    }

    /** Admins hold every feature; others hold their business role's features (or the default set). */
    private static JsonArray permissions(Backend b, JsonObject u) {
        if (isAdmin(u)) {
            return defaultFeatures(b, "Admin");
        }
        List<JsonObject> roles = b.store.where("roles", x -> s(x, "businessid").equals(s(u, "business")) && s(x, "role").equals(s(u, "role")));
        return roles.isEmpty() ? defaultFeatures(b, s(u, "role")) : arr(roles.get(0), "features");
    }

    private static JsonArray defaultFeatures(Backend b, String role) {
        JsonArray out = new JsonArray();
        for (JsonElement e : b.data.list("features.json")) {
            JsonObject f = e.getAsJsonObject();
            boolean held = role.equalsIgnoreCase("Admin");
            for (JsonElement x : arr(f, "roles")) {
                held |= x.getAsString().equalsIgnoreCase(role);
            }
            if (held) {
                out.add(json("name", s(f, "Feature"), "method", s(f, "Method"), "route", s(f, "Route")));
            }
        }
        return out;
    }

    private static JsonObject employee(JsonObject u) {
        return json("_id", s(u, "_id"), "email", s(u, "email"), "phone", s(u, "phone"), "first_name", s(u, "first_name"),
                "last_name", s(u, "last_name"), "role", s(u, "role"), "stores", arr(u.deepCopy(), "stores"),
                "last_login", s(u, "last_login"), "active", b(u, "active"));
    }

    private static JsonObject store(JsonObject doc) {
        JsonObject out = doc.deepCopy();
        out.addProperty("address_1s", s(doc, "address1"));
        out.addProperty("address_2", s(doc, "address2"));
        return out;
    }

    static String hash(String password) throws Exception {
        byte[] h = MessageDigest.getInstance("SHA-256").digest(("standin:" + password).getBytes(StandardCharsets.UTF_8));
        return HexFormat.of().formatHex(h);
    }

    static void outbox(Backend b, String to, String channel, String subject, String text, String code) {
        b.store.insert("outbox", json("to", to, "channel", channel, "subject", subject, "text", text, "code", code));
    }

    static void notify(Backend b, String biz, String title, String message, String url) {
        String now = b.store.isoNow();
        JsonObject n = b.store.insert("notifications", json("businessId", biz, "dateCreated", now, "status", "new"));
        n.add("notification", json("_id", s(n, "_id"), "notificationId", s(n, "_id"), "to", biz,
                "data", json("title", title, "message", message, "url", url), "dateCreated", now, "updated_at", now));
    }

    static void sendOtp(Backend b, String key, String to, String channel) {
        sendOtp(b, key, to, channel, 6);
    }

    /** The KYC and wallet screens take a 4-digit code (four single-digit boxes). */
    static void sendOtp(Backend b, String key, String to, String channel, int length) {
        String code = b.store.digits(length);
        b.store.remove("otps", key, "to");
        b.store.insert("otps", json("_id", key, "code", code, "to", to));
        outbox(b, to, channel, "Verification code", "Your verification code is " + code, code);
    }

    static boolean checkOtp(Backend b, String key, String code) {
        JsonObject otp = b.store.get("otps", key);
        if (otp == null || code.isEmpty() || !s(otp, "code").equals(code)) {
            return false;
        }
        b.store.remove("otps", key, "to");
        return true;
    }

    private static Object kycSend(Backend b, JsonObject in, String purpose) {
        String type = s(in, "verificationType").toUpperCase();
        JsonObject biz = b.store.get("businesses", s(in, "businessId"));
        failIf(biz == null || s(in, "reference").isBlank() || !(type.equals("PHONE") || type.equals("EMAIL")),
                "A business, a PHONE or EMAIL type and a reference are required");
        sendOtp(b, purpose + ":" + s(in, "businessId") + ":" + type, s(in, "reference"), type.equals("PHONE") ? "sms" : "email", 4);
        if (purpose.equals("kyc")) {
            obj(biz, "kyc").addProperty(type.toLowerCase(), "PENDING");
            b.store.touch("businesses", biz);
        }
        return kycResponse(b.store, s(in, "businessId"), type, "", s(in, "reference"), "PENDING");
    }

    private static Object kycVerify(Backend b, JsonObject in, String purpose) {
        JsonObject biz = b.store.get("businesses", s(in, "businessId"));
        for (String type : new String[] {"PHONE", "EMAIL"}) {
            String key = purpose + ":" + s(in, "businessId") + ":" + type;
            String ref = s(b.store.get("otps", key), "to");
            if (biz != null && checkOtp(b, key, s(in, "verificationCode"))) {
                if (purpose.equals("kyc")) {
                    obj(biz, "kyc").addProperty(type.toLowerCase(), "VERIFIED");
                    b.store.touch("businesses", biz);
                }
                return kycResponse(b.store, s(in, "businessId"), type, "", ref, "VERIFIED");
            }
        }
        return fail("Invalid or expired verification code");
    }

    private static JsonObject kycResponse(Store st, String biz, String type, String docType, String ref, String status) {
        String now = st.isoNow();
        return json("_id", st.newId(), "verificationType", type, "documentType", docType, "verificationReference", ref,
                "dateCreated", now, "updateDate", now, "verificationCode", "", "status", status, "businessId", biz);
    }

    private static JsonObject kycDocument(Store st, String guid, int typeId, String url) {
        String now = st.isoNow();
        return json("userId", guid, "documentTypeId", typeId, "documentUrl", url, "isApproved", true, "id", st.newId(),
                "isActive", true, "isDeleted", false, "createdOn", now, "createdBy", guid, "updatedOn", now, "updatedBy", guid);
    }

    /** Stores the multipart part named "file" and answers with the URL this server serves it at. */
    private static Object upload(Backend b, Req r) {
        String ct = r.contentType;
        int at = ct.indexOf("boundary=");
        failIf(!ct.startsWith("multipart/") || at < 0, "A multipart body with a file part is required");
        byte[] boundary = ("--" + ct.substring(at + 9).replace("\"", "").split(";")[0].trim()).getBytes(StandardCharsets.ISO_8859_1);
        byte[] raw = r.raw;
        int pos = indexOf(raw, boundary, 0);
        while (pos >= 0) {
            int headStart = pos + boundary.length + 2;
            int headEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
            int next = indexOf(raw, boundary, headStart);
            if (headEnd < 0 || next < 0) {
                break;
            }
            String head = new String(raw, headStart, headEnd - headStart, StandardCharsets.UTF_8);
            if (head.contains("name=\"file\"")) {
                byte[] content = java.util.Arrays.copyOfRange(raw, headEnd + 4, next - 2);
                String name = head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
                name = name.equals(head) || name.isBlank() ? "file" : name.replaceAll("[^A-Za-z0-9._-]", "_");
                String type = head.replaceAll("(?si).*content-type:\\s*([^\\r\\n]+).*", "$1").trim();
                JsonObject f = b.store.insert("uploads", json("name", name, "type", type.equals(head.trim()) ? "application/octet-stream" : type,
                        "business", r.biz(), "content", Base64.getEncoder().encodeToString(content)));
                return b.base + "uploads/" + s(f, "_id") + "/" + name;
            }
            pos = next;
        }
        return fail("No file part in the upload");
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int k = Math.max(from, 0); k <= hay.length - needle.length; k++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[k + j] != needle[j]) {
                    continue outer;
                }
            }
            return k;
        }
        return -1;
    }
}
