// Stand-in for Cloud Firestore's FirebaseFirestoreException: why an operation failed.
package com.google.firebase.firestore;

public class FirebaseFirestoreException extends Exception {
    FirebaseFirestoreException(String message) {
        super(message);
    }
}
