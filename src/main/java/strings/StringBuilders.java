/*
 * Wraps a string in a new, growable StringBuilder for further appends.
 */
package strings;

public final class StringBuilders {
    public static StringBuilder fromString(String string) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(string);
        return stringBuilder;
    }
}
