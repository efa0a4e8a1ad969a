// Stand-in for Cloud Firestore's DocumentReference.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.Date;
import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore db;
    private final String path;

    DocumentReference(FirebaseFirestore db, String path) {
        this.db = db;
        this.path = path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(db, path + "/" + collectionPath);
    }

    @SuppressWarnings("unchecked")
    public Task<Void> set(Object data) {
        // The write lands in memory at once and the returned task is already complete, whereas
        // Firestore completes it only when the server confirms the write.
        db.write(path, (Map<String, Object>) FirebaseFirestore.encode(data, new Date()));
        return FirebaseFirestore.done(null, null);
    }

    // Dotted fields reach into nested maps; fails when the document does not exist.
    public Task<Void> update(String field, Object value, Object... moreFieldsAndValues) {
        Object[] all = new Object[moreFieldsAndValues.length + 2];
        all[0] = field;
        all[1] = value;
        System.arraycopy(moreFieldsAndValues, 0, all, 2, moreFieldsAndValues.length);
        return db.update(path, all);
    }

    public Task<DocumentSnapshot> get() {
        return FirebaseFirestore.done(db.read(path), null);
    }
}
