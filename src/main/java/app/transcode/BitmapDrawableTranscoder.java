/*
 * Turns a bitmap resource into a BitmapDrawable resource by wrapping it with the stored Resources
 * through DrawableResources.wrap.
 */
package app.transcode;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;

import app.cache.Options;
import bitmap.DrawableResources;
import image.cache.ResourceHolder;
import util.Preconditions;

/**
 * An {@link ResourceTranscoder} that converts {@link Bitmap}s into {@link
 * BitmapDrawable}s.
 */
public class BitmapDrawableTranscoder implements ResourceTranscoder<Bitmap, BitmapDrawable> {
  private final Resources resources;

  public BitmapDrawableTranscoder(@NonNull Resources resources) {
    // Null resources fail here at construction rather than at the first transcode.
    this.resources = Preconditions.checkNotNull(resources);
  }

  @Override
  public ResourceHolder<BitmapDrawable> transcode(@NonNull ResourceHolder<Bitmap> toTranscode, @NonNull Options options) {
    // Options are ignored, and the input holder is not recycled here.
    return DrawableResources.wrap(resources, toTranscode);
  }
}
