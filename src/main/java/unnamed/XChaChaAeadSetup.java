/*
 * Class initialisation builds the static registration objects for a Tink XChaCha20Poly1305 AEAD
 * key type and ties the XChaCha20Poly1305Key key class to the Aead primitive class.
 */
package unnamed;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.KeyManager;
import com.google.crypto.tink.aead.XChaCha20Poly1305Key;
import com.google.crypto.tink.aead.XChaCha20Poly1305Parameters;
import com.google.crypto.tink.internal.KeyCreator;
import com.google.crypto.tink.internal.LegacyKeyManagerImpl;
import com.google.crypto.tink.internal.MutableKeyDerivationRegistry;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.Util;
import com.google.crypto.tink.proto.KeyData;
import com.google.crypto.tink.util.SecretBytes;

public abstract class XChaChaAeadSetup {
    public static final PrimitiveConstructor<XChaCha20Poly1305Key, Aead> PRIMITIVE_CONSTRUCTOR;
    public static final KeyManager<Aead> LEGACY_KEY_MANAGER;
    public static final MutableKeyDerivationRegistry.InsecureKeyCreator<XChaCha20Poly1305Parameters> KEY_DERIVER;
    public static final KeyCreator<XChaCha20Poly1305Parameters> KEY_CREATOR;

    static {
        Class<XChaCha20Poly1305Key> keyClass = XChaCha20Poly1305Key.class;
        Class<Aead> primitiveClass = Aead.class;
        PrimitiveConstructor.PrimitiveConstructionFunction<XChaCha20Poly1305Key, Aead> constructor =
                com.google.crypto.tink.subtle.XChaCha20Poly1305::create;
        PRIMITIVE_CONSTRUCTOR = PrimitiveConstructor.create(constructor, keyClass, primitiveClass);
        // The type URL string identifies the key type, and it is paired here with the same Aead
        // primitive class as the template.
        LEGACY_KEY_MANAGER = LegacyKeyManagerImpl.create("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key",
                Aead.class, KeyData.KeyMaterialType.SYMMETRIC, com.google.crypto.tink.proto.XChaCha20Poly1305Key.parser());
        KEY_DERIVER = (parameters, randomness, idRequirement, access) -> XChaCha20Poly1305Key.create(
                parameters.getVariant(), Util.readIntoSecretBytes(randomness, 32, access), idRequirement);
        KEY_CREATOR = (parameters, idRequirement) -> XChaCha20Poly1305Key.create(
                parameters.getVariant(), SecretBytes.randomBytes(32), idRequirement);
    }
}
