/*
 * Holds listeners through weak references, so registering a listener does not keep it alive.
 * Iteration first prunes cleared references, then walks the list by index and skips any that
 * cleared during the walk. It holds a strong reference to the next item, so that item cannot
 * vanish between hasNext and next. Adding a listener that is already present does nothing.
 */
package com.elravo.tribez3gp;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public class WeakListenerList<T> implements Iterable<T> {
    private final List<WeakReference<T>> listeners = new ArrayList<>();

    private void pruneCleared() {
        // Cleared references return null from get, so removing null deletes exactly those entries.
        removeListener(null);
    }

    public synchronized void addListener(WeakReference<T> listener) {
        if (listener != null) {
            for (WeakReference<T> existing : this.listeners) {
                // Compares the referents by identity, not the reference objects, so two
                // WeakReferences to one listener count as duplicates.
                if (existing.get() == listener.get()) {
                    return;
                }
            }
            this.listeners.add(listener);
        } else {
            Env.error("Can't add null listener!");
        }
    }

    public synchronized void removeListener(T listener) {
        Iterator<WeakReference<T>> iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            // Removes every entry whose referent is this same object.
            if (iterator.next().get() == listener) {
                iterator.remove();
            }
        }
    }

    public synchronized boolean isEmpty() {
        // Built on the iterator, so it also prunes cleared entries, and it returns true once every
        // referent is gone.
        return !this.iterator().hasNext();
    }

    @Override
    public synchronized Iterator<T> iterator() {
        this.pruneCleared();
        return new WeakListenerIterator();
    }

    private final class WeakListenerIterator implements Iterator<T> {
        private int cursor;
        private int lastReturned;
        /**
         * Strong reference to the upcoming element; null means the iteration is finished.
         */
        private T nextItem;
        private boolean canRemove;

        public WeakListenerIterator() {
            this.cursor = 0;
            this.lastReturned = -1;
            this.nextItem = this.advance();
        }

        private T advance() {
            // Skips entries whose referent was collected since pruning, and leaves cursor one past
            // the element it returns.
            while(this.cursor < WeakListenerList.this.listeners.size()) {
                T next = WeakListenerList.this.listeners.get(this.cursor).get();
                ++this.cursor;
                if (next != null) {
                    return next;
                }
            }

            return null;
        }

        @Override
        public boolean hasNext() {
            synchronized(WeakListenerList.this) {
                return this.nextItem != null;
            }
        }

        @Override
        public T next() {
            synchronized(WeakListenerList.this) {
                if (this.nextItem == null) {
                    Env.error("Doesn't have next!");
                    throw new NoSuchElementException("Doesn't have next!");
                } else {
                    // Allows exactly one remove for each call to next.
                    this.canRemove = true;
                    // nextItem was found at the index just before cursor
                    this.lastReturned = this.cursor - 1;
                    T toReturn = this.nextItem;
                    this.nextItem = this.advance();
                    return toReturn;
                }
            }
        }

        @Override
        public void remove() {
            synchronized(WeakListenerList.this) {
                if (!this.canRemove) {
                    Env.error("Can't remove!");
                    throw new IllegalStateException("Can't remove!");
                } else {
                    WeakListenerList.this.listeners.remove(this.lastReturned);
                    // the removed entry lies before cursor, so the following entries shifted down by one
                    this.cursor--;
                    this.canRemove = false;
                }
            }
        }
    }
}
