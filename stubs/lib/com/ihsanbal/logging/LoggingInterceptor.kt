// Stand-in for com.ihsanbal.logging.LoggingInterceptor (not served by Maven Central): an OkHttp
// interceptor that adds the builder's headers to every request and hands logging on to OkHttp's
// own HttpLoggingInterceptor at the chosen Level, writing to android.util.Log.
package com.ihsanbal.logging

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Logs through OkHttp's HttpLoggingInterceptor at Log.i, not the library's own formatted printer;
 * the Builder keeps only setLevel and addHeader of the library's options.
 */
class LoggingInterceptor private constructor(
    private val headers: List<Pair<String, String>>,
    level: Level
) : Interceptor {

    private val logger = HttpLoggingInterceptor { Log.i(TAG, it) }.apply {
        setLevel(HttpLoggingInterceptor.Level.valueOf(level.name))
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
        headers.forEach { (name, value) -> request.header(name, value) }
        return logger.intercept(Chain(chain, request.build()))
    }

    /** Passes the request with the added headers on to the rest of the chain. */
    private class Chain(private val chain: Interceptor.Chain, private val request: okhttp3.Request) :
        Interceptor.Chain by chain {
        override fun request() = request
    }

    class Builder {
        private val headers = mutableListOf<Pair<String, String>>()
        private var level = Level.BASIC

        fun setLevel(level: Level) = apply { this.level = level }
        fun addHeader(name: String, value: String) = apply { headers.add(name to value) }
        fun build() = LoggingInterceptor(headers.toList(), level)
    }

    private companion object {
        const val TAG = "LoggingInterceptor"
    }
}
