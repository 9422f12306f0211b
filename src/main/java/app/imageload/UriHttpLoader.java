/*
 * Adapts http and https Uris to the ModelUrl loader obtained from the MultiModelLoaderFactory.
 * handles checks the scheme, and buildLoadData turns the Uri into a string ModelUrl and delegates,
 * passing size and options unchanged.
 */
package app.imageload;

import android.net.Uri;

import androidx.annotation.NonNull;

import app.cache.Options;

import model.ModelLoader;
import model.ModelLoaderFactory;
import model.ModelUrl;
import model.MultiModelLoaderFactory;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Loads data from {@link Uri}s for http/https scheme uris. */
public class UriHttpLoader implements ModelLoader<Uri, InputStream> {
    private static final Set<String> SUPPORTED_SCHEMES =
            Collections.unmodifiableSet(new HashSet<String>(Arrays.asList("http", "https")));

    private final ModelLoader<ModelUrl, InputStream> loader;

    public UriHttpLoader(ModelLoader<ModelUrl, InputStream> concreteLoader) {
        this.loader = concreteLoader;
    }

    @Override
    public LoadData<InputStream> buildLoadData(
            @NonNull Uri uri, int width, int height, @NonNull Options options) {
        // The full string of the Uri, query included, becomes the ModelUrl.
        return loader.buildLoadData(new ModelUrl(uri.toString()), width, height, options);
    }

    @Override
    public boolean handles(@NonNull Uri uri) {
        // Scheme matching is case-sensitive. A Uri with no scheme gives null, which the set does
        // not contain, so it is not handled.
        return SUPPORTED_SCHEMES.contains(uri.getScheme());
    }

    /** Loads {@link InputStream}s from {@link Uri}s for http/https scheme {@link Uri}s. */
    public static class Factory implements ModelLoaderFactory<Uri, InputStream> {
        @NonNull
        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new UriHttpLoader(multiFactory.build(ModelUrl.class, InputStream.class));
        }
    }
}
