package com.norlafen.citiDriver.utils

/**
 * State of one request as the screens see it: Idle before anything ran, Loading while it runs,
 * then Success with its data or Error with the message to show. data is set only on Success and
 * message only on Error.
 */
sealed class Resource<out T>(val data: T? = null, val message: String? = null) {
    class Idle<out T> : Resource<T>()
    class Loading<out T> : Resource<T>()
    class Success<out T>(data: T) : Resource<T>(data = data)
    class Error<out T>(message: String) : Resource<T>(message = message)
}
