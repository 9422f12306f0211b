package app.imageload;

import androidx.annotation.NonNull;

import app.cache.Option;
import app.cache.Options;
import app.fetch.ActivityListener;

import model.ModelCache;
import model.ModelLoader;
import model.ModelLoaderFactory;
import model.ModelUrl;
import model.MultiModelLoaderFactory;

import java.io.InputStream;

/**
 * Loads {@link InputStream}s for {@link ModelUrl} models.
 */
public class HttpUrlLoader implements ModelLoader<ModelUrl, InputStream> {
    /**
     * An integer option with the timeout that is handed to the fetcher created by this class.
     */
    public static final Option<Integer> TIMEOUT =
            Option.ofValue("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);

    /**
     * Maps each model to the first equal instance seen. When null, models pass through unchanged.
     */
    private final ModelCache<ModelUrl, ModelUrl> modelCache;

    /**
     * The default factory for {@link HttpUrlLoader}s.
     */
    public static class Factory implements ModelLoaderFactory<ModelUrl, InputStream> {
        /**
         * One cache per factory, shared by every loader this factory builds.
         */
        private final ModelCache<ModelUrl, ModelUrl> cache = new ModelCache<ModelUrl, ModelUrl>(500L);

        @NonNull
        @Override
        public ModelLoader<ModelUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new HttpUrlLoader(cache);
        }
    }

    /**
     * @param modelCache          {@link HttpUrlLoader} does not support caching
     *                            internally, but an external cache can be used using {@link
     *                            ModelCache}.
     */
    public HttpUrlLoader(ModelCache<ModelUrl, ModelUrl> modelCache) {
        this.modelCache = modelCache;
    }

    @Override
    public LoadData<InputStream> buildLoadData(
            @NonNull ModelUrl model, int width, int height, @NonNull Options options) {
        ModelUrl url = model;
        if (modelCache != null) {
            // Width and height are fixed at 0, so lookups ignore the requested size and equal
            // models share one entry.
            url = modelCache.get(model, 0, 0);
            if (url == null) {
                // On a miss the incoming model becomes the stored instance.
                modelCache.put(model, 0, 0, model);
                url = model;
            }
        }
        // Falls back to the option's default of 2500 when the caller set no timeout.
        int timeout = options.get(TIMEOUT);
        return new LoadData<>(url, new ActivityListener(url, timeout));
    }

    @Override
    public boolean handles(@NonNull ModelUrl model) {
        // Accepts every ModelUrl.
        return true;
    }
}
