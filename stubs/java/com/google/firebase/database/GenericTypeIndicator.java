// Stand-in for com.google.firebase.database.GenericTypeIndicator (firebase-database is not served
// on Maven Central; see FirebaseDatabase here). Its subclass names the type DataSnapshot.getValue
// converts to.
package com.google.firebase.database;

public abstract class GenericTypeIndicator<T> {
}
