/*
 * Named value type for a payload encoding, built through of, which rejects a null name. Two
 * encodings are equal exactly when their names are equal.
 */
package transport.event;

import androidx.annotation.NonNull;

import java.util.Objects;

public final class Encoding {
    private final String name;

    private Encoding(@NonNull String name) {
        this.name = Objects.requireNonNull(name, "name is null");
    }

    public static Encoding of(@NonNull String name) {
        return new Encoding(name);
    }

    public String getName() {
        return this.name;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Encoding)) {
            return false;
        }
        return this.name.equals(((Encoding) obj).name);
    }

    @Override
    public int hashCode() {
        // The name's hash is XORed with 1000003, which keeps equal names hashing alike.
        return this.name.hashCode() ^ 1000003;
    }

    @Override
    @NonNull
    public String toString() {
        return "Encoding{name=\"" + this.name + "\"}";
    }
}
