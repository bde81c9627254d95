/*
 * Closes a response body once its caller is done with it.
 */
package unnamed

interface ResponseBodyCloser {
    fun closeResponseBody(responseBody: Any?): Any
}
