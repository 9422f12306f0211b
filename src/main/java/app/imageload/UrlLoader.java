/*
 * Serves java.net.URL models by wrapping each URL in a ModelUrl and delegating to the
 * ModelUrl-to-InputStream loader that the factory obtains from the MultiModelLoaderFactory.
 */
package app.imageload;

import androidx.annotation.NonNull;

import app.cache.Options;

import model.ModelLoader;
import model.ModelLoaderFactory;
import model.ModelUrl;
import model.MultiModelLoaderFactory;

import java.io.InputStream;
import java.net.URL;

/** Loads {@link java.net.URL}s using an internal {@link ModelLoader}. */
public class UrlLoader implements ModelLoader<URL, InputStream> {

    private final ModelLoader<ModelUrl, InputStream> loader;

    /** Loads input streams from provided urls. */
    public static class Factory implements ModelLoaderFactory<URL, InputStream> {
        @NonNull
        @Override
        public ModelLoader<URL, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new UrlLoader(multiFactory.build(ModelUrl.class, InputStream.class));
        }
    }

    public UrlLoader(ModelLoader<ModelUrl, InputStream> concreteLoader) {
        this.loader = concreteLoader;
    }

    @Override
    public LoadData<InputStream> buildLoadData(
            @NonNull URL url, int width, int height, @NonNull Options options) {
        // Width, height and options pass through unchanged; the delegate builds the actual load
        // data.
        return loader.buildLoadData(new ModelUrl(url), width, height, options);
    }

    @Override
    public boolean handles(@NonNull URL url) {
        // Every URL is accepted here whatever its protocol; whether it can be loaded is left to
        // the delegate.
        return true;
    }
}
