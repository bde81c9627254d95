/*
 * Takes the events of a limited-time offer, such as its campaign running out of products.
 */
package unnamed

interface OfferEventDispatcher {
    fun dispatch(event: OfferEvent)
}
