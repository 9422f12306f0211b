/*
 * Produces thumbnail streams for MediaStore video Uris. handles claims only such Uris.
 * buildLoadData returns load data keyed by the Uri only when the size is valid and no specific
 * frame was asked for, and returns null otherwise. The Factory passes its Context along, and the
 * loader keeps only the application context.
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

import video.VideoOptions;

/**
 * Loads data from the Android MediaStore.
 */
public class MediaStoreUriLoader implements ModelLoader<Uri, InputStream> {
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
            return new MediaStoreUriLoader(context);
        }
    }

    public MediaStoreUriLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public LoadData<InputStream> buildLoadData(
            @NonNull Uri uri, int width, int height, @NonNull Options options) {
        // Both checks must pass. For instance, a valid size with FRAME_POSITION set to 5000 yields
        // null, because only the default frame is served.
        if (UriUtils.isValidSize(width, height) && isDefaultFramePosition(options)) {
            return new LoadData<InputStream>(
                    new ObjectKey(uri), MediaStoreStreams.openThumbnailStream(context, uri));
        }
        return null;
    }

    @Override
    public boolean handles(@NonNull Uri uri) {
        return UriUtils.isMediaStoreVideoUri(uri);
    }

    // Only the default frame position (-1) is handled here
    private boolean isDefaultFramePosition(Options options) {
        Long frameTimeMicros = options.get(VideoOptions.FRAME_POSITION);
        // A missing option counts as not default, so null is checked before the Long is unboxed
        // and compared with -1.
        return frameTimeMicros != null && frameTimeMicros == -1;
    }
}
