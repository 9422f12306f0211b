/*
 * Writes data to a file under the given options and returns a boolean result.
 */
package app.cache;

import androidx.annotation.NonNull;

import java.io.File;

public interface Writer<T> {
    boolean write(@NonNull T data, @NonNull File file, @NonNull Options options);
}
