/*
 * Declares an iterable catalogue of stored features. Features can be looked up by name or listed
 * as a map or key set. Their content loads asynchronously as a file, and observeUpdate yields a
 * provider for update notifications.
 */
package com.talvotix.sdk.features.stored

import io.reactivex.Single
import io.reactivex.Observable

internal interface StoredAppFeatures: Iterable<StoredAppFeature> {
    fun loadContent(name: String): Single<StoredAppFeatureContent>
    fun loadContent(feature: StoredAppFeature): Single<StoredAppFeatureContent>
    fun feature(name: String): StoredAppFeature?
    fun values(): Map<String, StoredAppFeature>
    fun keys(): Set<String>
    fun contains(name: String): Boolean
    fun observeUpdate(): Observable<Unit>
}
