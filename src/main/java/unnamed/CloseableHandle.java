/*
 * Adapts a ResourceHandle to AutoCloseable so that it can be used in try-with-resources.
 */
package unnamed;

public final class CloseableHandle implements AutoCloseable {
   public final ResourceHandle delegate;

   public CloseableHandle(ResourceHandle delegate) {
      this.delegate = delegate;
   }

   @Override
   public final void close() {
      this.delegate.close();
   }
}
