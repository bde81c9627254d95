/*
 * A resource that is released by close; CloseableHandle adapts it to AutoCloseable.
 */
package unnamed;

public interface ResourceHandle {
    void close();
}
