// Stand-in for com.google.firebase.database.GenericTypeIndicator (firebase-database is not served
// on Maven Central; see FirebaseDatabase here). Only marks the wanted type; the in-memory values are
// already of that type.
package com.google.firebase.database;

public abstract class GenericTypeIndicator<T> {
}
