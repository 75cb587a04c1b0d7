/*
 * Unit tests of handleResponse, called both as a function and as an extension on a Retrofit
 * Response. A successful reply returns the MainResponse envelope even when its status is false,
 * while an HTTP error or an empty body throws. The thrown message is the msg from the JSON error
 * body when present, else text starting with HTTP and the code.
 */
package com.norlafen.citiDriver.utils

import com.norlafen.citiDriver.pojo.MainResponse
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Response

class HandleResponseTest {

    private val json = "application/json".toMediaType()

    @Test
    fun successReturnsTheEnvelope() {
        val response = Response.success(MainResponse(true, "ok", 7))
        val result = handleResponse(response)
        assertTrue(result.status)
        assertEquals(7, result.data)
        assertEquals(7, response.handleResponse().data)
    }

    @Test
    fun failedStatusIsReturnedForTheCallerToShow() {
        val result = Response.success(MainResponse(false, "Wrong password", 0)).handleResponse()
        assertFalse(result.status)
        assertEquals("Wrong password", result.msg)
    }

    @Test
    fun httpErrorThrowsTheServerMessage() {
        val response = Response.error<MainResponse<Any>>(
            422, """{"status":false,"msg":"Phone already exists","data":null}""".toResponseBody(json)
        )
        assertEquals("Phone already exists", messageOf { handleResponse(response) })
        val again = Response.error<MainResponse<Any>>(401, """{"msg":"Unauthorized token"}""".toResponseBody(json))
        assertEquals("Unauthorized token", messageOf { again.handleResponse() })
    }

    @Test
    fun httpErrorWithoutMessageThrowsTheStatus() {
        // The HTML body gives no JSON msg, so the HTTP status text is used.
        val response = Response.error<MainResponse<Any>>(500, "<html>oops</html>".toResponseBody(json))
        assertTrue(messageOf { handleResponse(response) }.startsWith("HTTP 500"))
    }

    @Test
    fun emptyBodyThrows() {
        val response = Response.success<MainResponse<Any>>(null)
        assertTrue(messageOf { handleResponse(response) }.startsWith("HTTP 200"))
    }

    /**
     * Returns the exception's message, or fails the test if the block returned normally; toString
     * turns a null message into the text null.
     */
    private fun messageOf(block: () -> Unit): String {
        try {
            block()
        } catch (e: Exception) {
            return e.message.toString()
        }
        throw AssertionError("no exception")
    }
}
