// Stand-in for com.google.firebase.database.GenericTypeIndicator (firebase-database, not served):
// subclassed with a concrete type argument to tell DataSnapshot.getValue what type to build.
package com.google.firebase.database

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class GenericTypeIndicator<T> {
    internal val type: Type
        get() = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
}
