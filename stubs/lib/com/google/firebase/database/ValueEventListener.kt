// Stand-in for com.google.firebase.database.ValueEventListener (firebase-database, not served):
// told the value at a DatabaseReference on the main thread, once at once and after each change.
package com.google.firebase.database

interface ValueEventListener {
    fun onDataChange(snapshot: DataSnapshot)
    fun onCancelled(error: DatabaseError)
}
