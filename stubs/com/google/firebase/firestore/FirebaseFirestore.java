// Stand-in for Cloud Firestore's FirebaseFirestore: an in-memory, process-wide, thread-safe document store.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class FirebaseFirestore {
    /**
     * One shared store held only in memory, with no server, cache or persistence: data is gone
     * when the process ends, unlike Firestore.
     */
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();
    // Documents by full path ("rooms/r1/messages/m1"), in creation order. A stored map is never changed in place.
    private final Map<String, Map<String, Object>> docs = new LinkedHashMap<>();
    private final List<Registration> registrations = new ArrayList<>();

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(this, path);
    }

    // The store lives as long as the process: tests empty it, and drop its listeners, between tests.
    public static void clearForTests() {
        synchronized (INSTANCE) {
            for (Registration r : INSTANCE.registrations) r.removed = true;
            INSTANCE.registrations.clear();
            INSTANCE.docs.clear();
        }
    }

    synchronized void write(String path, Map<String, Object> data) {
        docs.put(path, data);
        String parent = path.substring(0, path.lastIndexOf('/'));
        for (Registration r : registrations) {
            if (r.query.path.equals(parent)) r.offer(run(r.query));
        }
    }

    @SuppressWarnings("unchecked")
    synchronized Task<Void> update(String path, Object[] fieldsAndValues) {
        Map<String, Object> old = docs.get(path);
        if (old == null) return done(null, new FirebaseFirestoreException("No document to update: " + path));
        Map<String, Object> doc = (Map<String, Object>) encode(old, null);
        Date now = new Date();
        for (int i = 0; i < fieldsAndValues.length; i += 2) {
            String[] keys = ((String) fieldsAndValues[i]).split("\\.");
            Map<String, Object> m = doc;
            for (int k = 0; k < keys.length - 1; k++) {
                Object child = m.get(keys[k]);
                if (!(child instanceof Map)) m.put(keys[k], child = new LinkedHashMap<String, Object>());
                m = (Map<String, Object>) child;
            }
            m.put(keys[keys.length - 1], encode(fieldsAndValues[i + 1], now));
        }
        write(path, doc);
        return done(null, null);
    }

    synchronized DocumentSnapshot read(String path) {
        return new DocumentSnapshot(path, docs.get(path));
    }

    synchronized QuerySnapshot run(Query q) {
        List<DocumentSnapshot> out = new ArrayList<>();
        String prefix = q.path + "/";
        for (Map.Entry<String, Map<String, Object>> e : docs.entrySet()) {
            String path = e.getKey();
            if (path.startsWith(prefix) && path.indexOf('/', prefix.length()) < 0 && q.filter.test(e.getValue())) {
                out.add(new DocumentSnapshot(path, e.getValue()));
            }
        }
        // Without an order, results keep creation order, where Firestore would sort them by
        // document ID.
        if (q.order != null) out.sort((a, b) -> q.order.compare(a.data, b.data));
        return new QuerySnapshot(out);
    }

    synchronized ListenerRegistration listen(Query query, EventListener<QuerySnapshot> listener) {
        Registration r = new Registration(query, listener);
        registrations.add(r);
        r.offer(run(query));
        return r;
    }

    static <T> Task<T> done(T result, Exception error) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        if (error != null) source.setException(error);
        else source.setResult(result);
        return source.getTask();
    }

    // Turns a written value into its stored form: maps, lists, Dates, strings, booleans and numbers. POJOs become
    // maps by field name; a null @ServerTimestamp field and FieldValue.serverTimestamp() become the write time.
    static Object encode(Object v, Date now) {
        if (v == null || v instanceof String || v instanceof Boolean || v instanceof Number || v instanceof Date) return v;
        // Server timestamps take the local clock at write time; Firestore uses the server's time
        // and shows null in local snapshots until the write is confirmed.
        if (v instanceof FieldValue) return now;
        if (v instanceof Map) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) m.put(String.valueOf(e.getKey()), encode(e.getValue(), now));
            return m;
        }
        if (v instanceof Collection) {
            List<Object> list = new ArrayList<>();
            for (Object o : (Collection<?>) v) list.add(encode(o, now));
            return list;
        }
        // Every non-static, non-transient field, private ones included, is read directly;
        // Firestore instead maps public fields and getters and honours @Exclude, neither of which
        // happens here.
        Map<String, Object> m = new LinkedHashMap<>();
        try {
            for (Class<?> c = v.getClass(); c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if ((f.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) != 0 || f.isSynthetic()) continue;
                    f.setAccessible(true);
                    Object fv = f.get(v);
                    m.put(f.getName(), fv == null && f.isAnnotationPresent(ServerTimestamp.class) ? now : encode(fv, now));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalArgumentException(e);
        }
        return m;
    }

    static Object field(Map<String, Object> doc, String dottedPath) {
        Object v = doc;
        for (String key : dottedPath.split("\\.")) v = v instanceof Map ? ((Map<?, ?>) v).get(key) : null;
        return v;
    }

    static boolean same(Object a, Object b) {
        return a instanceof Number && b instanceof Number ? compare(a, b) == 0 : Objects.equals(a, b);
    }

    // null < booleans < numbers < Dates < strings, as Firestore orders mixed types.
    @SuppressWarnings("unchecked")
    static int compare(Object a, Object b) {
        int ra = rank(a), rb = rank(b);
        if (ra != rb) return Integer.compare(ra, rb);
        if (a instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        // Values of any other type, lists and maps among them, all compare equal here, whereas
        // Firestore orders arrays and maps; strings compare by UTF-16 units, not Firestore's UTF-8
        // byte order.
        return ra == 0 || ra == 5 ? 0 : ((Comparable<Object>) a).compareTo(b);
    }

    private static int rank(Object v) {
        return v == null ? 0 : v instanceof Boolean ? 1 : v instanceof Number ? 2 : v instanceof Date ? 3 : v instanceof String ? 4 : 5;
    }

    private final class Registration implements ListenerRegistration {
        final Query query;
        final EventListener<QuerySnapshot> listener;
        volatile boolean removed;
        List<DocumentSnapshot> last;

        Registration(Query query, EventListener<QuerySnapshot> listener) {
            this.query = query;
            this.listener = listener;
        }

        // Called with the store's lock held: tells the listener, on the main thread, when its result changed.
        void offer(QuerySnapshot snapshot) {
            if (snapshot.getDocuments().equals(last)) return;
            last = snapshot.getDocuments();
            new Handler(Looper.getMainLooper()).post(() -> {
                if (!removed) listener.onEvent(snapshot, null);
            });
        }

        @Override
        public void remove() {
            removed = true;
            synchronized (FirebaseFirestore.this) {
                registrations.remove(this);
            }
        }
    }
}
