// Part of the backend stand-in (see BackendServer): one stored or sent record, a JSON object as a map,
// with typed reads that accept what either client sends (numbers as strings and strings as numbers).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Rec extends LinkedHashMap<String, Object> {

    Rec with(Object... kv) {
        for (int i = 0; i < kv.length; i += 2) put((String) kv[i], kv[i + 1]);
        return this;
    }

    Rec with(Map<String, Object> m) {
        putAll(m);
        return this;
    }

    String s(String k) {
        Object v = get(k);
        return v == null ? null : v instanceof Double ? String.valueOf(num((Double) v)) : String.valueOf(v);
    }

    double d(String k) {
        try {
            String s = s(k);
            return empty(s) ? 0 : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    long l(String k) {
        return (long) d(k);
    }

    int i(String k) {
        return (int) l(k);
    }

    boolean b(String k) {
        return "true".equals(s(k));
    }

    static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    /** A money amount in yuan ("12.5", 12.5) as cents. */
    static long cents(String yuan) {
        try {
            return empty(yuan) ? 0 : Math.round(Double.parseDouble(yuan.trim()) * 100);
        } catch (NumberFormatException e) {
            throw new BackendServer.Fail("金额格式不正确");
        }
    }

    /** A whole number as a long (sent as 5, not 5.0), anything else as it is. */
    static Object num(double d) {
        return d == Math.rint(d) && Math.abs(d) < 1e15 ? (Object) (long) d : (Object) d;
    }

    static List<Object> list(Object o) {
        List<Object> l = new ArrayList<>();
        if (o instanceof List) l.addAll((List<?>) o);
        return l;
    }

    static List<Rec> recs(Object o) {
        List<Rec> l = new ArrayList<>();
        for (Object x : list(o)) if (x instanceof Rec) l.add((Rec) x);
        return l;
    }

    /** JSON as plain values: Rec, List, String, Boolean, Long (whole numbers) or Double. */
    static Object plain(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            for (JsonElement x : e.getAsJsonArray()) l.add(plain(x));
            return l;
        }
        if (e.isJsonObject()) {
            Rec r = new Rec();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) r.put(x.getKey(), plain(x.getValue()));
            return r;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        return p.isBoolean() ? (Object) p.getAsBoolean() : p.isNumber() ? num(p.getAsDouble()) : p.getAsString();
    }
}
