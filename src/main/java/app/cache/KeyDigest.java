/*
 * Objects that write themselves into a MessageDigest, with a shared UTF-8 charset for encoding
 * keys.
 */
package app.cache;

import androidx.annotation.NonNull;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface KeyDigest {
    Charset CHARSET = Charset.forName("UTF-8");

    void updateDigest(@NonNull MessageDigest messageDigest);

    @Override
    boolean equals(Object o);

    @Override
    int hashCode();
}
