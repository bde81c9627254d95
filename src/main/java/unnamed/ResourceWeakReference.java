/*
 * Holds a ResourceReference weakly on a reference queue. It keeps the cache key and cacheable flag
 * outside the referent, so both stay readable after the referent is cleared.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class ResourceWeakReference extends WeakReference {
    public final boolean isCacheable;
    public final CacheKey key;
    public ResourceHolder resource;

    public ResourceWeakReference(CacheKey cacheKey, ResourceReference resourceReference, ReferenceQueue referenceQueue) {
        super(resourceReference, referenceQueue);
        Checks.checkNotNull(cacheKey, "Argument must not be null");
        this.key = cacheKey;
        // The flag is copied now, because the weakly held referent may be gone when the reference
        // is later taken from the queue.
        boolean cacheable = resourceReference.cacheable;
        this.resource = null;
        this.isCacheable = cacheable;
    }
}
