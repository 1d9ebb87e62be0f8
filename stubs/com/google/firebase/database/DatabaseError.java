// Stand-in for the realtime database's error type.
package com.google.firebase.database;

/**
 * Carries no code or message, unlike the library's error.
 */
public class DatabaseError {
}
