/*
 * Serves many callback roles in one class: the variant passed to the constructor picks what
 * accept, apply and test do. It also carries static helpers that build and throw exceptions.
 * Several helpers throw a checked exception through sneakyThrow so that callers need no throws
 * clause. No helper ever returns normally, so code placed after a call to one is never reached.
 */
package unnamed;

import com.google.android.recaptcha.internal.zzce;
import com.google.android.recaptcha.internal.zznm;
import com.google.android.recaptcha.internal.zznn;
import com.talvotix.sdk.network.model.GaladrielResponse;
import com.talvotix.sdk.network.model.RestoreStateResponse;

import java.io.IOException;
import java.security.GeneralSecurityException;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import okhttp3.Call;
import okhttp3.EventListener;

public final class SwitchingCallback implements EventListener.Factory, Consumer, Function, Predicate, Action {
   /**
    * Set once; a value not listed in a switch falls to that method's default branch.
    */
   public final int variant;

   public SwitchingCallback(int variant) {
      this.variant = variant;
   }

   /**
    * Lets a switch's default branch end a method without returning a value.
    */
   public static void throwUnreachable() {
      throw new NoWhenBranchMatchedException();
   }

   public static void throwNegativeSize(int capacity, int size) {
      // capacity only sizes the StringBuilder; the message is the fixed text followed by size.
      StringBuilder message = new StringBuilder(capacity);
      message.append("serialized size must be non-negative, was ");
      message.append(size);
      throw new IllegalStateException(message.toString());
   }

   public static void throwRanOffEnd(int capacity, int offset, int length) {
      StringBuilder message = new StringBuilder(capacity);
      // Offset 4 and length 9 give "Ran off end of other: 0, 4, 9".
      message.append("Ran off end of other: 0, ");
      message.append(offset);
      message.append(", ");
      message.append(length);
      throw new IllegalArgumentException(message.toString());
   }

   public static void throwRecaptchaError(int code, int detail, Throwable cause) {
      try {
         // The exception is thrown and immediately caught, so sneakyThrow can pass the same
         // checked exception on without this method declaring it.
         throw new zzce(code, detail, cause);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public static void throwIOException(Object value, String prefix) {
      try {
         StringBuilder message = new StringBuilder(prefix);
         message.append(value);
         throw new IOException(message.toString());
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public static void throwIllegalArgument(String message) {
      throw new IllegalArgumentException(message);
   }

   public static void throwIllegalArgumentFormatted(String prefix, Object first, Object second) {
      StringBuilder message = new StringBuilder(prefix);
      message.append(first);
      message.append(second);
      throw new IllegalArgumentException(message.toString());
   }

   public static void throwIllegalStateFormatted(
      String prefix, Object first, Object second, Object third, Object fourth
   ) {
      StringBuilder message = new StringBuilder(prefix);
      message.append(first);
      message.append(second);
      message.append(third);
      message.append(fourth);
      throw new IllegalStateException(message.toString());
   }

   public static void throwIllegalArgumentFormat(String format, Object[] args) {
      // A format that does not match args makes String.format throw its own IllegalFormatException
      // first.
      String message = String.format(format, args);
      throw new IllegalArgumentException(message);
   }

   public static void throwWrapped(Throwable cause) {
      throw new WrappedException(cause, 14);
   }

   public static void throwCheckedException() throws CheckedException {
      throw new CheckedException();
   }

   public static void throwIllegalState(String message) {
      throw new IllegalStateException(message);
   }

   public static void throwInvalidWireType() throws zznm {
      throw new zznm("Protocol message tag had invalid wire type.");
   }

   public static void throwGeneralSecurity(String message) {
      try {
         throw new GeneralSecurityException(message);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public static void throwStringRejection(String message) throws StringRejectionException {
      throw new StringRejectionException(message);
   }

   public static void throwStringFailure(String message) throws zznn {
      throw new zznn(message);
   }

   public static void throwStringException(String message) throws StringException {
      throw new StringException(message);
   }

   @Override
   public void accept(Object value) {
      // Variants 7 and 8 forward the value to a SessionEvents stream; 9 and every other value
      // treat it as a Throwable and log it, each with its own message.
      switch(this.variant) {
      case 7:
         value = (Boolean)value;
         SessionEvents.featureFlags.onNext((Boolean) value);
         return;
      case 8:
         value = (Unit)value;
         SessionEvents.sessionSignals.onNext((Unit) value);
         return;
      case 9:
         ErrorLogger.log("Error while fetching advertising info.", (Throwable)value);
         return;
      default:
         ErrorLogger.log("Stored app features updater failed.", (Throwable)value);
      }
   }

   @Override
   public Object apply(Object value) {
      switch(this.variant) {
      // Variants 13 to 15 ignore the Unit and map it to a fixed SessionEventType.
      case 13:
         value = (Unit)value;
         return SessionEventType.SessionStart;
      case 14:
         value = (Unit)value;
         return SessionEventType.ConfigSynced;
      case 15:
         value = (Unit)value;
         return SessionEventType.ConnectivityAvailable;
      default:
         // Default branch: returns the progress of the RestoreStateResponse result, or "" when the
         // result or its progress is null.
         RestoreStateResponse result = (RestoreStateResponse)((GaladrielResponse)value).getResult();
         if (result != null) {
            String progress = result.getProgress();
            if (progress != null) {
               return progress;
            }
         }

         return "";
      }
   }

   @Override
   public void run() {
   }

   /**
    * As an event listener factory it gives every call the listener that reports nothing.
    */
   @Override
   public EventListener create(Call call) {
      return EventListener.NONE;
   }

   @Override
   public boolean test(Object value) {
      // Variants 10 and 11 pass the Boolean through and any other variant negates it; a null value
      // throws NullPointerException on unboxing.
      switch(this.variant) {
      case 10:
         return (Boolean)value;
      case 11:
         return (Boolean)value;
      default:
         return !(Boolean)value;
      }
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast is unchecked and erased, so the original throwable is rethrown unchanged; the
      // RuntimeException return type lets callers write throw sneakyThrow(x).
      throw (T) thrown;
   }
}
