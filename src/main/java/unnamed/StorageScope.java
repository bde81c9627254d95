/*
 * Where a value-holding FileBackedStorage tells its listeners of a change: their executor.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class StorageScope {
   public final Executor executor;

   public StorageScope(Executor executor) {
      this.executor = executor;
   }
}
