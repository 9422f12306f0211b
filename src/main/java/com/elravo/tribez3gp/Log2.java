/*
 * Logging facade whose methods all have empty bodies, so every call, logException included,
 * discards its arguments and produces no output.
 */
package com.elravo.tribez3gp;

public final class Log2 {
    public static final void verbose(String tag, String text) {
    }

    public static void logException(String tag, String text, Exception logException) {
    }

    public static final void debug(String tag, String text) {
    }

    public static final void info(String tag, String text) {
    }

    public static final void warn(String tag, String text) {
    }

    public static final void fatal(String tag, String text) {
    }
}
