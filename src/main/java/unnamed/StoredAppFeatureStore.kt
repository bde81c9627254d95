/*
 * Holds the stored app features, each a name paired with a content url, and loads their content
 * through a url-keyed cache owned by StoredAppFeaturesStorage. updateFeatures rebuilds
 * featureMap from a raw map under lock and publishes to updateChannel only when the map
 * changed; observeUpdate hands out that channel. Lookups merge featureMap with defaultFeatureMap,
 * and featureMap wins when both hold the same name.
 */
package unnamed

import com.talvotix.sdk.features.model.FeatureConfig
import com.talvotix.sdk.features.stored.StoredAppFeature
import com.talvotix.sdk.features.stored.StoredAppFeatureContent
import com.talvotix.sdk.features.stored.StoredAppFeatures
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import java.io.File

internal class StoredAppFeatureStore(
    private val resolver: FeaturesResolver,
    private val storage: StoredAppFeaturesStorage,
) : StoredAppFeatures {
    /**
     * The stored features of the last context and of the bundled one, raw for re-resolving and
     * resolved (name to url); setting a resolved map rebuilds the features it routes to.
     */
    var rawFeatures: Map<String, FeatureConfig> = emptyMap()
    var rawDefaultFeatures: Map<String, FeatureConfig> = emptyMap()
    var features: Map<String, Any?> = emptyMap()
        set(value) {
            field = value
            featureMap = toFeatures(value)
        }
    var defaultFeatures: Map<String, Any?> = emptyMap()
        set(value) {
            field = value
            defaultFeatureMap = toFeatures(value)
        }
    private var bufferedFeatures: Map<String, StoredAppFeature> = emptyMap()
    private var featureMap: Map<String, StoredAppFeature> = emptyMap()
    private var defaultFeatureMap: Map<String, StoredAppFeature> = emptyMap()
    val lock = Any()

    /**
     * The urls whose content has been loaded, added under lock.
     */
    val loadedUrls = LinkedHashSet<String>()
    private val updateChannel: PublishSubject<Unit> = PublishSubject.create()
    val changes = updateChannel

    fun resolve(rawFeatures: Map<String, FeatureConfig>): Map<String, Any?> = resolver.resolve(rawFeatures)

    override fun iterator(): Iterator<StoredAppFeature> {
        synchronized(lock) {
            return (
                featureMap.values +
                    defaultFeatureMap.filterKeys { it !in featureMap }.values
                ).iterator()
        }
    }

    override fun contains(name: String): Boolean {
        return feature(name) != null
    }

    override fun feature(name: String): StoredAppFeature? {
        synchronized(lock) {
            return featureMap[name] ?: defaultFeatureMap[name]
        }
    }

    override fun keys(): Set<String> {
        synchronized(lock) {
            return (featureMap.keys + defaultFeatureMap.keys).toSet()
        }
    }

    override fun values(): Map<String, StoredAppFeature> {
        synchronized(lock) {
            // In map plus the right-hand entries win, so featureMap overrides defaultFeatureMap
            // for a duplicate name, matching what feature() returns.
            return defaultFeatureMap + featureMap
        }
    }

    override fun loadContent(name: String): Single<StoredAppFeatureContent> {
        // An unknown name yields a Single that carries a NoSuchElementException rather than
        // throwing here.
        val feature = feature(name) ?: return Single.error(
            NoSuchElementException("Stored app feature '$name' was not found."),
        )
        return loadContent(feature)
    }

    override fun loadContent(feature: StoredAppFeature): Single<StoredAppFeatureContent> {
        val name = feature.name
        val url = feature.url
        val contentCache = storage.contentCache
        var content = contentCache[url]
        // One Single per url is shared while its download runs, so features pointing at the
        // same url reuse one download chain; only the per-feature mapper added below differs.
        if (content == null) {
            val download = Single.fromCallable(FeatureDownload(storage, name, url))
            content = download.doFinally { contentCache.remove(url) }.cache()
            // Another caller may have cached the same url in the meantime.
            val existing = contentCache.putIfAbsent(url, content)
            if (existing != null) {
                content = existing
            }
        }
        val mapper = StoredAppFeatureMapper(feature, 0)
        return content.map { file: File -> mapper.invoke(file) as StoredAppFeatureContent }
    }

    override fun observeUpdate(): Observable<Unit> {
        return updateChannel
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun toFeatures(rawFeatures: Map<String, Any?>): Map<String, StoredAppFeature> {
        return rawFeatures
            .mapNotNull { (name, url) -> (url as? String)?.let { name to StoredAppFeature(name, it) } }
            .toMap()
    }

    fun updateFeatures(rawFeatures: Map<String, FeatureConfig>) {
        var notify = false

        synchronized(lock) {
            this.rawFeatures = FeatureParser.parse(rawFeatures)

            val features = resolve(this.rawFeatures)

            // Equal maps leave featureMap untouched and publish nothing, so repeating an
            // identical update causes no notification.
            if (this.features != features) {
                this.features = features
                notify = true
            }
        }

        // Publishing happens after the synchronized block, so the channel is never called while
        // this store's lock is held.
        if (notify) {
            updateChannel.onNext(Unit)
        }
    }
}
