/*
 * Shared default timeout in milliseconds; 10000 equals ten seconds.
 */
package app.support;

public class Defaults
{
    public static int timeoutMillis = 10000;
}
