/*
 * Stand-in for the app's API server, written from the app's side of the contract
 * (shared/notes/api-contract.md): not the real backend. This file is its in-memory data:
 * the tables loaded from seed.json, row helpers, value conversions and times.
 * The table names and row keys are listed at the top of ApiServer.java.
 */
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class Db {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    static final List<String> TABLES = Arrays.asList("config", "users", "tokens", "sms", "projects", "car_types",
            "workloads", "cars", "addresses", "banners", "h5", "share", "version", "linkman", "collections", "tasks",
            "task_cars", "orders", "appeals", "messages", "images");

    final Map<String, List<Map<String, Object>>> tables = new LinkedHashMap<>();

    Db(File seed) throws IOException {
        for (String name : TABLES) tables.put(name, new ArrayList<>());
        try (Reader in = new InputStreamReader(Files.newInputStream(seed.toPath()), StandardCharsets.UTF_8)) {
            @SuppressWarnings("deprecation") // JsonParser.parseReader exists only from gson 2.8.6
            JsonObject root = new JsonParser().parse(in).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : root.entrySet()) {
                if (e.getKey().startsWith("_")) continue; // "_about" and other remarks
                List<Map<String, Object>> rows = new ArrayList<>();
                for (JsonElement r : e.getValue().getAsJsonArray()) {
                    @SuppressWarnings("unchecked") Map<String, Object> row = (Map<String, Object>) plain(r);
                    rows.add(row);
                }
                tables.put(e.getKey(), rows);
            }
        }
    }

    /** JSON to plain Java: whole numbers become Integer (or Long), so ids print as 1, not 1.0. */
    static Object plain(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement x : (JsonArray) e) list.add(plain(x));
            return list;
        }
        if (e.isJsonObject()) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> x : ((JsonObject) e).entrySet()) map.put(x.getKey(), plain(x.getValue()));
            return map;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isString()) return p.getAsString();
        BigDecimal n = p.getAsBigDecimal();
        if (n.signum() == 0 || n.scale() <= 0 || n.stripTrailingZeros().scale() <= 0) {
            long v = n.longValue();
            return v == (int) v ? (Object) (int) v : (Object) v;
        }
        return n.doubleValue();
    }

    List<Map<String, Object>> t(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    static String key(String table) {
        return "messages".equals(table) ? "rec_id" : "id";
    }

    Map<String, Object> byId(String table, int id) {
        return first(table, r -> i(r.get(key(table))) == id);
    }

    Map<String, Object> first(String table, Predicate<Map<String, Object>> p) {
        for (Map<String, Object> r : t(table)) if (p.test(r)) return r;
        return null;
    }

    List<Map<String, Object>> where(String table, Predicate<Map<String, Object>> p) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : t(table)) if (p.test(r)) out.add(r);
        return out;
    }

    /** The single row of a one-row table (config, share, version), or an empty map. */
    Map<String, Object> one(String table) {
        List<Map<String, Object>> rows = t(table);
        return rows.isEmpty() ? new LinkedHashMap<>() : rows.get(0);
    }

    /** Appends the row with the next free id (key "id", "rec_id" for messages) and returns it. */
    Map<String, Object> insert(String table, Map<String, Object> row) {
        String k = key(table);
        int max = 0;
        for (Map<String, Object> r : t(table)) max = Math.max(max, i(r.get(k)));
        Map<String, Object> stored = new LinkedHashMap<>();
        stored.put(k, max + 1);
        stored.putAll(row);
        stored.put(k, max + 1);
        t(table).add(stored);
        return stored;
    }

    boolean delete(String table, Map<String, Object> row) {
        for (Iterator<Map<String, Object>> it = t(table).iterator(); it.hasNext(); ) {
            if (it.next() == row) { it.remove(); return true; }
        }
        return false;
    }

    static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 0; k + 1 < kv.length; k += 2) m.put((String) kv[k], kv[k + 1]);
        return m;
    }

    // ---- values ----
    static int i(Object o) {
        if (o instanceof Number) return ((Number) o).intValue();
        if (o instanceof String) {
            try { return (int) Double.parseDouble(((String) o).trim()); } catch (NumberFormatException e) { return 0; }
        }
        return 0;
    }

    static double d(Object o) {
        if (o instanceof Number) return ((Number) o).doubleValue();
        if (o instanceof String) {
            try { return Double.parseDouble(((String) o).trim()); } catch (NumberFormatException e) { return 0; }
        }
        return 0;
    }

    static String s(Object o) {
        if (o == null) return "";
        if (o instanceof Double && ((Double) o) == Math.rint((Double) o)) return String.valueOf(((Double) o).longValue());
        return String.valueOf(o);
    }

    // ---- times (text yyyy-MM-dd HH:mm, the server's time zone) ----
    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static String fmt(LocalDateTime t) {
        return t == null ? "" : t.format(TIME);
    }

    static LocalDateTime parse(Object text) {
        String v = s(text).trim();
        if (v.isEmpty()) return null;
        try { return LocalDateTime.parse(v, TIME); } catch (DateTimeParseException e) { return null; }
    }

    /** Epoch seconds of a stored time text, 0 when empty. */
    static int epoch(Object text) {
        LocalDateTime t = parse(text);
        return t == null ? 0 : (int) t.atZone(ZoneId.systemDefault()).toEpochSecond();
    }
}
