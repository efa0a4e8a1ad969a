// Stand-in for Cloud Firestore's FieldValue: the server-timestamp marker.
package com.google.firebase.firestore;

public final class FieldValue {
    private static final FieldValue SERVER_TIMESTAMP = new FieldValue();

    private FieldValue() {
    }

    // Written as the time of the write.
    public static FieldValue serverTimestamp() {
        return SERVER_TIMESTAMP;
    }
}
