// Stand-in for the app's backend REST API and file store: an in-process HTTP server on 127.0.0.1, state in memory from seed.json.
package backend;

import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneOffset;
import java.util.*;
import java.util.function.Predicate;

import static java.nio.charset.StandardCharsets.UTF_8;

public class BackendServer {
    static final String BUCKET = "honeyasia-media";
    static final long DAY = 86400000L;
    static final double CALL_PRICE = 0.9, REFERRAL_COINS = 10;
    static final Gson G = new Gson(), SEED = new GsonBuilder().excludeFieldsWithModifiers(Modifier.STATIC).create();
    static String base;
    static final String[] cred = new String[3];
    static Seed s;
    // "from>to" -> like, superlike or dislike
    static final Map<String, String> acts = new HashMap<>();
    static final Map<String, byte[]> files = new HashMap<>();
    static final List<Map<String, Object>> log = new ArrayList<>(), notes = new ArrayList<>();

    static class Photo { String _id, x1 = "", x2 = "", x3 = ""; int idx; }
    static class Settings { int gender, ageFrom = 18, ageTo = 99; }
    // Transient fields are server-side only: read from the seed, never sent.
    static class User {
        String _id, name, about, facebookId, birthday, location, code, referralCode;
        int gender;
        boolean flag_img_fb, online;
        Map<String, Boolean> subscription = new HashMap<>();
        List<Photo> albums = new ArrayList<>();
        Settings settings = new Settings();
        transient String fbToken, token;
        transient double money;
        transient int superlike, vipDays;
        transient long vipUntil;
        transient Set<String> promos = new HashSet<>();
    }
    static class Seed {
        List<User> users;
        List<String[]> likes;
        JsonArray gifts, stickers, credits, vips, superlikes, reasons;
        Map<String, double[]> vipTerms; // iapCode -> [days, bonus coins]
        Map<String, Double> promos;
    }
    static class P { String name, about, birthday, location, online; int gender, gender_setting, ageFrom_setting, ageTo_setting; }
    static class Fail extends RuntimeException { final int code; Fail(int c, String m) { super(m); code = c; } }

    /** Starts the one server of this process (once) and points the app at it; returns the base URL. */
    public static synchronized String start() {
        if (base == null) {
            try {
                HttpServer h = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
                h.createContext("/", BackendServer::handle);
                h.start();
                base = "http://127.0.0.1:" + h.getAddress().getPort();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            for (int i = 0; i < 3; i++) cred[i] = UUID.randomUUID().toString().replace("-", "");
            reset();
        }
        System.setProperty("honeyasia.api.url", base);
        System.setProperty("honeyasia.s3.endpoint", base);
        return base;
    }

    /** Back to the seed state. */
    public static synchronized void reset() {
        s = SEED.fromJson(new String(res("seed.json"), UTF_8).replace("{files}", base + "/" + BUCKET + "/seed"), Seed.class);
        acts.clear();
        files.clear();
        log.clear();
        notes.clear();
        for (String[] l : s.likes) acts.put(l[0] + ">" + l[1], "like");
        for (User u : s.users) {
            u.vipUntil = u.vipDays > 0 ? System.currentTimeMillis() + u.vipDays * DAY : 0;
            pad(u);
            fsUser(u);
        }
    }

    public static synchronized String fbToken(String userId) { return user(userId).fbToken; }

    public static synchronized double coins(String userId) { return user(userId).money; }

    /** The recorded requests that leave no other trace (reports, call logs, profile updates): path, from, form or body. */
    public static synchronized List<Map<String, Object>> log() { return new ArrayList<>(log); }

    static synchronized void handle(HttpExchange x) throws IOException {
        int code = 200;
        Object out;
        try {
            out = route(x);
        } catch (Fail f) {
            code = f.code;
            out = r("error", 1, "message", f.getMessage());
        } catch (Exception e) {
            code = 400;
            out = r("error", 1, "message", e.toString());
        }
        byte[] b = out instanceof byte[] ? (byte[]) out : G.toJson(out).getBytes(UTF_8);
        String type = out instanceof byte[] ? URLConnection.guessContentTypeFromName(x.getRequestURI().getPath()) : "application/json; charset=utf-8";
        x.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        x.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        x.getResponseBody().write(b);
        x.close();
    }

    static Object route(HttpExchange x) throws Exception {
        String p = x.getRequestURI().getPath().replaceAll("^/+", ""), bs;
        byte[] body = x.getRequestBody().readAllBytes();
        if (p.startsWith(BUCKET + "/")) return file(x, p.substring(BUCKET.length() + 1), body);
        bs = new String(body, UTF_8);
        Map<String, String> q = form(x.getRequestURI().getRawQuery());
        if (!bs.startsWith("{")) q.putAll(form(bs));
        if (p.equals("auth/fb-login")) return login(q.get("accessToken"));
        String a = x.getRequestHeaders().getFirst("Authorization");
        String tok = a == null ? "" : a.replaceFirst("(?i)^bearer\\s*", "").replace("\"", "");
        User me = find(u -> tok.equals(u.token));
        if (me == null) throw new Fail(401, "Unauthorized");
        String[] sg = p.split("/");
        String id = sg.length == 3 ? sg[1] : null, k = id == null ? p : sg[0] + "/*/" + sg[2];
        switch (k) {
            case "users/getCredential":
                return ok(r("region", "us-east-1", "bucket", BUCKET, "publicDomain", base + "/" + BUCKET,
                        "Credentials", r("AccessKeyId", cred[0], "SecretAccessKey", cred[1], "SessionToken", cred[2])));
            case "users/profile": {
                P b = bs.isEmpty() ? new P() : G.fromJson(bs, P.class);
                if (b.name != null) me.name = b.name;
                if (b.about != null) me.about = b.about;
                if (b.location != null) me.location = b.location;
                if (b.birthday != null) me.birthday = b.birthday.contains("T") ? b.birthday : LocalDate.parse(b.birthday, java.time.format.DateTimeFormatter.ofPattern("y-M-d")) + "T00:00:00.000Z";
                if (b.online != null) me.online = b.online.equals("true");
                if (b.gender != 0) me.gender = b.gender;
                if (b.gender_setting != 0) me.settings.gender = b.gender_setting;
                if (b.ageFrom_setting != 0) me.settings.ageFrom = b.ageFrom_setting;
                if (b.ageTo_setting != 0) me.settings.ageTo = b.ageTo_setting;
                log.add(r("path", p, "from", me._id, "body", bs));
                fsUser(me);
                return ok(self(me));
            }
            case "users/*/albums-v2": {
                Photo f = photo(me, id);
                f.x1 = f.x2 = f.x3 = q.getOrDefault("image", "");
                fsUser(me);
                return ok(self(me));
            }
            case "users/*/remove-image": {
                Photo f = photo(me, q.get("id"));
                f.x1 = f.x2 = f.x3 = "";
                fsUser(me);
                return ok(self(me));
            }
            case "users/*/order-image": {
                List<Photo> o = new ArrayList<>();
                for (String i : q.getOrDefault("image_order", "").split(",")) o.add(photo(me, i));
                me.albums.sort(Comparator.comparingInt(f -> f.idx));
                me.albums.removeAll(o);
                o.addAll(me.albums);
                for (int i = 0; i < o.size(); i++) o.get(i).idx = i;
                me.albums = o;
                fsUser(me);
                return ok(self(me));
            }
            case "users/list": {
                int g = num(q, "gender"), af = num(q, "ageFrom"), at = num(q, "ageTo");
                List<JsonObject> l = new ArrayList<>();
                for (User u : s.users) {
                    int age = age(u);
                    if (u != me && (g == 0 || u.gender == g) && (af == 0 || age >= af) && (at == 0 || age <= at)) l.add(view(u));
                }
                return ok(page(l, q));
            }
            case "users/*/like":
            case "users/*/superlike": {
                User o = user(id);
                boolean sup = sg[2].equals("superlike");
                if (sup && me.superlike < 1) throw new Fail(400, "No super likes left");
                if (sup) me.superlike--;
                boolean was = liked(me._id, id);
                acts.put(me._id + ">" + id, sg[2]);
                boolean m = liked(id, me._id);
                if (m && !was) match(me, o);
                return ok(r("like", id, "status", m ? 1 : 0));
            }
            case "users/*/dislike":
                acts.put(me._id + ">" + user(id)._id, "dislike");
                return ok(null);
            case "users/*/undo":
                if (acts.remove(me._id + ">" + id) == null) throw new Fail(400, "Nothing to undo");
                return ok(null);
            case "users/*/checkliked":
                return r("liked", liked(me._id, id));
            case "users/*/checkmatched":
                return r("matched", liked(me._id, id) && liked(id, me._id));
            case "users/*/sendgift": {
                User o = user(id);
                double v = find(s.gifts, "_id", G.fromJson(bs, JsonObject.class).get("giftId").getAsString()).get("value").getAsDouble();
                pay(me, v);
                add(o, v);
                return ok(null);
            }
            case "payments/superlike":
                pay(me, Double.parseDouble(q.getOrDefault("value", "0")));
                me.superlike += num(q, "quantity");
                return ok(null);
            case "call/*/payment":
                pay(me, CALL_PRICE);
                return ok(credit(me));
            case "payments/buycredit": {
                double v = find(s.credits, "iapCode", q.get("iap")).get("value").getAsDouble();
                add(me, v);
                return r("error", 0, "message", "OK", "mess", fmt(v));
            }
            case "payments/subscribe": {
                double[] t = s.vipTerms.get(q.get("iap"));
                if (t == null) throw new Fail(400, "Unknown package " + q.get("iap"));
                me.vipUntil = Math.max(System.currentTimeMillis(), me.vipUntil) + (long) t[0] * DAY;
                add(me, t[1]);
                return r("error", 0, "message", "OK", "mess", fmt(t[1]));
            }
            case "users/info":
                return ok(credit(me));
            case "users/currentmoney":
                return r("error", 0, "message", "OK", "currentMoney", me.money);
            case "users/referral": {
                String c = q.get("code");
                User o = find(u -> u.code != null && u.code.equals(c));
                if (me.referralCode != null) throw new Fail(400, "You have already entered a referral code");
                if (o == null) throw new Fail(400, "Unknown referral code");
                if (o == me) throw new Fail(400, "That is your own referral code");
                me.referralCode = c;
                add(me, REFERRAL_COINS);
                add(o, REFERRAL_COINS);
                return r("error", 0, "message", "OK", "mess", "Referral code accepted", "value", fmt(REFERRAL_COINS));
            }
            case "promotion/apply": {
                String c = q.get("code");
                Double v = s.promos.get(c);
                if (v == null) throw new Fail(400, "Unknown promotion code");
                if (!me.promos.add(c)) throw new Fail(400, "Promotion code already used");
                add(me, v);
                return r("error", 0, "message", "OK", "mess", "Promotion code applied", "value", fmt(v));
            }
            case "users/detail":
                return ok(view(user(q.get("user_id"))));
            case "users/*/list":
                return ok(s.reasons);
            case "vippackage/list":
                return ok(s.vips);
            case "superlikepackage/list":
                return ok(s.superlikes);
            case "credit/list":
                return ok(s.credits);
            case "sticker/list":
                return ok(s.stickers);
            case "gift/list":
                return ok(s.gifts);
            case "notification/*/push":
            case "call/*/notification":
                notes.add(r("_id", "n" + (notes.size() + 1), "user", id, "name", me.name,
                        "notification", q.getOrDefault("message", me.name + " is calling you"), "createdAt", Instant.now().toString(),
                        "roomId", q.get("roomId"), "sender", r("_id", me._id, "name", me.name, "online", me.online, "albums", me.albums),
                        "lastMessage", q.get("message"), "isSeen", false, "type", sg[0].equals("call") ? "call" : "message"));
                // and, like these, recorded:
            case "users/*/report":
            case "call/*/log":
            case "notification/latest":
                log.add(r("path", p, "from", me._id, "form", q));
                return ok(null);
            case "notification/*/seen":
                for (Map<String, Object> n : notes) if (n.get("_id").equals(id) && me._id.equals(n.get("user"))) n.put("isSeen", true);
                return ok(null);
            case "notification": {
                List<Map<String, Object>> l = new ArrayList<>();
                for (Map<String, Object> n : notes) if (me._id.equals(n.get("user"))) l.add(n);
                return ok(page(l, q));
            }
        }
        throw new Fail(404, "No such endpoint: " + p);
    }

    static Object login(String t) {
        if (t == null || !t.matches("[A-Za-z0-9_.-]{8,}")) throw new Fail(200, "Invalid Facebook access token");
        User u = find(v -> t.equals(v.fbToken));
        if (u == null) {
            u = new User();
            u._id = "u" + (s.users.size() + 1);
            u.fbToken = t;
            u.name = "Facebook user";
            u.code = "HA" + u._id.toUpperCase();
            pad(u);
            s.users.add(u);
        }
        u.token = UUID.randomUUID().toString();
        u.online = true;
        fsUser(u);
        return ok(self(u));
    }

    // S3 path-style PutObject / GetObject; seed files come from backend/files/ on the class path.
    static Object file(HttpExchange x, String key, byte[] body) throws Exception {
        // Amazon S3 checks each request's AWS signature and, for aws-chunked uploads, each
        // chunk-signature. This stub checks neither and stores any PUT body under the key.
        if (x.getRequestMethod().equals("PUT")) {
            if (x.getRequestHeaders().containsKey("x-amz-decoded-content-length")) body = unchunk(body);
            files.put(key, body);
            x.getResponseHeaders().set("ETag", "\"" + String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(body))) + "\"");
            return new byte[0];
        }
        byte[] f = key.startsWith("seed/") ? res("files/" + key.substring(5)) : files.get(key);
        // S3 answers a missing key with 404 and an XML NoSuchKey error body. Here the 404 carries
        // this server's JSON error instead.
        if (f == null) throw new Fail(404, "No such file: " + key);
        return f;
    }

    // aws-chunked framing: "<hex size>;chunk-signature=...\r\n<data>\r\n" ... up to a 0-size chunk.
    static byte[] unchunk(byte[] b) {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        for (int i = 0; i < b.length; ) {
            int e = i;
            while (e + 1 < b.length && !(b[e] == '\r' && b[e + 1] == '\n')) e++;
            int n = Integer.parseInt(new String(b, i, e - i, UTF_8).split(";")[0].trim(), 16);
            if (n == 0) break;
            o.write(b, e + 2, n);
            i = e + 4 + n;
        }
        return o.toByteArray();
    }

    static void match(User a, User b) {
        String x = a._id, y = b._id;
        if (x.compareTo(y) > 0) { x = b._id; y = a._id; }
        String room = x + "-" + y;
        Map<String, Object> m = r("message", "matched", "type", "matched", "room", room, "contentUrl", "", "from", a._id, "to", b._id,
                "seen", false, "deleted", false, "createdAt", FieldValue.serverTimestamp(), "updatedAt", FieldValue.serverTimestamp());
        FirebaseFirestore.getInstance().collection("rooms").document(room).collection("messages").add(m);
        FirebaseFirestore.getInstance().collection("rooms").document(room).set(r("code", room, "users", List.of(x, y), "deleted", false,
                "seen", false, "to", b._id, "updatedAt", FieldValue.serverTimestamp(), "lastMessage", m));
    }

    static void fsUser(User u) {
        FirebaseFirestore.getInstance().collection("users").document(u._id).set(r("name", u.name, "avatar", avatar(u), "online", u.online));
    }

    static void pad(User u) {
        for (int i = u.albums.size(); i < 6; i++) {
            Photo p = new Photo();
            p._id = u._id + "p" + i;
            p.idx = i;
            u.albums.add(p);
        }
    }

    static String avatar(User u) {
        for (Photo p : u.albums) if (p.idx == 0) return p.x3;
        return "";
    }

    static JsonObject view(User u) {
        u.subscription.put("active", u.vipUntil > System.currentTimeMillis());
        u.flag_img_fb = avatar(u).isEmpty();
        return G.toJsonTree(u).getAsJsonObject();
    }

    static JsonObject self(User u) {
        JsonObject j = view(u);
        j.addProperty("token", u.token);
        return j;
    }

    static Map<String, Object> credit(User u) {
        long left = u.vipUntil - System.currentTimeMillis();
        return r("money", u.money, "isVip", left > 0, "superlike", u.superlike, "vipDayRemaining", left > 0 ? (int) ((left + DAY - 1) / DAY) : 0);
    }

    static int age(User u) {
        try {
            return Period.between(LocalDate.parse(u.birthday.substring(0, 10)), LocalDate.now(ZoneOffset.UTC)).getYears();
        } catch (RuntimeException e) {
            return -1;
        }
    }

    static boolean liked(String a, String b) {
        String v = acts.get(a + ">" + b);
        return v != null && !v.equals("dislike");
    }

    static void pay(User u, double v) {
        if (u.money + 1e-9 < v) throw new Fail(400, "Not enough coins");
        add(u, -v);
    }

    static void add(User u, double v) { u.money = Math.round((u.money + v) * 100) / 100.0; }

    static String fmt(double v) { return BigDecimal.valueOf(v).stripTrailingZeros().toPlainString(); }

    static User find(Predicate<User> p) {
        for (User u : s.users) if (p.test(u)) return u;
        return null;
    }

    static User user(String id) {
        User u = find(v -> v._id.equals(id));
        if (u == null) throw new Fail(400, "Unknown user " + id);
        return u;
    }

    static Photo photo(User u, String id) {
        for (Photo p : u.albums) if (p._id.equals(id)) return p;
        throw new Fail(400, "Unknown photo " + id);
    }

    static JsonObject find(JsonArray a, String k, String v) {
        for (JsonElement e : a) if (e.getAsJsonObject().get(k).getAsString().equals(v)) return e.getAsJsonObject();
        throw new Fail(400, "Unknown " + k + " " + v);
    }

    static <T> List<T> page(List<T> l, Map<String, String> q) {
        int n = num(q, "limit"), pg = Math.max(1, num(q, "page"));
        if (n <= 0) n = Integer.MAX_VALUE;
        return new ArrayList<>(l.subList((int) Math.min(l.size(), (long) (pg - 1) * n), (int) Math.min(l.size(), (long) pg * n)));
    }

    static int num(Map<String, String> q, String k) { return (int) Double.parseDouble(q.getOrDefault(k, "0")); }

    static Map<String, String> form(String s) {
        Map<String, String> m = new HashMap<>();
        if (s != null) for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) m.put(URLDecoder.decode(kv.substring(0, i), UTF_8), URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
        return m;
    }

    static Map<String, Object> ok(Object data) { return r("error", 0, "message", "OK", "data", data); }

    static Map<String, Object> r(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static byte[] res(String name) {
        try (InputStream i = BackendServer.class.getResourceAsStream(name)) {
            return i == null ? null : i.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
