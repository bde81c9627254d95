/*
 * Defines three named cipher suite constants with explicit ordinals 1 to 3.
 */
package unnamed;

/** Cipher suite options */
public final class CipherSuite extends NamedOrdinal {
    public static final CipherSuite AES_128_GCM = new CipherSuite("AES_128_GCM", 1);
    public static final CipherSuite AES_256_GCM = new CipherSuite("AES_256_GCM", 2);
    public static final CipherSuite CHACHA20_POLY1305;

    public CipherSuite(String name, int ordinal) {
        super(name, ordinal);
    }

    static {
        // Static initializers run in textual order, so this third constant is created after the
        // two field initializers above.
        CipherSuite cipherSuite = new CipherSuite("CHACHA20_POLY1305", 3);
        CHACHA20_POLY1305 = cipherSuite;
    }
}
