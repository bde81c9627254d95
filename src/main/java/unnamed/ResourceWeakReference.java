/*
 * Holds a ResourceReference weakly on a reference queue. It keeps the cache key and cacheable flag
 * outside the referent, so both stay readable after the referent is cleared.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

public final class ResourceWeakReference extends WeakReference {
    public final boolean isCacheable;
    public final Key key;
    public Resource resource;

    public ResourceWeakReference(Key cacheKey, ResourceReference resourceReference, ReferenceQueue referenceQueue) {
        super(resourceReference, referenceQueue);
        Preconditions.checkNotNull(cacheKey, "Argument must not be null");
        this.key = cacheKey;
        // The flag is copied now, because the weakly held referent may be gone when the reference
        // is later taken from the queue.
        boolean cacheable = resourceReference.cacheable;
        this.resource = null;
        this.isCacheable = cacheable;
    }
}
