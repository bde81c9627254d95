/*
 * Builds a lookup table sized to the number of p17 constants, writing the values 1 to 4 into slots
 * 0 to 3.
 */
package unnamed;

public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$unnamed$p17;

    static {
        int[] map = new int[p17.values().length];
        // Each write sits in its own try, so a NoSuchFieldError from reading p17.SESSION leaves
        // only that slot at its default 0 and does not fail class initialisation.
        try {
            p17 session = p17.SESSION;
            map[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            p17 session = p17.SESSION;
            map[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            p17 session = p17.SESSION;
            map[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            p17 session = p17.SESSION;
            map[3] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$p17 = map;
    }
}
