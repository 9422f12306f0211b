package security;

/**
 * A public key and the bytes that go with it (the licensing salt).
 */
public interface KeyProvider {
    String getPublicKey();

    byte[] getKeyBytes();
}
