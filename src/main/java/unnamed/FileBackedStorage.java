/*
 * Keeps a value in a file under the app's storage and notifies listeners when it changes. The
 * fields hold different things depending on the constructor. With a StorageScope, fileName is a
 * lock object and fileHolder is a set of listeners, and setValue relies on that layout. With a
 * host and a file name, cachedValue and fileHolder are lazy File values for a directory and the
 * file, and readText, writeList, writeValue and deleteFile rely on that layout. Each method casts
 * the fields to its own layout, so it must only be called on an instance built by the matching
 * constructor. Read and write failures are logged, not thrown.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Serializable;
import java.nio.charset.Charset;
import java.util.LinkedHashSet;
import java.util.List;

import com.google.gson.stream.JsonWriter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.io.FileAlreadyExistsException;
import kotlin.io.FileSystemException;
import kotlin.io.NoSuchFileException;
import kotlin.io.TextStreamsKt;
import kotlin.text.Charsets;

public abstract class FileBackedStorage {
   public final Context context;
   public final Object host;
   public final Object fileName;
   public Object cachedValue;
   public final Serializable fileHolder;

   public FileBackedStorage(Context context, StorageScope scope) {
      this.host = scope;
      // Only the application context is kept, so the storage never holds on to a shorter-lived
      // context.
      Context applicationContext = context.getApplicationContext();
      this.context = applicationContext;
      this.fileName = new Object();
      this.fileHolder = new LinkedHashSet();
   }

   /**
    * Before returning, the constructor moves any file found at the legacy location and then
    * creates the directory and the file, so later reads find them.
    */
   public FileBackedStorage(Context context, String host, String fileName) {
      try {
         this.context = context;
         this.host = host;
         this.fileName = fileName;
         // Initializer 0 supplies the directory and initializer 1 supplies the file; each is
         // resolved on its first getValue.
         Lazy directory = LazyKt.lazy(new LazyInitializer(this, 0));
         this.cachedValue = directory;
         this.fileHolder = (Serializable) LazyKt.lazy(new LazyInitializer(this, 1));
         // The legacy path is the cache directory with host as a subdirectory, using the same file
         // name.
         File legacyFile = new File(context.getCacheDir().getAbsolutePath() + '/' + host, fileName);
         // Moves a file left at the legacy cache location to the current one.
         if (legacyFile.exists() && !((File) ((Lazy) this.fileHolder).getValue()).exists()) {
            // The data is copied rather than renamed, and the legacy file is deleted only after
            // the copy completes, so a failed copy leaves the source in place.
            File target = (File) ((Lazy) this.fileHolder).getValue();
            if (!legacyFile.exists()) {
               throw new NoSuchFileException(legacyFile, null, "The source file doesn't exist.");
            }

            if (target.exists()) {
               throw new FileAlreadyExistsException(legacyFile, target, "The destination file already exists.");
            }

            if (!legacyFile.isDirectory()) {
               File parentFile = target.getParentFile();
               if (parentFile != null) {
                  parentFile.mkdirs();
               }

               FileInputStream input = new FileInputStream(legacyFile);
               try {
                  FileOutputStream output = new FileOutputStream(target);
                  try {
                     ByteStreamsKt.copyTo(input, output, 8192);
                  } catch (Throwable e) {
                     CloseableKt.closeFinally(output, e);
                     throw e;
                  }
                  output.close();
               } catch (Throwable e) {
                  CloseableKt.closeFinally(input, e);
                  throw e;
               }
               input.close();
            } else if (!target.mkdirs()) {
               throw new FileSystemException(legacyFile, target, "Failed to create target directory.");
            }

            legacyFile.delete();
         }

         // mkdir creates only one level, so the directory's parent must already exist.
         if (!((File) directory.getValue()).exists()) {
            ((File) directory.getValue()).mkdir();
         }

         if (!((File) ((Lazy) this.fileHolder).getValue()).exists()) {
            ((File) ((Lazy) this.fileHolder).getValue()).createNewFile();
         }
      } catch (Throwable e) {
         // Any failure, checked or unchecked, leaves the constructor as it was thrown, without
         // wrapping.
         throw rethrow(e);
      }
   }

   public abstract Object getDefault();

   public abstract void onActivated();

   public abstract void onDeactivated();

   public String readText() {
      String name = (String) this.fileName;
      Lazy file = (Lazy) this.fileHolder;
      try {
         // A missing file returns null with a debug log, the same result as a read failure.
         if (!((File) file.getValue()).exists()) {
            String message = "Can't load data from file " + name + ". No such file or directory.";
            Log.d("[Talvotix][" + Thread.currentThread().getName() + "]", message);
            return null;
         }

         File source = (File) file.getValue();
         Charset charset = Charsets.UTF_8;
         BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(source), charset), 8192);
         String text;
         try {
            text = TextStreamsKt.readText(reader);
         } catch (Throwable e) {
            CloseableKt.closeFinally(reader, e);
            throw e;
         }
         reader.close();
         return text;
      } catch (Exception e) {
         ErrorLogger.log("Failed to load data from file: " + name, e);
         return null;
      }
   }

   public void setValue(Object value) {
      // Here fileName is the lock object from the StorageScope constructor, so concurrent setValue
      // calls run one at a time.
      synchronized (this.fileName) {
         Object current = this.cachedValue;
         // An equal value is ignored, so listeners run only on a real change; the first value
         // always counts because cachedValue starts as null.
         if (current == null || !current.equals(value)) {
            this.cachedValue = value;
            // The listener set is copied before it goes to the executor, so listeners added or
            // removed afterwards do not affect this notification.
            List listeners = CollectionsKt.toList((LinkedHashSet) this.fileHolder);
            ((StorageScope) this.host).executor.execute(new TwoArgumentTask(listeners, this, 8));
            return;
         }
      }
   }

   public void writeList(Class clazz, List list) {
      try {
         // Opening the stream truncates the file; the items are then written as one JSON array,
         // each through JsonMapper using clazz.
         FileOutputStream stream = new FileOutputStream((File) ((Lazy) this.fileHolder).getValue());
         try {
            OutputStreamWriter writer = new OutputStreamWriter(stream);
            try {
               JsonWriter jsonWriter = new JsonWriter(writer);
               try {
                  jsonWriter.beginArray();
                  for (Object item : list) {
                     JsonUtils.getGson().toJson(item, clazz, jsonWriter);
                  }
                  jsonWriter.endArray();
               } catch (Throwable e) {
                  CloseableKt.closeFinally(jsonWriter, e);
                  throw e;
               }
               jsonWriter.close();
            } catch (Throwable e) {
               CloseableKt.closeFinally(writer, e);
               throw e;
            }
            writer.close();
         } catch (Throwable e) {
            CloseableKt.closeFinally(stream, e);
            throw e;
         }
         stream.close();
      } catch (Exception e) {
         e.printStackTrace();
         ErrorLogger.log("Failed to save data to file: " + (String) this.fileName, e);
      }
   }

   /**
    * Replaces the file's contents with the value's JSON text.
    */
   public void writeValue(Object value) {
      try {
         FileUtils.writeText((File) ((Lazy) this.fileHolder).getValue(), JsonUtils.toJson(value));
      } catch (Exception e) {
         ErrorLogger.log("Failed to save data to file: " + (String) this.fileName, e);
      }
   }

   public void deleteFile() {
      try {
         ((File) ((Lazy) this.fileHolder).getValue()).delete();
      } catch (Exception e) {
         ErrorLogger.log("Failed to delete file: " + (String) this.fileName, e);
      }
   }

   // Rethrows checked exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
