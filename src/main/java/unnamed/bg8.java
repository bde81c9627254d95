/*
 * Where a measurement batch goes: the address a and the headers b to send with it (none when b is
 * null).
 */
package unnamed;

import java.util.Map;

public final class bg8 {
    public final String a;
    public final Map<String, String> b;

    public bg8(String a, Map<String, String> b) {
        this.a = a;
        this.b = b;
    }
}
