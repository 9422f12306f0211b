/*
 * Decodes a File resource by wrapping it in a FileDataFetcher, and accepts every File whatever the
 * options.
 */
package app.image;

import androidx.annotation.NonNull;

import app.cache.Options;
import app.cache.ResourceDecoder;

import image.cache.ResourceHolder;

import java.io.File;

public class FileDecoder implements ResourceDecoder<File, File> {
	@Override
	public ResourceHolder<File> decode(@NonNull File resource, int width, int height, @NonNull Options options) {
		return new FileDataFetcher(resource);
	}

	@Override
	public boolean handles(@NonNull File resource, @NonNull Options options) {
		return true;
	}
}
