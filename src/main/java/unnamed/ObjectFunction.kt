/*
 * Closes a response body once its caller is done with it.
 */
package unnamed

interface ObjectFunction {
    fun closeResponseBody(responseBody: Any?): Any
}
