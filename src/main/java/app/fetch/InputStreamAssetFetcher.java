/*
 * Supplies the InputStream hooks of AssetFetcher: open reads the asset at the given path through
 * the AssetManager, close closes that stream, and getDataClass reports InputStream as the produced
 * type.
 */
package app.fetch;

import android.content.res.AssetManager;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;

public class InputStreamAssetFetcher extends AssetFetcher<InputStream> {

  public InputStreamAssetFetcher(AssetManager assetManager, String assetPath) {
    super(assetManager, assetPath);
  }

  @Override
  @NonNull
  public Class<InputStream> getDataClass() {
    return InputStream.class;
  }

  @Override
  protected void close(InputStream data) throws IOException {
    data.close();
  }

  @Override
  protected InputStream open(AssetManager assetManager, String assetPath) throws IOException {
    return assetManager.open(assetPath);
  }
}
