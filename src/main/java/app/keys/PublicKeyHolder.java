/*
 * Supplies a fixed public key string and a fixed byte array through the KeyProvider interface,
 * with a static accessor that returns the same string as the instance method so callers can read
 * it without an instance.
 */
package app.keys;

import security.KeyProvider;

public class PublicKeyHolder implements KeyProvider {
    private final static byte[] keyBytes = {
            (byte)0x00,(byte)0x00,(byte)0x00,(byte)0x00,
            (byte)0x00,(byte)0x00,(byte)0x00,(byte)0x00,
            (byte)0x00,(byte)0x00,(byte)0x00,(byte)0x00,
            (byte)0x00,(byte)0x00,(byte)0x00,(byte)0x00,
            (byte)0x00,(byte)0x00,(byte)0x00,(byte)0x00,
    };

    // The key text is followed by six characters picked from the same text.
    private final static String publicKey =
        "YOUR_BASE64_PUBLIC_KEY_PLACEHOLDER" +
        new String(new char[]{
            "YOUR_BASE64_PUBLIC_KEY_PLACEHOLDER".charAt(1), 'D',
            "YOUR_BASE64_PUBLIC_KEY_PLACEHOLDER".charAt(6),
            "YOUR_BASE64_PUBLIC_KEY_PLACEHOLDER".charAt(21),
            "YOUR_BASE64_PUBLIC_KEY_PLACEHOLDER".charAt(6),
            "YOUR_BASE64_PUBLIC_KEY_PLACEHOLDER".charAt(3)});

    public static String getDefaultPublicKey() {
        return publicKey;
    }

    @Override
    public String getPublicKey() {
        return publicKey;
    }

    @Override
    public byte[] getKeyBytes() {
        // Returns the shared static array itself rather than a copy, so any write by a caller
        // changes what every later caller receives.
        return keyBytes;
    }
}
