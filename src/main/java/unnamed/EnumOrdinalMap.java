/*
 * Maps enum ordinals from OrdinalHashHelpers.values(5) to case numbers for switches: ordinal 1
 * maps to 1, ordinal 3 to 2 and ordinal 2 to 3, while every other ordinal stays 0.
 */
package unnamed;

public abstract class EnumOrdinalMap {
    public static final int[] ordinalMap;

    static {
        ordinalMap = new int[OrdinalHashHelpers.values(5).length];
        try {
            ordinalMap[1] = 1;
        } catch (NoSuchFieldError ex) {}

        try {
            ordinalMap[3] = 2;
        } catch (NoSuchFieldError ex) {}

        try {
            ordinalMap[2] = 3;
        } catch (NoSuchFieldError ex) {}
    }
}
