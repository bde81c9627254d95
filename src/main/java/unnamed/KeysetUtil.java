/*
 * Collects static keyset helpers together with abstract compare-and-set hooks that subclasses
 * supply for a future's listeners, waiters and value. groupByPrefix walks a keyset, looks up the
 * primitive of each qualifying entry, files it under its output prefix, and wraps the resulting
 * map in one HybridDecrypt (Tink's). filterNullValues and checkElementsNotNull are independent
 * checks on their inputs.
 */
package unnamed;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.crypto.tink.HybridDecrypt;
import com.google.crypto.tink.KeysetHandleInterface;
import com.google.crypto.tink.hybrid.internal.WrappedHybridDecrypt;
import com.google.crypto.tink.internal.PrimitiveWrapper;
import java.security.GeneralSecurityException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public abstract class KeysetUtil {
    /**
     * Copies only the entries whose value is non-null and keeps the source map's iteration order;
     * an empty or all-null map gives an empty LinkedHashMap.
     */
    public static final LinkedHashMap filterNullValues(Map map) {
        LinkedHashMap result = new LinkedHashMap<>();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            if (entry.getValue() != null) {
                result.put(entry.getKey(), entry.getValue());
            }
        }
        return result;
    }

    // Groups the enabled keys' primitives by their output prefix.
    public static HybridDecrypt groupByPrefix(KeysetHandleInterface keyset, PrimitiveWrapper.PrimitiveFactory<HybridDecrypt> primitives) throws GeneralSecurityException {
        // Tink's wrapper refuses a keyset without an enabled primary key, skips every entry whose
        // status is not ENABLED, and accepts only empty and 5-byte prefixes; keys that share a
        // prefix are tried in keyset order.
        return WrappedHybridDecrypt.create(keyset, primitives);
    }

    /**
     * Checks only the first count slots and throws NullPointerException naming the index of the
     * first null it finds.
     */
    public static void checkElementsNotNull(int count, Object[] array) {
        for (int i = 0; i < count; i++) {
            if (array[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }
    }

    /**
     * Abstract hooks whose behaviour comes entirely from subclasses.
     */
    public abstract ListenerNode detachEntries(AbstractFuture<?> target);

    public abstract WaiterNode detachNodes(AbstractFuture<?> target);

    public abstract void linkNext(WaiterNode node, WaiterNode next);

    public abstract void setThread(WaiterNode node, Thread thread);

    public abstract boolean compareAndSetEntries(AbstractFuture<?> target, ListenerNode expected, ListenerNode update);

    public abstract boolean compareAndSetValue(AbstractFuture<?> target, Object expected, Object update);

    public abstract boolean compareAndSetNodes(AbstractFuture<?> target, WaiterNode expected, WaiterNode update);
}
