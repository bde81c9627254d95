/*
 * One value of a header (LazyHeaders joins a header's values with commas).
 */
package unnamed;

public final class HeaderValue {
    public final String value;

    public HeaderValue(String value) {
        this.value = value;
    }
}
