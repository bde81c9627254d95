/*
 * A loaded resource as the active resources hold it (Glide's own engine resource is not public):
 * cacheable tells whether it may go to the memory cache.
 */
package unnamed;

public final class ResourceReference {
    public boolean cacheable;
}
