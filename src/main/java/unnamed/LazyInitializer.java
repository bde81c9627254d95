/*
 * Supplies a FileBackedStorage's paths on first use: kind 0 its directory (host under the app's
 * files directory), kind 1 its file in that directory.
 */
package unnamed;

import java.io.File;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class LazyInitializer implements Function0<File> {
   public final FileBackedStorage storage;
   public final int kind;

   public LazyInitializer(FileBackedStorage storage, int kind) {
      this.storage = storage;
      this.kind = kind;
   }

   @Override
   public final File invoke() {
      if (this.kind == 0) {
         return new File(this.storage.context.getFilesDir(), (String) this.storage.host);
      }
      return new File((File) ((Lazy) this.storage.cachedValue).getValue(), (String) this.storage.fileName);
   }
}
