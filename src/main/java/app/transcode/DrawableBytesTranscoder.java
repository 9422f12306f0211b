package app.transcode;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import app.cache.Options;
import bitmap.BitmapResource;
import gif.GifDrawable;
import image.cache.ResourceHolder;
import pool.BitmapPool;

/**
 * An {@link ResourceTranscoder} that converts {@link Drawable}s into byte arrays if
 * they are {@link BitmapDrawable}s or {@link GifDrawable}s at transcode time, and returns
 * {@code null} otherwise.
 */
public final class DrawableBytesTranscoder implements ResourceTranscoder<Drawable, byte[]> {
  private final BitmapPool bitmapPool;
  private final ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder;
  private final ResourceTranscoder<GifDrawable, byte[]> gifTranscoder;

  public DrawableBytesTranscoder(
      @NonNull BitmapPool bitmapPool,
      @NonNull ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder,
      @NonNull ResourceTranscoder<GifDrawable, byte[]> gifTranscoder) {
    this.bitmapPool = bitmapPool;
    this.bitmapTranscoder = bitmapTranscoder;
    this.gifTranscoder = gifTranscoder;
  }

  @Override
  public ResourceHolder<byte[]> transcode(@NonNull ResourceHolder<Drawable> toTranscode, @NonNull Options options) {
    Drawable drawable = toTranscode.get();
    // A bitmap drawable's bitmap goes into a new pool-backed holder, so the bitmap transcoder
    // recycles that holder, not toTranscode.
    if (drawable instanceof BitmapDrawable) {
      return bitmapTranscoder.transcode(
          BitmapResource.obtain(((BitmapDrawable) drawable).getBitmap(), bitmapPool), options);
    } else if (drawable instanceof GifDrawable) {
      // The GIF path reuses the original holder, cast in place.
      return gifTranscoder.transcode(asGifResource(toTranscode), options);
    } else {
      // Any other drawable type yields null, which the interface allows; callers must handle it.
      return null;
    }
  }

  /**
   * The cast goes through a wildcard because Java rejects a direct cast between differently
   * parameterized types.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  private static ResourceHolder<GifDrawable> asGifResource(@NonNull ResourceHolder<Drawable> toTranscode) {
    // The caller has already checked that the held drawable is a GifDrawable.
    return (ResourceHolder<GifDrawable>) (ResourceHolder<?>) toTranscode;
  }
}
