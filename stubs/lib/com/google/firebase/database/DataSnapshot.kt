// Stand-in for com.google.firebase.database.DataSnapshot (firebase-database, not served): a copy of
// the value at one path of FirebaseDatabase's tree. getValue returns nodes as maps when a map (or
// Any) is asked for, and builds other types, such as a data class or a number type, from the value
// with Gson (field names are the node's keys).
package com.google.firebase.database

import com.google.gson.Gson
import java.lang.reflect.ParameterizedType

class DataSnapshot internal constructor(private val value: Any?) {

    fun <T> getValue(t: GenericTypeIndicator<T>): T? {
        val type = t.type
        val raw = (type as? ParameterizedType)?.rawType ?: type
        @Suppress("UNCHECKED_CAST")
        return when {
            value == null -> null
            raw is Class<*> && raw.isInstance(value) -> value as T
            else -> gson.fromJson<T>(gson.toJsonTree(value), type)
        }
    }

    private companion object {
        val gson = Gson()
    }
}
