/*
 * Holds the stored app features, each a name paired with a content url, and loads their content
 * through a url-keyed cache owned by StoredAppFeaturesStorage. updateFeatures rebuilds
 * routedFeatures from a raw map under lock and publishes to updateChannel only when the map
 * changed; observeUpdate hands out that channel. Lookups merge routedFeatures with asyncFeatures,
 * and routedFeatures wins when both hold the same name.
 */
package unnamed

import com.talvotix.sdk.features.stored.StoredAppFeature
import com.talvotix.sdk.features.stored.StoredAppFeatures

class StoredAppFeatureStore(
    private val remoteSource: RemoteSource,
    private val storage: StoredAppFeaturesStorage,
) : StoredAppFeatures {
    private var rawFeatures: Map<String, Any?> = emptyMap()
    private var bufferedFeatures: Map<String, StoredAppFeature> = emptyMap()
    private var routedFeatures: Map<String, StoredAppFeature> = emptyMap()
    private var asyncFeatures: Map<String, StoredAppFeature> = emptyMap()
    private val lock = Any()
    private val updateChannel = UpdateChannel(UpdateBuffer())

    override fun iterator(): Iterator<StoredAppFeature> {
        synchronized(lock) {
            return (
                routedFeatures.values +
                    asyncFeatures.filterKeys { it !in routedFeatures }.values
                ).iterator()
        }
    }

    override fun contains(name: String): Boolean {
        return feature(name) != null
    }

    override fun feature(name: String): StoredAppFeature? {
        synchronized(lock) {
            return routedFeatures[name] ?: asyncFeatures[name]
        }
    }

    override fun keys(): Set<String> {
        synchronized(lock) {
            return (routedFeatures.keys + asyncFeatures.keys).toSet()
        }
    }

    override fun values(): Map<String, StoredAppFeature> {
        synchronized(lock) {
            // In map plus the right-hand entries win, so routedFeatures overrides asyncFeatures
            // for a duplicate name, matching what feature() returns.
            return asyncFeatures + routedFeatures
        }
    }

    override fun loadContent(name: String): ContentFlow {
        // An unknown name yields a ContentFlow that carries a NoSuchElementException rather than
        // throwing here.
        val feature = feature(name) ?: return DeferredContent(
            ErrorSupplier(NoSuchElementException("Stored app feature '$name' was not found."), 1),
            2,
        )
        return loadContent(feature)
    }

    override fun loadContent(feature: StoredAppFeature): ContentFlow {
        val name = feature.name
        val url = feature.url
        val contentCache = storage.contentCache
        var content = contentCache[url]
        // One ContentFlow per url is shared, so features pointing at the same url reuse one
        // download chain; only the per-feature mapper added below differs.
        if (content == null) {
            val download = DeferredContent(FeatureDownload(storage, name, url, 2), 3)
            content = CachedContent(ChainedContent(download, CacheEntryAction(url, 18, storage), 0))
            // Another caller may have cached the same url in the meantime.
            val existing = contentCache.putIfAbsent(url, content)
            if (existing != null) {
                content = existing
            }
        }
        return ChainedContent(content, MapperFunction(FeatureContentMapper(feature, 0), 0), 3)
    }

    override fun observeUpdate(): CallableProvider {
        return UpdateObservable(updateChannel, 0)
            .deliver(ObservationDispatcher.main())
    }

    fun toFeatures(rawFeatures: Map<String, Any?>): Map<String, StoredAppFeature> {
        return remoteSource.withoutNullValues(rawFeatures)
            .mapNotNull { (name, url) -> (url as? String)?.let { name to StoredAppFeature(name, it) } }
            .toMap()
    }

    fun updateFeatures(rawFeatures: Map<String, Any?>) {
        var notify = false

        synchronized(lock) {
            this.rawFeatures = FeatureMaps.normalize(rawFeatures)

            val features = toFeatures(this.rawFeatures)

            // Equal maps leave routedFeatures untouched and publish nothing, so repeating an
            // identical update causes no notification.
            if (routedFeatures != features) {
                routedFeatures = features
                notify = true
            }
        }

        // Publishing happens after the synchronized block, so the channel is never called while
        // this store's lock is held.
        if (notify) {
            updateChannel.publish(Unit)
        }
    }
}
