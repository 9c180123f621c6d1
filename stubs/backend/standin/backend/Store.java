// Stand-in for the app's remote backend: the in-memory document store behind every route.
// Documents live in named collections with a Mongo-style _id, ISO created_at/updated_at and an
// update time in ms that the incremental sync routes filter on; deletions leave tombstones.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.function.Predicate;

final class Store {

    private record Rec(JsonObject doc, long ms) { }

    private record Gone(String scope, long ms) { }

    private final Map<String, LinkedHashMap<String, Rec>> cols = new HashMap<>();
    private final Map<String, Map<String, Gone>> gone = new HashMap<>();
    private final Map<String, Integer> counters = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long lastMs;

    /** A strictly increasing clock, so a sync mark never equals a later change. */
    long now() {
        lastMs = Math.max(System.currentTimeMillis(), lastMs + 1);
        return lastMs;
    }

    static String iso(long ms) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(ms));
    }

    String isoNow() {
        return iso(System.currentTimeMillis());
    }

    String newId() {
        return String.format("%08x%016x", System.currentTimeMillis() / 1000, random.nextLong());
    }

    /** Random decimal digits, e.g. for OTPs, account numbers and terminal ids. */
    String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int k = 0; k < n; k++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    byte[] bytes(int n) {
        byte[] out = new byte[n];
        random.nextBytes(out);
        return out;
    }

    int next(String counter) {
        return counters.merge(counter, 1, Integer::sum);
    }

    private LinkedHashMap<String, Rec> col(String name) {
        return cols.computeIfAbsent(name, k -> new LinkedHashMap<>());
    }

    /** Stores a new document, giving it an _id (unless it has one) and timestamps. */
    JsonObject insert(String col, JsonObject doc) {
        if (Backend.s(doc, "_id").isEmpty()) {
            doc.addProperty("_id", newId());
        }
        long ms = now();
        if (Backend.s(doc, "created_at").isEmpty()) {
            doc.addProperty("created_at", iso(ms));
        }
        doc.addProperty("updated_at", iso(ms));
        col(col).put(Backend.s(doc, "_id"), new Rec(doc, ms));
        return doc;
    }

    JsonObject get(String col, String id) {
        Rec r = col(col).get(id);
        return r == null ? null : r.doc;
    }

    /** Marks a document changed, so the sync routes hand it out again. */
    JsonObject touch(String col, JsonObject doc) {
        long ms = now();
        doc.addProperty("updated_at", iso(ms));
        col(col).put(Backend.s(doc, "_id"), new Rec(doc, ms));
        return doc;
    }

    /** Shallow-merges a patch into a document; _id and created_at stay. */
    JsonObject merge(String col, String id, JsonObject patch) {
        JsonObject doc = get(col, id);
        if (doc == null) {
            return null;
        }
        for (Map.Entry<String, JsonElement> e : patch.entrySet()) {
            if (!e.getKey().equals("_id") && !e.getKey().equals("created_at") && !e.getValue().isJsonNull()) {
                doc.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        return touch(col, doc);
    }

    /** Removes a document and keeps a tombstone under its scope (e.g. its business id). */
    JsonObject remove(String col, String id, String scopeField) {
        Rec r = col(col).remove(id);
        if (r != null) {
            gone.computeIfAbsent(col, k -> new HashMap<>()).put(id, new Gone(Backend.s(r.doc, scopeField), now()));
        }
        return r == null ? null : r.doc;
    }

    List<JsonObject> all(String col) {
        List<JsonObject> out = new ArrayList<>();
        col(col).values().forEach(r -> out.add(r.doc));
        return out;
    }

    List<JsonObject> where(String col, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        col(col).values().forEach(r -> {
            if (p.test(r.doc)) {
                out.add(r.doc);
            }
        });
        return out;
    }

    List<JsonObject> by(String col, String field, String value) {
        return where(col, d -> Backend.s(d, field).equals(value));
    }

    JsonObject first(String col, String field, String value) {
        List<JsonObject> l = by(col, field, value);
        return l.isEmpty() ? null : l.get(0);
    }

    /** Documents matching p that changed after the given ms. */
    List<JsonObject> since(String col, Predicate<JsonObject> p, long ms) {
        List<JsonObject> out = new ArrayList<>();
        col(col).values().forEach(r -> {
            if (r.ms > ms && p.test(r.doc)) {
                out.add(r.doc);
            }
        });
        return out;
    }

    long changedAt(String col, String id) {
        Rec r = col(col).get(id);
        return r == null ? 0 : r.ms;
    }

    /** Ids removed from a scope after the given ms. */
    List<String> removedSince(String col, String scope, long ms) {
        List<String> out = new ArrayList<>();
        gone.getOrDefault(col, Map.of()).forEach((id, g) -> {
            if (g.ms > ms && g.scope.equals(scope)) {
                out.add(id);
            }
        });
        return out;
    }

    /** The metaData block the incremental sync routes send beside their list. */
    JsonObject meta(String url, int total, String col, String scope, long since) {
        JsonArray removed = new JsonArray();
        removedSince(col, scope, since).forEach(removed::add);
        return Backend.json("Request", Backend.json("type", "GET", "url", url), "totalRecords", total,
                "lastUpdate", now(), "recordsRemoved", removed);
    }
}
