/*
 * Stand-in for Firebase Realtime Database, not the real service: the type only, for a field
 * nothing fills.
 */
package com.google.firebase.database;

public class FirebaseDatabase {
}
