/*
 * Listener for ProgressInfo events; the default onEvent does nothing, so implementers override it.
 */
package app.callbacks;

import androidx.annotation.NonNull;

import progress.ProgressInfo;

public interface EventListener {
    default void onEvent(@NonNull ProgressInfo progressInfo) {}
}
