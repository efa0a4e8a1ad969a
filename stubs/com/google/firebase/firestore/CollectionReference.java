// Stand-in for Cloud Firestore's CollectionReference: a query over all documents of one collection.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.UUID;

public class CollectionReference extends Query {
    CollectionReference(FirebaseFirestore db, String path) {
        super(db, path, doc -> true, null);
    }

    public DocumentReference document(String id) {
        return new DocumentReference(db, path + "/" + id);
    }

    public Task<DocumentReference> add(Object data) {
        // Firestore's own auto-IDs are 20 mixed-case letters and digits. These are 20 lowercase
        // hex digits.
        DocumentReference ref = document(UUID.randomUUID().toString().replace("-", "").substring(0, 20));
        ref.set(data);
        return FirebaseFirestore.done(ref, null);
    }
}
