/*
 * The map from receiver to cached entry that ComposableLambdaCache keeps: androidx.collection's.
 */
package unnamed

import androidx.collection.MutableScatterMap

typealias SlotCache = MutableScatterMap<Any, Any>
