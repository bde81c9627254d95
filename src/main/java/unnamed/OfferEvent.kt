/*
 * An event of the offer named offerName; kind 0 says that its campaign has no product left.
 */
package unnamed

data class OfferEvent(val offerName: String, val kind: Int)
