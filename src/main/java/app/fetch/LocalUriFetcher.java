/*
 * Loads data of type T from a content Uri and hands it to a callback. loadData opens the Uri
 * through the subclass's openData, keeps the result in cachedData and reports it ready. cleanup
 * later passes that same object to the subclass's close. Subclasses decide what T is and how it is
 * opened and closed.
 */
package app.fetch;

import android.content.ContentResolver;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.io.FileNotFoundException;
import java.io.IOException;

public abstract class LocalUriFetcher<T> implements DataFetcher<T> {
  private static final String TAG = "LocalUriFetcher";
  private final Uri uri;
  private final ContentResolver resolver;
  /**
   * Written by loadData and read by cleanup; it is not assigned when openData throws, and a null
   * value makes cleanup close nothing.
   */
  private T cachedData;

  public LocalUriFetcher(ContentResolver resolver, Uri uri) {
    this.resolver = resolver;
    this.uri = uri;
  }

  @Override
  public final void loadData(
      @NonNull Priority priority, @NonNull DataCallback<? super T> callback) {
    try {
      cachedData = openData(uri, resolver);
    } catch (FileNotFoundException e) {
      if (Log.isLoggable(TAG, Log.DEBUG)) {
        Log.d(TAG, "Failed to open Uri", e);
      }
      callback.onLoadFailed(e);
      return;
    }

    callback.onDataReady(cachedData);
  }

  /** Does nothing. */
  @SuppressWarnings("EmptyMethod")
  @Override
  public void cancel() {
    // Do nothing.
  }

  @Override
  public void cleanup() {
    if (cachedData != null) {
      try {
        close(cachedData);
      } catch (IOException e) {
        // Ignored.
      }
    }
  }

  @NonNull
  @Override
  public DataSource getDataSource() {
    return DataSource.LOCAL;
  }

  /** Opens the resource referred to by the {@link Uri}. */
  protected abstract T openData(Uri uri, ContentResolver contentResolver)
      throws FileNotFoundException;

  /** Closes the open resource. */
  protected abstract void close(T data) throws IOException;
}
