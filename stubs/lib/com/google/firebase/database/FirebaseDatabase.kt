// Stand-in for com.google.firebase.database.FirebaseDatabase (firebase-database, not served by
// Maven Central; its server cannot be had here): one in-memory JSON-like tree shared by the whole
// process and usable from any thread. Nodes are maps; leaves are Long, Double, String, Boolean or
// lists (Int/Short/Byte become Long and Float becomes Double on write, as in the real database). A
// null or empty value deletes the node. Value listeners get the node's value once on registration
// and again after every write that changes it, always on the main looper, until they are removed.
package com.google.firebase.database

import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

class FirebaseDatabase private constructor() {

    private class Registration(val path: List<String>, val listener: ValueEventListener, var last: Any?)

    private val root = LinkedHashMap<String, Any?>()
    private val registrations = mutableListOf<Registration>()

    fun getReference(path: String) = DatabaseReference(this, split(path))

    /** Applies all updates (absolute path to value) at once, then tells the listeners whose value changed. */
    internal fun write(updates: Map<List<String>, Any?>): Task<Void> {
        synchronized(this) {
            for ((path, value) in updates) put(root, path, normalize(value))
            for (r in registrations) {
                if (updates.keys.none { overlaps(it, r.path) }) continue
                val value = read(r.path)
                if (value != r.last) {
                    r.last = value
                    deliver(r, value)
                }
            }
        }
        return TaskCompletionSource<Void>().apply { setResult(null) }.task
    }

    internal fun listen(path: List<String>, listener: ValueEventListener) {
        synchronized(this) {
            val value = read(path)
            val r = Registration(path, listener, value)
            registrations.add(r)
            deliver(r, value)
        }
    }

    internal fun unlisten(path: List<String>, listener: ValueEventListener) {
        synchronized(this) { registrations.removeAll { it.path == path && it.listener === listener } }
    }

    /** A delivery still queued when its listener is removed is dropped. */
    private fun deliver(r: Registration, value: Any?) {
        Handler(Looper.getMainLooper()).post {
            if (synchronized(this) { r in registrations }) r.listener.onDataChange(DataSnapshot(value))
        }
    }

    /** A deep copy of the value at path, or null. */
    private fun read(path: List<String>): Any? {
        var node: Any? = root
        for (key in path) {
            node = when (node) {
                is Map<*, *> -> node[key]
                is List<*> -> key.toIntOrNull()?.let { node.getOrNull(it) }
                else -> null
            }
        }
        return copy(node)
    }

    private fun put(node: MutableMap<String, Any?>, path: List<String>, value: Any?) {
        if (path.isEmpty()) {
            node.clear()
            (value as? Map<*, *>)?.forEach { (k, v) -> node[k as String] = v }
            return
        }
        val key = path[0]
        if (path.size == 1) {
            if (value == null) node.remove(key) else node[key] = value
            return
        }
        @Suppress("UNCHECKED_CAST")
        val child = node[key] as? MutableMap<String, Any?> ?: LinkedHashMap()
        put(child, path.subList(1, path.size), value)
        if (child.isEmpty()) node.remove(key) else node[key] = child
    }

    companion object {
        private val instance = FirebaseDatabase()

        @JvmStatic
        fun getInstance() = instance

        internal fun split(path: String) = path.split('/').filter { it.isNotEmpty() }

        private fun overlaps(a: List<String>, b: List<String>) =
            if (a.size <= b.size) b.subList(0, a.size) == a else a.subList(0, b.size) == b

        /**
         * Other objects, such as a data class, are stored as they are, unlike firebase-database,
         * which turns them into maps of their properties and rejects types it cannot serialize.
         */
        private fun normalize(value: Any?): Any? = when (value) {
            is Map<*, *> -> LinkedHashMap<String, Any?>().apply {
                for ((k, v) in value) normalize(v)?.let { put(k.toString(), it) }
            }.takeIf { it.isNotEmpty() }
            is Collection<*> -> value.map { normalize(it) }.takeIf { it.isNotEmpty() }
            is Int, is Long, is Short, is Byte -> (value as Number).toLong()
            is Float -> value.toDouble()
            else -> value
        }

        private fun copy(value: Any?): Any? = when (value) {
            is Map<*, *> -> LinkedHashMap(value.mapValues { copy(it.value) })
            is List<*> -> value.map { copy(it) }
            else -> value
        }
    }
}
