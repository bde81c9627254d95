/*
 * The owner of a request, as awaitDisposableBlock names it: the Owner that its ServiceRequest
 * carries.
 */
package unnamed

typealias RequestOwner = Owner
