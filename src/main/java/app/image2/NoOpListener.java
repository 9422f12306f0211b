/*
 * Supplies one shared result listener whose onResult always returns false, and a shared factory
 * whose build always returns that same listener. The unchecked casts let any R reuse the two
 * objects, since neither holds R-typed state.
 */
package app.image2;

import com.bumptech.glide.load.DataSource;

public class NoOpListener<R> implements ResultListener<R> {
    private static final ListenerFactory<?> NO_OP_FACTORY = new NoOpFactory<>();

    @SuppressWarnings("unchecked")
    public static <R> ListenerFactory<R> noOpFactory() {
        return (ListenerFactory<R>) NO_OP_FACTORY;
    }
    static final NoOpListener<?> INSTANCE = new NoOpListener<>();

    @Override
    public boolean onResult(Object resource, ResultListener.Adapter adapter) {
        // Returning false for every result, whatever the resource and adapter, is the whole
        // behaviour.
        return false;
    }

    public static class NoOpFactory<R> implements ListenerFactory<R> {
        @SuppressWarnings("unchecked")
        @Override
        public ResultListener<R> build(DataSource input, boolean isFirstResource) {
            // The factory ignores the data source and the first-resource flag and never builds a
            // new listener.
            return (ResultListener<R>) INSTANCE;
        }
    }
}
