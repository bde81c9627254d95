/*
 * Logs each HTTP exchange at debug level: the request line and body, then the response status and
 * body. A body is printed only when its first characters look like text. Bodies are logged from
 * copies, so the request that is sent and the response returned to callers keep their content: the
 * request body is written into a separate buffer, and the response body is buffered in full and
 * read through a clone. Gzip responses are inflated only for logging, and bodies with other
 * non-identity encodings are skipped.
 */
package com.talvotix.sdk.network.interceptor

import java.io.EOFException
import java.nio.charset.Charset
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.promisesBody
import okio.Buffer
import okio.GzipSource
import unnamed.ErrorLogger

/**
 * Interceptor that logs HTTP requests and responses, including plain-text bodies, through Android's Log.
 */
class HttpLogInterceptor : Interceptor {
    companion object {
        /**
         * True only when a Content-Encoding header is present and is neither identity nor gzip,
         * ignoring case. A missing header counts as a known encoding.
         */
        private fun bodyHasUnknownEncoding(headers: Headers) = headers["Content-Encoding"]
            ?.let { !it.equals("identity", ignoreCase = true) && !it.equals("gzip", ignoreCase = true) }
            ?: false

        /**
         * Checks at most 16 code points from the first 64 bytes. Any control character other than
         * whitespace, such as NUL, marks the data as binary, while tab or newline pass.
         */
        fun isPlaintext(buffer: Buffer): Boolean {
            try {
                val prefix = Buffer()
                val byteCount = if (buffer.size < 64) buffer.size else 64L
                buffer.copyTo(prefix, 0, byteCount)
                for (i in 0..15) {
                    if (prefix.exhausted()) {
                        break
                    }
                    val codePoint = prefix.readUtf8CodePoint()
                    if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                        return false
                    }
                }
                return true
            } catch (_: EOFException) {
            }

            // Reached when the 64-byte prefix cuts through a multi-byte character, which Okio
            // reports as an EOFException.
            return false
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestMethod = request.method
        android.util.Log.d(ErrorLogger.tag(), "--> $requestMethod ${request.url}")

        val requestBody = request.body
        if (requestBody != null) {
            val requestBodyBuffer = Buffer()
            requestBody.writeTo(requestBodyBuffer)

            // Falls back to UTF-8 when there is no content type or when it names no charset.
            var requestCharset: Charset? = utf8
            val contentType = requestBody.contentType()
            if (contentType != null) {
                requestCharset = contentType.charset(utf8)
            }

            android.util.Log.d(ErrorLogger.tag(), "")

            if (isPlaintext(requestBodyBuffer)) {
                val outputMessage = requestBodyBuffer.readString(requestBodyBuffer.size, requestCharset!!)
                android.util.Log.d(ErrorLogger.tag(), outputMessage)
                android.util.Log.d(ErrorLogger.tag(), "--> END $requestMethod")
            } else {
                android.util.Log.d(ErrorLogger.tag(), "--> END $requestMethod")
            }
        }

        val response = try {
            chain.proceed(chain.request())
        } catch (e: Exception) {
            // The failure is recorded and the same exception is rethrown.
            ErrorLogger.log("<-- HTTP FAILED: $e", null)
            throw e
        }
        android.util.Log.d(ErrorLogger.tag(), "<-- HTTP RESULT: ${response.code}${if (response.message.isEmpty()) "" else " " + response.message} ${response.request.url}")

        val responseBody = response.body
        val contentLength = responseBody?.contentLength() ?: 0L

        val headers = response.headers
        // No body is read for replies where promisesBody is false, such as responses to HEAD.
        if (responseBody == null || !response.promisesBody()) {
            android.util.Log.d(ErrorLogger.tag(), "<-- END HTTP")
            return response
        }

        if (bodyHasUnknownEncoding(response.headers)) {
            android.util.Log.d(ErrorLogger.tag(), "<-- END HTTP (encoded body omitted)")
            return response
        }

        val source = responseBody.source()
        // Loads the whole body into the source's buffer without consuming it.
        source.request(Long.MAX_VALUE) // Buffer the entire body.
        var buffer = source.buffer

        if ("gzip".equals(headers["Content-Encoding"], ignoreCase = true)) {
            // Inflating a clone leaves the compressed bytes in the source buffer for the caller.
            GzipSource(buffer.clone()).use { gzippedResponseBody -> buffer = Buffer().apply { writeAll(gzippedResponseBody) } }
        }

        var charset: Charset? = utf8
        val contentType = responseBody.contentType()
        if (contentType != null) {
            charset = contentType.charset(utf8)
        }

        if (!isPlaintext(buffer)) {
            android.util.Log.d(ErrorLogger.tag(), "")
            android.util.Log.d(ErrorLogger.tag(), "<-- END HTTP")
            return response
        }

        // Only a declared length of 0 hides the text; an unknown length of -1 still logs it.
        if (contentLength != 0L) {
            android.util.Log.d(ErrorLogger.tag(), "")
            val responseMessage = buffer.clone().readString(buffer.size, charset!!)
            android.util.Log.d(ErrorLogger.tag(), responseMessage)
        }
        android.util.Log.d(ErrorLogger.tag(), "<-- END HTTP")

        return response
    }

    private val utf8 = Charset.forName("UTF-8")
}
