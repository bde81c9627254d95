/*
 * Collects static keyset helpers together with abstract compare-and-set hooks that subclasses
 * supply for tu7 and zs7 objects. groupByPrefix walks a keyset, looks up the primitive of each
 * qualifying entry, files it under its output prefix, and wraps the resulting map in vc8.
 * filterNullValues and checkElementsNotNull are independent checks on their inputs.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class KeysetUtil {
    /**
     * Copies only the entries whose value is non-null and keeps the source map's iteration order;
     * an empty or all-null map gives an empty LinkedHashMap.
     */
    public static final LinkedHashMap filterNullValues(Map map) {
        LinkedHashMap linkedHashMap = new LinkedHashMap<>();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            if (entry.getValue() != null) {
                linkedHashMap.put(entry.getKey(), entry.getValue());
            }
        }
        return linkedHashMap;
    }

    // Groups the enabled keys' primitives by their output prefix.
    public static vc8 groupByPrefix(bs5 keyset, wh8 primitives) throws GeneralSecurityException {
        // Entries are read only when gi8.a accepts the keyset; otherwise the primary-key message
        // goes to mt6.n and null is returned.
        if (gi8.a(keyset)) {
            HashMap hashMap = new HashMap<>();
            for (int i = 0; i < ((List) keyset.b).size(); i++) {
                hs7 entry = keyset.p(i);
                // An entry whose status c is anything other than zq7.c is skipped entirely and
                // gets no prefix lookup.
                if (entry.c == zq7.c) {
                    sq7 primitive = (sq7) primitives.e(entry);
                    zg7 key = entry.a;
                    bb7 prefix;
                    if (key instanceof la8) {
                        prefix = ((ra8) ((la8) key).e()).e();
                    } else {
                        if (!(key instanceof rf8)) {
                            throw new GeneralSecurityException(xp4.o("Cannot get output prefix for key of class ", key.getClass().getName(), " with parameters ", String.valueOf(key.c())));
                        }
                        prefix = ((rf8) key).f();
                    }
                    wc8 wrapped = new wc8(primitive, entry.d);
                    byte[] prefixBytes = prefix.a;
                    // Only empty and 5-byte prefixes are accepted; a 4-byte prefix, for example,
                    // ends the whole grouping with null.
                    if (prefixBytes.length != 0 && prefixBytes.length != 5) {
                        mt6.n("PrefixMap only supports 0 and 5 byte prefixes");
                        return null;
                    }
                    List list;
                    // Keys that share a prefix collect into one list in keyset order, so two
                    // entries with the same 5-byte prefix yield a single list of two wrapped
                    // primitives.
                    if (hashMap.containsKey(prefix)) {
                        list = (List) hashMap.get(prefix);
                    } else {
                        list = new ArrayList<>();
                        hashMap.put(prefix, list);
                    }
                    list.add(wrapped);
                }
            }
            keyset.t();
            return new vc8(new jh8(hashMap));
        }
        mt6.n("keyset doesn't contain a valid primary key");
        return null;
    }

    /**
     * Checks only the first count slots, reports the first null it finds through cz1.n, and then
     * stops.
     */
    public static void checkElementsNotNull(int count, Object[] objArr) {
        for (int i = 0; i < count; i++) {
            if (objArr[i] == null) {
                int length = String.valueOf(i).length();
                // The builder is presized to the digits of the index plus 9, which is the length
                // of "at index "; index 12 gives a capacity of 11.
                cz1.n(d81.j(i, "at index ", new StringBuilder(length + 9)));
                break;
            }
        }
    }

    /**
     * Abstract hooks whose behaviour comes entirely from subclasses.
     */
    public abstract ss7 detachEntries(tu7 target);

    public abstract xs7 detachNodes(tu7 target);

    public abstract void linkNext(xs7 node, xs7 next);

    public abstract void setThread(xs7 node, Thread thread);

    public abstract boolean compareAndSetEntries(tu7 target, ss7 expected, ss7 update);

    public abstract boolean compareAndSetValue(zs7 target, Object expected, Object update);

    public abstract boolean compareAndSetNodes(zs7 target, xs7 expected, xs7 update);
}
