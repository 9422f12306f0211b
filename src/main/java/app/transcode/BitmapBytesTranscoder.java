/*
 * Encodes a bitmap resource into a byte array resource using a fixed compress format and quality,
 * which default to JPEG at quality 100.
 */
package app.transcode;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import app.cache.Options;
import data.rewind.ByteArrayResource;
import image.cache.ResourceHolder;

import java.io.ByteArrayOutputStream;

/** An {@link ResourceTranscoder} that converts {@link Bitmap}s into byte arrays. */
public class BitmapBytesTranscoder implements ResourceTranscoder<Bitmap, byte[]> {
  private final Bitmap.CompressFormat format;
  private final int quality;

  public BitmapBytesTranscoder() {
    this(Bitmap.CompressFormat.JPEG, 100);
  }

  public BitmapBytesTranscoder(@NonNull Bitmap.CompressFormat format, int quality) {
    this.format = format;
    this.quality = quality;
  }

  @Override
  public ResourceHolder<byte[]> transcode(@NonNull ResourceHolder<Bitmap> toTranscode, @NonNull Options options) {
    ByteArrayOutputStream os = new ByteArrayOutputStream();
    // The bitmap is fully compressed before its holder is recycled, so the input holder must not
    // be used after transcode returns.
    toTranscode.get().compress(format, quality, os);
    toTranscode.recycle();
    return new ByteArrayResource(os.toByteArray());
  }
}
