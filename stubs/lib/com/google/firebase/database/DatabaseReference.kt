// Stand-in for com.google.firebase.database.DatabaseReference (firebase-database, not served): a
// path in FirebaseDatabase's in-memory tree. Writes take effect at once; their Task is already
// complete when returned.
package com.google.firebase.database

import com.google.android.gms.tasks.Task

class DatabaseReference internal constructor(
    private val database: FirebaseDatabase,
    private val path: List<String>
) {
    /**
     * This stub accepts keys containing . # $ [ or ], which firebase-database rejects with a
     * DatabaseException for an invalid path.
     */
    fun child(pathString: String) = DatabaseReference(database, path + FirebaseDatabase.split(pathString))

    fun setValue(value: Any?): Task<Void> = database.write(mapOf(path to value))

    /** Each key is a path relative to this reference; its whole value is replaced. */
    fun updateChildren(update: Map<String, Any?>): Task<Void> =
        database.write(update.entries.associate { (key, value) -> path + FirebaseDatabase.split(key) to value })

    fun addValueEventListener(listener: ValueEventListener): ValueEventListener {
        database.listen(path, listener)
        return listener
    }

    fun removeEventListener(listener: ValueEventListener) = database.unlisten(path, listener)
}
