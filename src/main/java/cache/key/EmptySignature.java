/*
 * A shared singleton key part that writes no bytes into a digest, so adding it leaves the digest
 * unchanged.
 */
package cache.key;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import app.cache.KeyDigest;

public final class EmptySignature implements KeyDigest {
    private static final EmptySignature INSTANCE = new EmptySignature();

    /**
     * The private constructor keeps INSTANCE as the only object of this class.
     */
    private EmptySignature() {
    }

    @NonNull
    public static EmptySignature getInstance() {
        return INSTANCE;
    }

    @Override
    public void updateDigest(@NonNull MessageDigest messageDigest) {
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }
}
