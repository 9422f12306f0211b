/*
 * Keeps a weak set of targets and forwards start, stop and destroy lifecycle calls to each one.
 * Each loop walks the list from Util.getSnapshot rather than the set, so a callback may add or
 * remove targets.
 */
package app.request;

import androidx.annotation.NonNull;

import app.target.Target;
import app.util.Util;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public final class TargetTracker implements LifecycleListener {
    private final Set<Target<?>> targets =
            Collections.newSetFromMap(new WeakHashMap<Target<?>, Boolean>());

    public void clear() {
        // Forgets all targets without calling onDestroy on any of them.
        targets.clear();
    }

    @NonNull
    public List<Target<?>> getTargets() {
        // Callers get a list, not the live weak set.
        return Util.getSnapshot(targets);
    }

    public void addTarget(@NonNull Target<?> target) {
        targets.add(target);
    }

    public void removeTarget(@NonNull Target<?> target) {
        targets.remove(target);
    }

    @Override
    public void onDestroy() {
        for (Target<?> target : Util.getSnapshot(targets)) {
            target.onDestroy();
        }
    }

    @Override
    public void onStart() {
        for (Target<?> target : Util.getSnapshot(targets)) {
            target.onStart();
        }
    }

    @Override
    public void onStop() {
        for (Target<?> target : Util.getSnapshot(targets)) {
            target.onStop();
        }
    }
}
