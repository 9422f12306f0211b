/*
 * Turns local Uris into InputStream load data keyed by the Uri itself. The Factory keeps the
 * Context it is given and builds a loader from it, and the loader keeps only that context's
 * application context.
 */
package app.imageload;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import app.cache.Options;
import cache.key.ObjectKey;

import mediastore.MediaStoreStreams;
import mediastore.UriUtils;

import model.ModelLoader;
import model.ModelLoaderFactory;
import model.MultiModelLoaderFactory;

import java.io.InputStream;

/**
 * Loads data from local {@link Uri}s.
 */
public class LocalUriLoader implements ModelLoader<Uri, InputStream> {
    private final Context context;

    /** Factory for loading {@link InputStream}s from {@link Uri}s. */
    public static class Factory implements ModelLoaderFactory<Uri, InputStream> {
        private final Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new LocalUriLoader(context);
        }
    }

    public LocalUriLoader(Context context) {
        // Only the application context is stored, so the loader never holds on to the Context
        // passed in.
        this.context = context.getApplicationContext();
    }

    @Override
    public LoadData<InputStream> buildLoadData(
            @NonNull Uri uri, int width, int height, @NonNull Options options) {
        if (UriUtils.isValidSize(width, height)) {
            return new LoadData<InputStream>(
                    new ObjectKey(uri), MediaStoreStreams.openInputStream(context, uri));
        }
        // Sizes that UriUtils.isValidSize rejects yield null instead of load data.
        return null;
    }

    @Override
    public boolean handles(@NonNull Uri uri) {
        // Only Uris that UriUtils.isLocalUri accepts are claimed.
        return UriUtils.isLocalUri(uri);
    }
}
