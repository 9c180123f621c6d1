// Stand-in for the app's remote backend: money and devices. Bank lists and account look-ups (from
// the bank directory in data/accounts.json and the accounts this server issued), settlement
// accounts, payment options, fixed accounts, the business wallet (PIN, virtual accounts, balance,
// transfers, airtime and data, beneficiaries, KYC documents), POS terminals and terminal requests,
// loan eligibility, and the TMS key host (3DES keys under the terminal master key).
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import static standin.backend.Backend.*;

final class MoneyRoutes {

    private MoneyRoutes() { }

    static void register(Backend b) {
        Store st = b.store;

        // ---- banks and account look-ups ----
        b.open("GET /bank", r -> list(banks(b).stream().map(k -> json("id", i(k, "id"), "name", s(k, "name"), "code", s(k, "code"))).toList()));
        b.on("GET /v1/payments/gettractionbanklist", r -> json("items",
                list(banks(b).stream().map(k -> json("name", s(k, "name"), "bank_code", s(k, "code"), "bank_logo", s(k, "logo"))).toList())));
        b.on("POST /api/EWTraction/banklist", r -> list(banks(b).stream()
                .map(k -> json("bankname", s(k, "name"), "bankcode", s(k, "code"), "banklogo", s(k, "logo"))).toList()));
        b.on("GET /v1/payments/resolve/bankaccount", r -> {
            JsonObject a = findAccount(b, r.q("accountnumber"), r.q("bankcode"));
            return a == null ? fail("The account could not be resolved")
                    : json("bank_name", s(bank(b, r.q("bankcode")), "name"), "account_name", s(a, "account_name"), "account_number", s(a, "account_number"));
        });
        b.on("GET /v1/payments/resolve/bvn", r -> {
            JsonObject a = b.data.list("accounts.json").asList().stream().map(JsonElement::getAsJsonObject)
                    .filter(x -> s(x, "bvn").equals(r.q("bvn")) && !r.q("bvn").isEmpty()).findFirst().orElse(null);
            return a == null ? fail("The BVN could not be resolved") : json("bvn", s(a, "bvn"), "first_name", s(a, "first_name"),
                    "last_name", s(a, "last_name"), "mobile", s(a, "mobile"), "formatted_dob", s(a, "dob"), "dob", s(a, "dob"));
        });
        b.on("GET /v1/payments/gettractionnameenquiry/bankcode/{c}/account/{n}", r -> {
            JsonObject a = findAccount(b, r.p("n"), r.p("c"));
            return a == null ? fail("The account could not be resolved")
                    : json("items", json("AccountName", s(a, "account_name"), "AccountNumber", s(a, "account_number")));
        });
        b.on("POST /api/EWTraction/SearchBeneficiary", r -> {
            JsonObject a = findAccount(b, s(r.obj(), "accountnumber"), s(r.obj(), "bankcode"));
            return a == null ? fail("The account could not be resolved") : json("accountnumber", s(a, "account_number"),
                    "accountname", s(a, "account_name"), "kyc", "", "bvn", s(a, "bvn"), "bankcode", s(r.obj(), "bankcode"),
                    "isdefault", false, "beneficiaryGuid", "");
        });

        // ---- settlement accounts, payment options, fixed accounts ----
        b.on("GET /v1/payments/accounts/businesses/{b}", r -> list(st.by("accounts", "business_id", r.p("b"))));
        b.on("POST /v1/payments/accounts/businesses/{b}", r -> st.first("accounts", "business_id", r.p("b")) != null
                ? fail("This business already has a settlement account; update it instead") : account(b, r, null));
        b.on("PATCH /v1/payments/accounts/businesses/{b}", r -> {
            JsonObject old = st.first("accounts", "business_id", r.p("b"));
            return old == null ? fail("This business has no settlement account yet") : account(b, r, old);
        });
        b.on("DELETE /v1/payments/accounts/{id}", r -> st.remove("accounts", r.p("id"), "business_id") == null
                ? fail("Account not found") : ok("Account deleted", "Account deleted"));
        b.on("GET /v1/payments/options/businesses/{b}", r -> {
            JsonObject biz = st.get("businesses", r.p("b"));
            return biz == null ? fail("Business not found") : arr(biz, "payment_options");
        });
        b.on("PATCH /v1/payments/options/businesses/{b}", r -> {
            JsonObject biz = st.get("businesses", r.p("b"));
            failIf(biz == null, "Business not found");
            List<String> opts = new ArrayList<>();
            arr(biz, "payment_options").forEach(e -> opts.add(e.getAsString()));
            for (Map.Entry<String, JsonElement> e : r.obj().entrySet()) {
                if (!e.getValue().getAsBoolean()) {
                    opts.remove(e.getKey());
                } else if (!opts.contains(e.getKey())) {
                    opts.add(e.getKey());
                }
            }
            failIf(opts.isEmpty(), "At least one payment method must stay on");
            biz.add("payment_options", toJson(opts));
            st.touch("businesses", biz);
            return biz.get("payment_options");
        });
        b.on("GET /v1/payments/fixedaccounts/businesses/{b}", r -> json("items", list(st.by("fixed_accounts", "business_id", r.p("b")))));
        b.on("POST /v1/payments/accounts/businesses/{b}/customfixedaccount", r -> {
            JsonObject store = st.get("stores", s(r.obj(), "store_id"));
            failIf(store == null || s(r.obj(), "account_name").isBlank(), "An account name and a known store are required");
            JsonObject bank = b.data.setting("fixed_account_bank").getAsJsonObject();
            JsonObject fa = st.insert("fixed_accounts", json("business_id", r.p("b"), "custom_account_name", s(r.obj(), "account_name"),
                    "custom_account_number", newAccountNumber(b), "bank_name", s(bank, "name"), "bank_code", s(bank, "code"),
                    "bank_logo", s(bank, "logo"), "store_details", json("store_id", s(store, "_id"), "store_name", s(store, "name"),
                            "created_at", s(store, "created_at"))));
            fa.addProperty("id", s(fa, "_id"));
            fa.addProperty("account_reference", "FA-" + s(fa, "_id"));
            return fa;
        });
        b.on("POST /v1/payments/accounts/businesses/{b}/walletfixedaccount", r -> {
            JsonObject w = wallet(st, r.p("b"));
            failIf(w == null, "Create a wallet first");
            JsonObject bank = b.data.setting("wallet_bank").getAsJsonObject();
            JsonObject fa = st.insert("wallet_accounts", json("business_id", r.p("b"), "custom_account_name",
                    s(st.get("businesses", r.p("b")), "name"), "custom_account_number", newAccountNumber(b),
                    "bank_name", s(bank, "name"), "bank_code", s(bank, "code")));
            addVirtual(b, w, s(fa, "custom_account_number"), s(fa, "custom_account_name"), bank);
            return fa;
        });
        b.on("POST /v1/zoho/tickets/create", r -> {
            JsonObject t = st.insert("tickets", r.obj().deepCopy());
            t.addProperty("business_id", r.biz());
            AccountRoutes.outbox(b, s(obj(t, "contact"), "email"), "email", "Ticket " + s(t, "_id") + ": " + s(t, "subject"), s(t, "description"), "");
            return json("_id", s(t, "_id"), "business_id", r.biz(), "created_at", s(t, "created_at"), "updated_at", s(t, "updated_at"));
        });

        // ---- wallet ----
        b.on("POST /v1/payments/wallet/create", r -> {
            failIf(r.biz().isEmpty() || wallet(st, r.biz()) != null, r.biz().isEmpty() ? "Create a business first" : "This business already has a wallet");
            failIf(!s(r.obj(), "pin").matches("\\d{4}"), "The PIN must be 4 digits");
            JsonObject w = newWallet(b, r.biz());
            w.addProperty("pin", AccountRoutes.hash(s(r.obj(), "pin")));
            w.addProperty("ispinset", true);
            JsonArray numbers = new JsonArray();
            arr(w, "virtualaccounts").forEach(v -> numbers.add(s(v.getAsJsonObject(), "virtualaccount")));
            return json("id", i(w, "id"), "walletid", s(w, "walletid"), "userguid", s(w, "userguid"), "amount", (int) d(w, "amount"),
                    "ispinset", true, "virtualaccounts", numbers);
        });
        b.on("GET /api/EWTraction/accountdetailsbyuserguid/{guid}", r -> {
            JsonObject w = wallet(st, r.p("guid"));
            return w == null ? fail("No wallet for this business") : render(w);
        });
        b.on("POST /api/EWTraction/createAccount/{biz}", r -> {
            JsonObject w = wallet(st, r.p("biz"));
            w = w == null ? newWallet(b, r.p("biz")) : w;
            addVirtual(b, w, newAccountNumber(b), s(st.get("businesses", r.p("biz")), "name"), b.data.setting("wallet_bank").getAsJsonObject());
            return render(w);
        });
        b.on("POST /api/EWTraction/mapVirtualAcountToWallet/{w}", r -> {
            JsonObject w = st.first("wallets", "walletid", r.p("w"));
            JsonObject in = r.obj();
            failIf(w == null || s(in, "customAccountNumber").isBlank(), "Unknown wallet or missing account number");
            addVirtual(b, w, s(in, "customAccountNumber"), s(in, "customAccountName"),
                    json("name", s(in, "bankName"), "code", s(in, "bankCode")));
            return render(w);
        });
        b.on("GET /api/EWTraction/virtualaccountdetails/{acct}", r -> {
            JsonObject w = walletFor(st, r.p("acct"));
            for (JsonElement v : w == null ? new JsonArray() : arr(w, "virtualaccounts")) {
                if (s(v.getAsJsonObject(), "virtualaccount").equals(r.p("acct"))) {
                    JsonObject out = v.getAsJsonObject().deepCopy();
                    out.addProperty("walletamount ", d(w, "amount"));
                    return out;
                }
            }
            return fail("Unknown account");
        });
        b.on("POST /api/EWUsers/setUserPinAsync/{guid}/{pin}", r -> {
            JsonObject w = wallet(st, r.p("guid"));
            failIf(w == null || !r.p("pin").matches("\\d{4}"), "Unknown wallet or PIN not 4 digits");
            w.addProperty("pin", AccountRoutes.hash(r.p("pin")));
            w.addProperty("ispinset", true);
            return pinRecord(st.touch("wallets", w));
        });
        b.on("POST /api/EWUsers/validateUserPinAsync/{guid}/{pin}", r -> {
            JsonObject w = wallet(st, r.p("guid"));
            return w != null && s(w, "pin").equals(AccountRoutes.hash(r.p("pin"))) ? pinRecord(w) : fail("Incorrect PIN");
        });
        b.on("GET /api/EWTraction/transactions/{acct}", r -> {
            JsonObject w = walletFor(st, r.p("acct"));
            failIf(w == null, "Unknown account");
            Instant from = r.qLong("days") > 0 ? Instant.now().minus(r.qLong("days"), ChronoUnit.DAYS) : Instant.EPOCH;
            List<JsonObject> txs = new ArrayList<>(st.where("wallet_tx", t -> s(t, "wallet").equals(s(w, "walletid"))
                    && (r.q("isCredit").isEmpty() || b(t, "isCredit") == Boolean.parseBoolean(r.q("isCredit")))
                    && !Instant.parse(s(t, "createdOn")).isBefore(from)));
            txs.sort(Comparator.comparing((JsonObject t) -> s(t, "createdOn")).reversed());
            int n = (int) r.qLong("transCount");
            return list(n > 0 && n < txs.size() ? txs.subList(0, n) : txs);
        });
        b.on("POST /api/EWTraction/transferFunds/{acct}", r -> {
            JsonObject in = r.obj();
            JsonObject w = walletFor(st, r.p("acct"));
            double amount = d(in, "amount");
            double fee = b.data.setting("transfer_fee").getAsDouble();
            failIf(w == null || amount <= 0 || s(in, "craccount").isBlank(), "Unknown wallet, amount or recipient");
            failIf(d(w, "amount") < amount + fee, "Insufficient wallet balance");
            JsonObject to = walletFor(st, s(in, "craccount"));
            String type = to != null ? "WalletToWallet" : "WalletToBank";
            JsonObject tx = debit(b, w, amount, type, in);
            if (fee > 0) {
                debit(b, w, fee, "TransferFee", json("narration", "Transfer fee", "craccountname", "Transfer Fee"));
            }
            if (to != null) {
                credit(b, s(to, "userguid"), amount, s(in, "narration").isEmpty() ? "Transfer from " + s(in, "draccountname") : s(in, "narration"));
            }
            return tx;
        });
        b.on("POST /api/EWTraction/product/airtime/{vn}", r -> purchase(b, r, d(r.obj(), "amount"), "Airtime", "Airtime " + s(r.obj(), "phone")));
        b.on("POST /api/EWTraction/product/mobiledata/{vn}", r -> {
            JsonObject plan = null;
            for (JsonElement p : plans(b, s(r.obj(), "serviceId"))) {
                if (s(p.getAsJsonObject(), "variation_code").equals(s(r.obj(), "variation_code"))) {
                    plan = p.getAsJsonObject();
                }
            }
            failIf(plan == null, "Unknown data plan");
            return purchase(b, r, d(plan, "variation_amount"), "Data", s(plan, "name") + " for " + s(r.obj(), "phone"));
        });
        b.on("GET /api/EWTraction/telcoms", r -> b.data.list("telcos.json"));
        b.on("GET /api/EWTraction/mobiledata/{telco}", r -> {
            for (JsonElement e : b.data.list("dataplans.json")) {
                JsonObject t = e.getAsJsonObject();
                if (s(t, "serviceName").equalsIgnoreCase(r.p("telco")) || s(t, "serviceID").equalsIgnoreCase(r.p("telco"))) {
                    return json("response_description", "000", "content", t, "requestId", st.newId(), "amount", "",
                            "purchased_code", "", "transaction_date", st.isoNow());
                }
            }
            return fail("No data plans for " + r.p("telco"));
        });
        b.open("POST /__stub/wallet/credit", r -> {
            JsonObject w = walletFor(st, s(r.obj(), "account"));
            failIf(w == null || d(r.obj(), "amount") <= 0, "Unknown account or amount not positive");
            return credit(b, s(w, "userguid"), d(r.obj(), "amount"), s(r.obj(), "narration"));
        });

        // ---- beneficiaries and KYC documents ----
        b.on("POST /api/Beneficiary/addBeneficiary", r -> {
            JsonObject in = r.obj().deepCopy();
            failIf(s(in, "accountnumber").isBlank() || s(in, "bankcode").isBlank(), "Account number and bank are required");
            if (!st.where("beneficiaries", x -> s(x, "userid").equals(s(in, "userid")) && s(x, "accountnumber").equals(s(in, "accountnumber"))
                    && s(x, "bankcode").equals(s(in, "bankcode"))).isEmpty()) {
                return fail("This beneficiary is already saved");
            }
            st.insert("beneficiaries", in);
            in.addProperty("beneficiaryGuid", s(in, "_id"));
            return in;
        });
        b.on("GET /api/Beneficiary/getBeneficiaryByUser/{guid}", r -> list(st.by("beneficiaries", "userid", r.p("guid"))));
        b.on("DELETE /api/Beneficiary/deleteBeneficiary", r -> {
            JsonObject x = st.get("beneficiaries", r.q("beneficiaryId"));
            failIf(x == null || !s(x, "userid").equals(r.q("userGuid")), "Beneficiary not found");
            return st.remove("beneficiaries", s(x, "_id"), "userid");
        });
        b.on("GET /api/KYC/getKYCDocumentTypes", r -> b.data.list("kyc_document_types.json"));
        b.on("GET /api/KYC/getUserKYCrDocuments/{guid}", r -> list(st.by("kyc_documents", "userId", r.p("guid"))));

        // ---- terminals and terminal requests ----
        b.on("GET /v1/stores/listterminalprovidernames", r -> json("items", b.data.object("terminals.json").get("providers")));
        b.on("GET /v1/stores/listterminalprice", r -> json("items", b.data.object("terminals.json").get("prices")));
        b.on("GET /v1/stores/getterminalprice/{type}", r -> json("items", list(prices(b).stream()
                .filter(p -> s(p, "terminalType").equalsIgnoreCase(r.p("type"))).toList())));
        b.on("POST /v1/stores/terminalbyserialnumber", r -> {
            JsonObject in = r.obj();
            JsonObject known = st.first("terminals", "serial_no", s(in, "serial_no"));
            failIf(s(in, "serial_no").isBlank() || known != null, "The serial number is missing or already registered");
            JsonObject provider = null;
            for (JsonElement e : b.data.object("terminals.json").getAsJsonArray("providers")) {
                if (provider == null || s(in, "terminal_type").toLowerCase().contains(s(e.getAsJsonObject(), "name").toLowerCase())) {
                    provider = e.getAsJsonObject();
                }
            }
            JsonObject t = json("business_id", s(in, "business_id").isEmpty() ? r.biz() : s(in, "business_id"), "serial_no", s(in, "serial_no"),
                    "terminal_provider_id", s(provider, "_id"), "terminal_provider_name", s(provider, "name"),
                    "terminal_type", s(in, "terminal_type"), "mac_address", s(in, "mac_address"), "is_assigned", true);
            t.add("assignment", json("business_id", s(t, "business_id"), "date_assigned", st.isoNow(), "store_id", s(in, "store_id"),
                    "store_name", s(in, "store_name"), "terminal_name", s(in, "terminal_type") + " " + s(in, "serial_no"),
                    "terminal_id", s(provider, "terminal_prefix") + st.digits(8 - s(provider, "terminal_prefix").length()),
                    "serial_no", s(in, "serial_no"), "bank_logo", s(provider, "logo")));
            return json("item", st.insert("terminals", t));
        });
        b.on("GET /v1/stores/businesses/{b}/terminals", r -> json("items", list(st.by("terminals", "business_id", r.p("b")))));
        b.on("PATCH /v1/stores/updateterminalbyserialnumber/{id}", r -> {
            JsonObject t = st.get("terminals", r.p("id"));
            t = t == null ? st.first("terminals", "serial_no", r.p("id")) : t;
            failIf(t == null, "Terminal not found");
            JsonObject in = r.obj();
            JsonObject a = obj(t, "assignment");
            for (String k : new String[] {"store_id", "store_name"}) {
                if (!s(in, k).isEmpty()) {
                    a.addProperty(k, s(in, k));
                }
            }
            if (!s(in, "mac_address").isEmpty()) {
                t.addProperty("mac_address", s(in, "mac_address"));
            }
            return json("item", st.touch("terminals", t));
        });
        b.on("POST /v1/stores/addterminalrequest", r -> {
            JsonObject in = r.obj().deepCopy();
            JsonObject price = obj(in, "terminalPrice");
            failIf(s(in, "businessId").isEmpty() || i(in, "quantity") <= 0 || s(price, "terminalType").isBlank(),
                    "A business, a terminal type and a quantity are required");
            double total = d(price, "outrightPurchase") * i(in, "quantity");
            JsonArray acc = new JsonArray();
            for (JsonElement e : arr(in, "accessoryRequest")) {
                JsonObject a = obj(e.getAsJsonObject(), "accessoriesPrice");
                total += d(a, "price") * Math.max(1, i(e.getAsJsonObject(), "quantity"));
                acc.add(json("accessoriesType", s(a, "accessoriesType"), "price", s(a, "price")));
            }
            st.insert("terminal_requests", in);
            JsonObject out = json("_id", s(in, "_id"), "created_at", s(in, "created_at"), "sync_status", true, "terminalPriceId", "",
                    "terminalType", s(price, "terminalType"), "terminalImage", s(price, "terminalImage"), "outrightPurchase", s(price, "outrightPurchase"),
                    "leaseToOwn", s(price, "leaseToOwn"), "subscription", s(price, "subscription"), "accessories", acc,
                    "price", String.valueOf(round2(total)), "phone", s(in, "deliveryPhoneNumber"), "quantity", String.valueOf(i(in, "quantity")),
                    "address", (s(in, "deliveryAddress") + ", " + s(in, "deliveryCity") + ", " + s(in, "deliveryState")));
            AccountRoutes.notify(b, s(in, "businessId"), "Terminal request received",
                    i(in, "quantity") + " x " + s(price, "terminalType") + " requested", "");
            return json("items", list(List.of(out)));
        });
        b.on("POST /v1/stores/listterminalrequest/count", r -> json("count", st.by("terminal_requests", "businessId", s(r.obj(), "businessId")).size()));

        // ---- loans ----
        b.on("GET /v1/loan/eligibility", r -> loan(b, r.biz()));

        // ---- TMS key host ----
        b.open("POST /api/v1/masterkeydownload", r -> {
            String tid = s(r.obj(), "terminalID");
            if (st.where("terminals", t -> s(obj(t, "assignment"), "terminal_id").equals(tid)).isEmpty()) {
                return raw(json("status", "25", "MEK", "", "MKCV", ""));
            }
            byte[] tmk = st.bytes(16);
            JsonObject tms = b.data.setting("tms").getAsJsonObject();
            byte[] ctmk = xor(HexFormat.of().parseHex(s(tms, "component_1")), HexFormat.of().parseHex(s(tms, "component_2")));
            st.remove("tms_keys", tid, "_id");
            st.insert("tms_keys", json("_id", tid, "tmk", hex(tmk)));
            return raw(json("status", "00", "MEK", hex(des(ctmk, tmk)), "MKCV", kcv(tmk)));
        });
        b.open("POST /api/v1/sessionkeydownload", r -> tmsKey(st, s(r.obj(), "terminalID"), "tsk", "SEK", "SKCV"));
        b.open("POST /api/v1/pinkeydownload", r -> tmsKey(st, s(r.obj(), "terminalID"), "tpk", "PKEK", "PKCV"));
        b.open("POST /api/v1/savekeys", r -> {
            JsonObject in = r.obj();
            JsonObject k = st.get("tms_keys", s(in, "terminalId").isEmpty() ? s(in, "terminalID") : s(in, "terminalId"));
            boolean match = k != null && s(in, "CMK").equalsIgnoreCase(s(k, "tmk")) && s(in, "CSK").equalsIgnoreCase(s(k, "tsk"))
                    && s(in, "CPK").equalsIgnoreCase(s(k, "tpk"));
            if (match) {
                k.addProperty("saved", true);
                st.touch("tms_keys", k);
            }
            return raw(json("status", match ? 0 : 1, "message", match ? "Keys saved" : "The keys do not match the issued keys"));
        });
        b.open("POST /api/v1/parameterdownload", r -> {
            JsonObject k = st.get("tms_keys", s(r.obj(), "terminalId"));
            if (k == null || !s(r.obj(), "sessionKeyCheckValue").equalsIgnoreCase(kcv(HexFormat.of().parseHex(s(k, "tsk"))))) {
                return raw(json("status", "400", "CA", "", "CAL", "", "CC", "", "MT", ""));
            }
            JsonObject tms = b.data.setting("tms").getAsJsonObject();
            JsonObject t = st.where("terminals", x -> s(obj(x, "assignment"), "terminal_id").equals(s(k, "_id"))).get(0);
            String location = (s(obj(t, "assignment"), "store_name") + " " + s(st.get("businesses", s(t, "business_id")), "name")).trim();
            return raw(json("status", "200", "CA", s(tms, "merchant_id"), "CAL", location.isEmpty() ? s(tms, "merchant_location") : location,
                    "CC", s(tms, "currency_code"), "MT", s(tms, "merchant_category")));
        });
    }

    // ---- helpers ----

    private static List<JsonObject> banks(Backend b) {
        return b.data.list("banks.json").asList().stream().map(JsonElement::getAsJsonObject).toList();
    }

    private static List<JsonObject> prices(Backend b) {
        return b.data.object("terminals.json").getAsJsonArray("prices").asList().stream().map(JsonElement::getAsJsonObject).toList();
    }

    static JsonObject bank(Backend b, String code) {
        return banks(b).stream().filter(k -> s(k, "code").equals(code)).findFirst().orElse(new JsonObject());
    }

    /** An account by number (and bank code when given): the bank directory, then accounts issued here. */
    static JsonObject findAccount(Backend b, String number, String code) {
        if (number.isBlank()) {
            return null;
        }
        for (JsonElement e : b.data.list("accounts.json")) {
            JsonObject a = e.getAsJsonObject();
            if (s(a, "account_number").equals(number) && (code.isEmpty() || s(a, "bank_code").equals(code))) {
                return a;
            }
        }
        for (JsonObject w : b.store.all("wallets")) {
            for (JsonElement v : arr(w, "virtualaccounts")) {
                JsonObject va = v.getAsJsonObject();
                if (s(va, "virtualaccount").equals(number) && (code.isEmpty() || s(va, "bankcode").equals(code))) {
                    return json("account_number", number, "account_name", s(va, "virtualaccountname"), "bank_code", s(va, "bankcode"), "bvn", "");
                }
            }
        }
        for (JsonObject f : b.store.by("fixed_accounts", "custom_account_number", number)) {
            if (code.isEmpty() || s(f, "bank_code").equals(code)) {
                return json("account_number", number, "account_name", s(f, "custom_account_name"), "bank_code", s(f, "bank_code"), "bvn", "");
            }
        }
        return null;
    }

    private static Object account(Backend b, Req r, JsonObject old) {
        JsonObject in = r.obj();
        JsonObject found = findAccount(b, s(in, "account_number"), s(in, "traction_bank_code"));
        failIf(found == null, "The account could not be verified with the bank");
        JsonObject a = old == null ? new JsonObject() : old;
        a.addProperty("business_id", r.p("b"));
        a.addProperty("business_name", s(found, "account_name"));
        a.addProperty("settlement_bank", s(in, "settlement_bank"));
        a.addProperty("account_number", s(in, "account_number"));
        a.addProperty("bvn", s(in, "bvn"));
        a.addProperty("traction_bank_code", s(in, "traction_bank_code"));
        a.addProperty("code", s(in, "traction_bank_code"));
        a.addProperty("bank_logo", s(bank(b, s(in, "traction_bank_code")), "logo"));
        return old == null ? b.store.insert("accounts", a) : b.store.touch("accounts", a);
    }

    private static String newAccountNumber(Backend b) {
        String n;
        do {
            n = "9" + b.store.digits(9);
        } while (findAccount(b, n, "") != null);
        return n;
    }

    static JsonObject wallet(Store st, String guid) {
        return st.first("wallets", "userguid", guid);
    }

    /** A wallet by virtual account number, wallet id or owner guid. */
    private static JsonObject walletFor(Store st, String key) {
        for (JsonObject w : st.all("wallets")) {
            if (s(w, "walletid").equals(key) || s(w, "userguid").equals(key)) {
                return w;
            }
            for (JsonElement v : arr(w, "virtualaccounts")) {
                if (s(v.getAsJsonObject(), "virtualaccount").equals(key)) {
                    return w;
                }
            }
        }
        return null;
    }

    private static JsonObject newWallet(Backend b, String guid) {
        Store st = b.store;
        int id = st.next("wallet");
        JsonObject w = st.insert("wallets", json("id", id, "walletid", "W" + st.digits(9), "userguid", guid, "amount", 0.0,
                "ispinset", false, "pin", "", "virtualaccounts", new JsonArray()));
        addVirtual(b, w, newAccountNumber(b), s(st.get("businesses", guid), "name"), b.data.setting("wallet_bank").getAsJsonObject());
        return w;
    }

    private static void addVirtual(Backend b, JsonObject w, String number, String name, JsonObject bank) {
        String now = b.store.isoNow();
        int code = s(bank, "code").matches("\\d+") ? Integer.parseInt(s(bank, "code")) : 0;
        arr(w, "virtualaccounts").add(json("id", arr(w, "virtualaccounts").size() + 1, "walletid", s(w, "walletid"),
                "expirydate", "", "responsecode", "00", "autoexpirydate", "", "virtualaccount", number, "virtualaccountname", name,
                "walletstatus", "Active", "responsemessage", "Successful", "amountcontroltype", "", "opendate", now,
                "merchantaccountno", "", "forcedisable", "false", "customerid", s(w, "userguid"), "merchantaccountname", name,
                "callbackurl", "", "bankname", s(bank, "name"), "bankcode", code, "createdOn", now, "createdBy", 0, "updatedOn", now, "updatedBy", 0));
        b.store.touch("wallets", w);
    }

    private static JsonObject render(JsonObject w) {
        JsonArray accounts = arr(w, "virtualaccounts").deepCopy();
        accounts.forEach(v -> v.getAsJsonObject().addProperty("walletamount ", d(w, "amount")));
        return json("id", i(w, "id"), "walletid", s(w, "walletid"), "userguid", s(w, "userguid"), "amount", d(w, "amount"),
                "ispinset", b(w, "ispinset"), "virtualaccounts", accounts);
    }

    private static JsonObject pinRecord(JsonObject w) {
        return json("userGUID", s(w, "userguid"), "userSecurePin", "****", "id", i(w, "id"), "isActive", true, "isDeleted", false,
                "createdOn", s(w, "created_at"), "createdBy", 0, "updatedOn", s(w, "updated_at"), "updatedBy", 0);
    }

    private static JsonObject tx(Backend b, JsonObject w, double amount, boolean credit, String type, JsonObject in) {
        String now = b.store.isoNow();
        String account = s(arr(w, "virtualaccounts").size() > 0 ? arr(w, "virtualaccounts").get(0).getAsJsonObject() : null, "virtualaccount");
        JsonObject t = json("wallet", s(w, "walletid"), "transactiontypename", type, "transactiontypedisplaytext",
                type.equals("TransferFee") ? "Transfer Fee" : type, "id", b.store.next("wallet_tx"), "transactionstatus", "Successful",
                "responsecode", "00", "amount", round2(amount), "nibssresponsemessage", "Approved", "responsemessage", "Successful",
                "requestdatetime", now, "draccount", credit ? s(in, "draccount") : account, "sessionid", b.store.digits(30),
                "craccount", credit ? account : s(in, "craccount"), "reference", b.store.newId(), "tcode", "", "responsedatetime", now,
                "nibsscode", "00", "narration", s(in, "narration"), "customerid", s(w, "userguid"), "craccountname", s(in, "craccountname"),
                "bankname", s(in, "bankname"), "draccountname", s(in, "draccountname"), "bankcode", s(in, "bankcode"),
                "username", s(w, "userguid"), "createdOn", now, "createdBy", "", "updatedOn", now, "updatedBy", "",
                "isCredit", credit, "lastBalance", round2(d(w, "amount")), "transactionTypeId", 0);
        if (account.matches("\\d+")) {
            t.addProperty("virtualAccount", new java.math.BigInteger(account));
        }
        b.store.insert("wallet_tx", t);
        t.addProperty("receiptlink", b.base + "wallet/receipts/" + s(t, "_id"));
        return t;
    }

    private static JsonObject debit(Backend b, JsonObject w, double amount, String type, JsonObject in) {
        w.addProperty("amount", round2(d(w, "amount") - amount));
        b.store.touch("wallets", w);
        return tx(b, w, amount, false, type, in);
    }

    /** Credits a business wallet (settlements, wallet-to-wallet transfers, inbound transfers). */
    static Object credit(Backend b, String guid, double amount, String narration) {
        JsonObject w = wallet(b.store, guid);
        failIf(w == null || amount <= 0, "No wallet to credit");
        w.addProperty("amount", round2(d(w, "amount") + amount));
        b.store.touch("wallets", w);
        AccountRoutes.notify(b, guid, "Wallet credited", "Your wallet received " + round2(amount), "");
        return tx(b, w, amount, true, "Traction", json("narration", narration, "craccountname", narration));
    }

    private static Object purchase(Backend b, Req r, double amount, String type, String narration) {
        JsonObject w = walletFor(b.store, r.p("vn"));
        failIf(w == null || amount <= 0 || s(r.obj(), "phone").isBlank(), "Unknown wallet, amount or phone number");
        failIf(d(w, "amount") < amount, "Insufficient wallet balance");
        return debit(b, w, amount, type, json("narration", narration, "craccount", s(r.obj(), "phone"),
                "craccountname", narration));
    }

    private static JsonArray plans(Backend b, String serviceId) {
        for (JsonElement e : b.data.list("dataplans.json")) {
            if (s(e.getAsJsonObject(), "serviceID").equalsIgnoreCase(serviceId) || s(e.getAsJsonObject(), "serviceName").equalsIgnoreCase(serviceId)) {
                return arr(e.getAsJsonObject(), "varations");
            }
        }
        return new JsonArray();
    }

    /** Loan eligibility, computed from the business's history against the rules in settings.json. */
    private static JsonObject loan(Backend b, String biz) {
        Store st = b.store;
        JsonObject rules = b.data.setting("loan").getAsJsonObject();
        JsonObject business = st.get("businesses", biz);
        JsonObject kycState = obj(business == null ? new JsonObject() : business, "kyc");
        String pos = st.by("terminals", "business_id", biz).stream().map(t -> s(obj(t, "assignment"), "date_assigned")).sorted().findFirst().orElse("");
        String fixed = st.by("fixed_accounts", "business_id", biz).stream().map(f -> s(f, "created_at")).sorted().findFirst().orElse("");
        String first = pos.isEmpty() ? fixed : fixed.isEmpty() || pos.compareTo(fixed) < 0 ? pos : fixed;
        int days = first.isEmpty() ? 0 : (int) ChronoUnit.DAYS.between(Instant.parse(first), Instant.now());
        int need = i(rules, "membership_days");
        JsonObject member = json("eligible", !first.isEmpty() && days >= need, "dateRegisteredPOS", pos, "dateCreatedFixedAccount", fixed,
                "dateRegisteredPosOrFixedAccount", first, "daysSinceRegisteredPosOrFixedAccount", days,
                "expectedDaysSinceRegisteredPosOrFixedAccount", need,
                "eligibleDate", first.isEmpty() ? "" : Store.iso(Instant.parse(first).plus(need, ChronoUnit.DAYS).toEpochMilli()));
        boolean email = s(kycState, "email").equals("VERIFIED");
        boolean phone = s(kycState, "phone").equals("VERIFIED");
        boolean id = s(kycState, "document").equals("VERIFIED");
        JsonObject kyc = json("eligible", email && phone && id, "emailVerified", email, "phoneVerified", phone, "identityVerified", id);
        int period = i(rules, "period_days");
        Instant now = Instant.now();
        int count = 0;
        double value = 0;
        double last30 = 0;
        double prev30 = 0;
        for (JsonObject p : st.by("payments", "business_id", biz)) {
            Instant at = Instant.parse(s(p, "created_at"));
            long age = ChronoUnit.DAYS.between(at, now);
            if (age < period) {
                value += d(p, "amount_paid");
                count += d(p, "amount_paid") >= d(rules, "minimum_amount") ? 1 : 0;
            }
            last30 += age < 30 ? d(p, "amount_paid") : 0;
            prev30 += age >= 30 && age < 60 ? d(p, "amount_paid") : 0;
        }
        JsonObject txCount = json("period", period, "minimumAmount", i(rules, "minimum_amount"), "minimumCount", i(rules, "minimum_count"),
                "actualCount", count, "eligible", count >= i(rules, "minimum_count"));
        JsonObject txValue = json("period", period, "minimumValue", i(rules, "minimum_value"), "actualValue", (int) value,
                "eligible", value >= d(rules, "minimum_value"), "last30DaysValue", (int) last30, "last31to60DaysValue", (int) prev30);
        boolean hasWallet = wallet(st, biz) != null;
        return json("id", biz, "membershipInfo", member, "kyc", kyc, "transactionsCount", txCount, "transactionsTotalValue", txValue,
                "wallet", json("hasWallet", hasWallet, "eligible", hasWallet),
                "eligible", b(member, "eligible") && b(kyc, "eligible") && b(txCount, "eligible") && b(txValue, "eligible") && hasWallet);
    }

    // ---- TMS keys: clear keys are 16-byte double-length 3DES keys; KCV = first 6 hex of E(key, zeros) ----

    private static Object tmsKey(Store st, String tid, String field, String keyName, String kcvName) throws Exception {
        JsonObject k = st.get("tms_keys", tid);
        if (k == null) {
            return raw(json("status", "25", keyName, "", kcvName, ""));
        }
        byte[] key = st.bytes(16);
        k.addProperty(field, hex(key));
        st.touch("tms_keys", k);
        return raw(json("status", "00", keyName, hex(des(HexFormat.of().parseHex(s(k, "tmk")), key)), kcvName, kcv(key)));
    }

    static byte[] des(byte[] key16, byte[] data) throws Exception {
        byte[] k24 = new byte[24];
        System.arraycopy(key16, 0, k24, 0, 16);
        System.arraycopy(key16, 0, k24, 16, 8);
        Cipher c = Cipher.getInstance("DESede/ECB/NoPadding");
        c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(k24, "DESede"));
        return c.doFinal(data);
    }

    static String kcv(byte[] key) throws Exception {
        return hex(des(key, new byte[16])).substring(0, 6);
    }

    private static byte[] xor(byte[] a, byte[] z) {
        byte[] out = new byte[a.length];
        for (int k = 0; k < a.length; k++) {
            out[k] = (byte) (a[k] ^ z[k]);
        }
        return out;
    }

    private static String hex(byte[] v) {
        return HexFormat.of().withUpperCase().formatHex(v);
    }
}
