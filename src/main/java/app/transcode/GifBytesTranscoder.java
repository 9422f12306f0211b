/*
 * Copies the encoded bytes that a GifDrawable keeps in its buffer into a byte array resource,
 * ignoring options.
 */
package app.transcode;

import androidx.annotation.NonNull;

import app.cache.Options;
import data.rewind.ByteArrayResource;
import gif.GifDrawable;
import image.cache.ResourceHolder;
import util.ByteBufferUtil;

import java.nio.ByteBuffer;

/** An {@link ResourceTranscoder} that converts {@link GifDrawable}s into byte arrays. */
public class GifBytesTranscoder implements ResourceTranscoder<GifDrawable, byte[]> {

  @Override
  public ResourceHolder<byte[]> transcode(@NonNull ResourceHolder<GifDrawable> toTranscode, @NonNull Options options) {
    // Unlike the bitmap transcoder, this one does not recycle the input holder.
    ByteBuffer buffer = toTranscode.get().getBuffer();
    return new ByteArrayResource(ByteBufferUtil.toBytes(buffer));
  }
}
