/*
 * The bounds checks that a SubList of kind 1 calls: the same as ListBoundsChecks.
 */
package unnamed

typealias ListBoundsChecksAlt = ListBoundsChecks
