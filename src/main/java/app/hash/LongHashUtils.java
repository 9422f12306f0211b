/*
 * Folds a long into a running hash: prime * (hashCode + Long.hashCode(l)).
 */
package app.hash;

public final class LongHashUtils {
    public static int combineLongHash(long l, int hashCode, int prime) {
        // With l = 2, hashCode = 1 and prime = 31, the result is 31 * (1 + 2) = 93. Any overflow
        // wraps as int arithmetic.
        return prime * (hashCode + Long.hashCode(l));
    }
}
