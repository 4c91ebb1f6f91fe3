// Stand-in for com.google.firebase.database.DatabaseError (firebase-database is not served on
// Maven Central; see FirebaseDatabase here). DatabaseReference raises none itself: it retries a
// failed read.
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    public DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public RuntimeException toException() {
        return new RuntimeException(message);
    }
}
