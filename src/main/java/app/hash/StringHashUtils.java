/*
 * Folds a string into a running hash: prime * (hashCode + str.hashCode()).
 */
package app.hash;

public final class StringHashUtils {
    public static int combineStringHash(String str, int hashCode, int prime) {
        // str must be non-null. With "a" (hash 97), hashCode = 0 and prime = 31, the result is
        // 3007.
        return prime * (hashCode + str.hashCode());
    }
}
