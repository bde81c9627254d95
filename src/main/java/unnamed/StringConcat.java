/*
 * Joins strings: concat gives the three in order.
 */
package unnamed;

public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
