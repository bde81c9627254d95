/*
 * Builds a lookup table sized to the number of CounterScope constants, writing the values 1 to 4
 * into slots 0 to 3.
 */
package unnamed;

public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$unnamed$CounterScope;

    static {
        int[] map = new int[CounterScope.values().length];
        // Each write sits in its own try, so a NoSuchFieldError from reading CounterScope.SESSION
        // leaves only that slot at its default 0 and does not fail class initialisation.
        try {
            CounterScope session = CounterScope.SESSION;
            map[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            CounterScope session = CounterScope.SESSION;
            map[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            CounterScope session = CounterScope.SESSION;
            map[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            CounterScope session = CounterScope.SESSION;
            map[3] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$CounterScope = map;
    }
}
