// Stand-in for com.musfick.requestbodywithprogress.ReqBodyWithProgress (not served by Maven Central):
// an OkHttp RequestBody that sends the wrapped body unchanged and reports the share of its bytes
// written so far, 0..100, to the listener each time the percentage changes.
package com.musfick.requestbodywithprogress

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer

class ReqBodyWithProgress(
    private val body: RequestBody,
    private val listener: (Int) -> Unit
) : RequestBody() {

    override fun contentType(): MediaType? = body.contentType()

    override fun contentLength(): Long = body.contentLength()

    override fun writeTo(sink: BufferedSink) {
        val total = contentLength()
        var written = 0L
        var lastPercent = -1
        val counting = object : ForwardingSink(sink) {
            override fun write(source: Buffer, byteCount: Long) {
                super.write(source, byteCount)
                written += byteCount
                val percent = if (total > 0) (written * 100 / total).toInt() else 0
                if (percent != lastPercent) {
                    lastPercent = percent
                    listener(percent)
                }
            }
        }.buffer()
        body.writeTo(counting)
        counting.flush()
    }
}
