package app.cache;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.EncodeStrategy;

import image.cache.ResourceHolder;

public interface StrategyEncoder<T> extends Writer<ResourceHolder<T>> {
  /** Returns the {@link EncodeStrategy} for the given options. */
  @NonNull
  EncodeStrategy getEncodeStrategy(@NonNull Options options);
}
