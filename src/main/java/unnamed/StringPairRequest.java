/*
 * A Firebase Auth request of two strings (a custom token and a tenant id; a tenant id and a
 * client version).
 */
package unnamed;

public final class StringPairRequest {
    public final int kind;
    public String first;
    public String second;

    public StringPairRequest() {
        this.kind = 0;
    }

    public StringPairRequest(int kind, String first, String second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
