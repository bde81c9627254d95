/*
 * Class initialisation builds the static registration objects for a Tink XChaCha20Poly1305 AEAD
 * key type and ties the f08 key class to the hq7 primitive class.
 */
package unnamed;

public abstract class XChaChaAeadSetup {
    public static final qh8 aeadTemplate;
    public static final nf8 XChaCha20Poly1305;
    public static final sv7 factory_aead;
    public static final rv7 box_aead;

    static {
        Class<f08> keyClass = f08.class;
        Class<hq7> primitiveClass = hq7.class;
        rw7 constructor = new rw7(8);
        aeadTemplate = new qh8(keyClass, primitiveClass, constructor);
        vr8.y();
        // The type URL string identifies the key type, and it is paired here with the same hq7
        // primitive class as the template.
        XChaCha20Poly1305 = new nf8(2, hq7.class, "type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key");
        factory_aead = new sv7();
        box_aead = new rv7(8);
    }
}
