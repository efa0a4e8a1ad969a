// Stand-in for Cloud Firestore's Query: filters and ordering over one collection's documents.
package com.google.firebase.firestore;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class Query {
    public enum Direction { ASCENDING, DESCENDING }

    final FirebaseFirestore db;
    final String path;
    final Predicate<Map<String, Object>> filter;
    final Comparator<Map<String, Object>> order;

    Query(FirebaseFirestore db, String path, Predicate<Map<String, Object>> filter, Comparator<Map<String, Object>> order) {
        this.db = db;
        this.path = path;
        this.filter = filter;
        this.order = order;
    }

    public Query whereEqualTo(String field, Object value) {
        Object want = FirebaseFirestore.encode(value, null);
        return new Query(db, path, filter.and(doc -> FirebaseFirestore.same(FirebaseFirestore.field(doc, field), want)), order);
    }

    public Query whereArrayContains(String field, Object value) {
        Object want = FirebaseFirestore.encode(value, null);
        return new Query(db, path, filter.and(doc -> {
            Object list = FirebaseFirestore.field(doc, field);
            return list instanceof List && ((List<?>) list).stream().anyMatch(o -> FirebaseFirestore.same(o, want));
        }), order);
    }

    public Query orderBy(String field) {
        return orderBy(field, Direction.ASCENDING);
    }

    // A document without the field sorts first (last when descending); ties keep creation order.
    public Query orderBy(String field, Direction direction) {
        // Firestore would leave out documents that lack the field and break ties by document ID
        // instead.
        Comparator<Map<String, Object>> c = (a, b) -> FirebaseFirestore.compare(FirebaseFirestore.field(a, field), FirebaseFirestore.field(b, field));
        if (direction == Direction.DESCENDING) c = c.reversed();
        return new Query(db, path, filter, order == null ? c : order.thenComparing(c));
    }

    public Task<QuerySnapshot> get() {
        // The result is ready at once; Firestore completes the task only after reading from its
        // cache or server.
        return FirebaseFirestore.done(db.run(this), null);
    }

    // The listener gets a first snapshot, then one for every change to the result, on the main thread.
    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        return db.listen(this, listener);
    }

    // As above, removed when the activity stops.
    public ListenerRegistration addSnapshotListener(Activity activity, EventListener<QuerySnapshot> listener) {
        ListenerRegistration registration = addSnapshotListener(listener);
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStopped(Activity a) {
                if (a != activity) return;
                registration.remove();
                a.getApplication().unregisterActivityLifecycleCallbacks(this);
            }

            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityResumed(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity a) {
            }
        });
        return registration;
    }
}
