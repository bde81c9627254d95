/*
 * Preloads the stored features' files, one feature after another, when the app starts a session
 * or comes to the foreground; a failed download is logged and the others go on.
 */
package unnamed

import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

internal class StoredFeaturesUpdater(
    private val provider: StoredAppFeatureStore,
    val source: SessionEvents
) {
    var subscription: Disposable? = null

    val scheduler: Scheduler = Schedulers.io()

    fun shouldUpdate(): Boolean = provider.keys().isNotEmpty()

    fun update(): Completable = Completable.concat(provider.map { feature ->
        provider.loadContent(feature).ignoreElement()
            .onErrorComplete { error -> StoredAppFeatureMapper(feature, 1).invoke(error) as Boolean }
    })
}
