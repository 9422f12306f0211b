/*
 * Fetches the video and end-card zip for an ad request into the app cache directory and keeps
 * enough state on disk to reuse them. requestVideo must run first: it sets the context every path
 * helper needs, loads the tracked file list and the last server response with its timestamp, then
 * either reuses a fresh response whose files still exist or asks the server for a new one.
 * downloadAssets checks that the asset ids stay inside the cache root, reuses a cached zip when
 * allowed, and otherwise clears every tracked file and downloads both assets. Three text files in
 * the cache root hold the tracked paths, the response JSON and its save time.
 */
package inhouse;

import android.content.Context;

import ads.settings.AdsSettings;
import ads.settings.SettingsCache;

import app.ads.AdsCallback;
import app.support.BackgroundTask;
import app.support.HttpCallback;
import app.support.HttpRequest;

import com.jalnolix.gsservices.utils.GSLogger;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONObject;

public class VideoCache
{
	/**
	 * Files and directories created for the current assets, in creation order; clearCache relies
	 * on that order to delete children before parents.
	 */
	private List<File> cachedFiles;

	private Context context;

	private String videoUrl;

	private String finalUrl;

	private String videoId;

	private String finalId;
	
	/**
	 * Request id from the last requestVideo call, returned by getRequest.
	 */
	private String request;
	
	/**
	 * Milliseconds since the epoch when cacheJson was saved; null until loaded or set.
	 */
	private Long cacheTimestamp;
	
	private String cacheJson;

	private InhouseIntegration host;

	public VideoCache(InhouseIntegration host)
	{
		this.host = host;
		cachedFiles = new LinkedList<File>();
		cacheJson = null;
		cacheTimestamp = null;
	}

	/**
	 * Prefers the canonical path so it matches the canonical paths compared in isInsideCacheRoot,
	 * falling back to the absolute path. Needs context, which only requestVideo sets.
	 */
	private String getCacheRoot()
	{
		String path = this.context.getCacheDir().getAbsolutePath();

		try
		{
			path = this.context.getCacheDir().getCanonicalPath();
		}
		catch (Exception e)
		{
			GSLogger.debug("GetRootCacheDir: excption when calculating canonical root cache dir: " + e.getMessage());
		}

		return path;
	}

	/**
	 * Deletes tracked entries in reverse list order, so files go before the directories that hold
	 * them. File.delete does not remove a non-empty directory, and failures are only logged.
	 */
	void clearCache()
	{
		int files = 0;
		int folders = 0;

		Collections.reverse(cachedFiles);

		for (File file : cachedFiles)
		{
			// isDirectory is checked before deleting, so a path that no longer exists is counted
			// as a file.
			if (file.isDirectory())
			{
				folders++;
			}
			else
			{
				files++;
			}

			if (!file.delete())
				GSLogger.debug("Failed to remove: " + file.getAbsolutePath());
		}

		// The list is emptied even for entries that failed to delete, and the empty list is
		// written to disk.
		cachedFiles = new LinkedList<File>();
		GSLogger.debug("Cleared cache, removed " + files + " files and " + folders + " dirs");
		writeFileList();
	}

	public void requestVideo(final Context context, final String request, final AdsCallback callback)
	{
		GSLogger.debug("Requesting video with request: " + request);
		this.request = request;
		this.context = context;
		
		// readFileList appends to the in-memory list, so a second call on the same instance can
		// track a path twice; the extra delete only logs a failure.
		readFileList();
		readCache();
		
		// Reuse needs a saved response no older than maxGsCacheTime whose zip and video still
		// exist; downloadAssets is then called from the Runnable given to BackgroundTask.
		if (hasCachedVideo())
		{
			new BackgroundTask(new Runnable()
			{
				public void run()
				{				
					try
					{
						JSONObject json = new JSONObject(cacheJson);

						// With trafficFlagI set, both URLs come from SettingsCache.lastSettingsRaw
						// with .mp4 and .zip appended, while the ids still come from the response.
						if (SettingsCache.trafficFlagI)
						{
							videoUrl = SettingsCache.lastSettingsRaw + ".mp4";
							finalUrl = SettingsCache.lastSettingsRaw + ".zip";
						}
						else
						{
							videoUrl = json.getString("video");
							finalUrl = json.getString("final");
						}

						videoId = json.getString("video_id");
						finalId = json.getString("final_id");

						GSLogger.debug("GI inhouse Ids: " + videoId + " / " + finalId + " video url: " + videoUrl + " with final: " + finalUrl);
						downloadAssets(callback);
					}
					catch (Exception e)
					{
						// A parse failure drops all tracked files and blanks the saved response so
						// it is not reused.
						clearCache();
						reset();
						callback.onFailure(e.getMessage());
					}
				}
			});
			
			return;
		}

		String url = AdsSettings.gsVideoUrl + "app=" + this.host.getAdUnitId() + "&req_id=" + request;
		url += "&w=" + context.getResources().getDisplayMetrics().widthPixels;
		url += "&h=" + context.getResources().getDisplayMetrics().heightPixels;
		url += "&p=gp";

		GSLogger.debug("URL for video: " + url);

		new HttpRequest(url).send(true, new HttpCallback()
		{
			public void onSuccess(String result)
			{
				try
				{
					JSONObject json = new JSONObject(result);

					if (SettingsCache.trafficFlagI)
					{
						videoUrl = SettingsCache.lastSettingsRaw + ".mp4";
						finalUrl = SettingsCache.lastSettingsRaw + ".zip";
					}
					else
					{
						videoUrl = json.getString("video");
						finalUrl = json.getString("final");
					}

					videoId = json.getString("video_id");
					finalId = json.getString("final_id");

					GSLogger.debug("GI inhouse Ids: " + videoId + " / " + finalId + " video url: " + videoUrl + " with final: " + finalUrl);
					// downloadAssets runs synchronously before the response is saved, so the
					// response and timestamp are written whether the download succeeded or failed;
					// hasCachedVideo still needs both files before reuse.
					downloadAssets(callback);

					cacheJson = result;
					
					cacheTimestamp = Calendar.getInstance().getTimeInMillis();					
					writeCacheData();
				}
				catch (Exception e)
				{
					clearCache();
					reset();
					callback.onFailure(e.getMessage());
				}
			}

			public void onError(String error)
			{
				clearCache();
				reset();
				callback.onFailure(error);
			}
		});
	}

	public void downloadAssets(AdsCallback callback)
	{
		GSLogger.debug("Downloading endcard: " + finalUrl);

		String root = getCacheRoot();
		String tempFinalPath = root + "/" + finalId + ".zip.tmp";
		String finalPath = root + "/" + finalId + ".zip";
		String tempVideoPath = root + "/" + videoId + ".mp4.tmp";
		String videoPath = root + "/" + videoId + ".mp4";

		// The ids come from the server response and become file names. An id such as ../x resolves
		// to a path outside the root and fails the check, so nothing is read or written for it.
		if (!isInsideCacheRoot(root, tempFinalPath) || !isInsideCacheRoot(root, finalPath) || !isInsideCacheRoot(root, tempVideoPath)
						|| !isInsideCacheRoot(root, videoPath) || !isInsideCacheRoot(root, root + "/" + finalId + "/"))
		{
			GSLogger.debug("Invalid asset ids: " + finalId + " / " + videoId);
			callback.onFailure("Invalid asset ids");
			return;
		}

		File finalFile = new File(finalPath);
		File videoFile = new File(videoPath);

		// The cached zip is unzipped again into its folder; if that throws, the code falls through
		// to a fresh download.
		if (finalFile.exists() && AdsSettings.cacheZips && videoFile.exists())
		{
			try
			{
				GSLogger.debug("!!! Using cached zip");
				unzip(finalPath, getCacheRoot() + "/" + finalId + "/");
				callback.onComplete();
				return;
			}
			catch (Exception e)
			{
				GSLogger.error("Failed to use cached zip: " + e.getMessage());
			}
		}

		// Removes every tracked file, including assets of an earlier ad, before downloading.
		clearCache();

		try
		{
			GSLogger.debug("!!! Downloading final pack");

			// Downloads go to a .tmp name and are renamed only after the whole transfer has been
			// written.
			if (!downloadFile(finalUrl, tempFinalPath))
			{
				GSLogger.debug("Failed to download final");
				callback.onFailure("Failed to download final");
				return;
			}

			new File(tempFinalPath).renameTo(new File(finalPath));
			unzip(finalPath, getCacheRoot() + "/" + finalId + "/");

			// Without cacheZips the zip is deleted once extracted, so neither the cached-zip
			// branch above nor hasCachedVideo finds it next time.
			if (!AdsSettings.cacheZips)
			{
				File file = new File(finalPath);

				if (file.exists())
					GSLogger.debug("Deleted cache file: " + file.delete());
			}
			else
				cachedFiles.add(new File(finalPath));

			// A video failure leaves the extracted end card tracked in memory but not written to
			// the list file.
			if (!downloadFile(videoUrl, tempVideoPath))
			{
				GSLogger.debug("Failed to download video");
				callback.onFailure("Failed to download video");
				return;
			}

			new File(tempVideoPath).renameTo(new File(videoPath));
			cachedFiles.add(new File(videoPath));

			GSLogger.debug("Download finished");

			writeFileList();
			callback.onComplete();
		}
		catch (Exception e)
		{
			callback.onFailure(e.getMessage());
		}
	}

	private boolean isInsideCacheRoot(String root, String path)
	{
		try
		{
			String base = new File(root).getCanonicalPath();
			String target = new File(path).getCanonicalPath();
			// The separator is appended so a sibling such as cache2 does not pass as inside cache,
			// and the root itself does not count.
			return target.startsWith(base + File.separator);
		}
		catch (IOException e)
		{
			return false;
		}
	}

	public boolean downloadFile(String url, String filename)
	{
		GSLogger.debug("Downloading: " + url);

		OutputStream output = null;
		HttpURLConnection connection = null;

		try
		{
			// getInputStream throws for HTTP error statuses, which makes this method return false.
			connection = (HttpURLConnection) new URL(url).openConnection();
			InputStream input = new BufferedInputStream(connection.getInputStream());
			output = new FileOutputStream(new File(filename));

			byte[] data = new byte[8192];
			int count;
			int total = 0;

			while ((count = input.read(data)) != -1)
			{
				output.write(data, 0, count);
				total += count;
			}

			// Bytes to MB with two decimals, after integer division to whole KB. For 5,500,000
			// bytes: 5371 KB, 5371 / 1024.0 = 5.245, shown as 5.25.
			double s = Math.round((total / 1024 / 1024.0) * 100d) / 100d;
			GSLogger.debug("Downloaded url: " + s + " MB");
			output.close();
		}
		catch (Exception e)
		{
			GSLogger.debug("Failed to download " + url + ":");
			return false;
		}
		finally
		{
			if (connection != null)
				connection.disconnect();

			try
			{
				if (output != null)
					output.close();
			}
			catch (Exception e)
			{
			}
		}

		return true;
	}
	
	void reset()
	{
		// A zero timestamp and blank JSON are persisted so the next readCache loads an entry that
		// hasCachedVideo rejects.
		cacheTimestamp = new Long(0);
		cacheJson = "";		
		writeCacheData();
	}

	/**
	 * The destination is tracked before any entry. Errors while reading entries are logged and
	 * rethrown as an IOException, so a partly extracted archive does not return normally.
	 */
	public void unzip(String source, String destination) throws IOException
	{
		int size = 0;
		// Tracked first so the reverse-order deletion in clearCache removes it after everything
		// extracted into it.
		cachedFiles.add(new File(destination));
		ZipInputStream zin = new ZipInputStream(new BufferedInputStream(new FileInputStream(source)));

		try
		{
			try
			{
				byte[] buffer = new byte[8192];
				ZipEntry ze = null;

				while ((ze = zin.getNextEntry()) != null)
				{
					File file = new File(destination, ze.getName());
					String path = file.getCanonicalPath();

					// destination is built from the cache root and ends with a slash, so an entry
					// name such as ../a resolves outside it and is rejected; the SecurityException
					// becomes the IOException below.
					if (!path.startsWith(destination))
					{
						throw new SecurityException("File '" + destination + "' doesn't match a canonical path: " + file.getCanonicalPath());
					}

					// Directory entries are tracked themselves, but parent directories created by
					// mkdirs for a file without their own entry are not.
					File dir = ze.isDirectory() ? file : file.getParentFile();

					if (!dir.isDirectory() && !dir.mkdirs())
						throw new FileNotFoundException("Can't create needed dir " + dir.getAbsolutePath());

					if (ze.isDirectory())
						cachedFiles.add(dir);
					else
					{
						// Tracked before writing so a partly written file is still removed by
						// clearCache.
						cachedFiles.add(file);
						FileOutputStream fout = new FileOutputStream(file);
						int extracted = 0;

						try
						{
							int count;

							while ((count = zin.read(buffer)) != -1)
							{
								fout.write(buffer, 0, count);
								size += count;
								extracted += count;
							}
						}
						finally
						{
							fout.close();
						}

						GSLogger.debug("Extracted: " + ze.getName() + " / " + extracted);
					}
				}
			}
			catch (Exception e)
			{
				GSLogger.error("Exception while extracting zip: " + e.getMessage());
				throw new IOException(e.getMessage());
			}
		}
		finally
		{
			zin.close();
		}

		double s = Math.round((size / 1024 / 1024.0) * 100d) / 100d;
		GSLogger.debug("Unzipped size: " + s + " MB");
	}

	public String getFinalId()
	{
		return finalId;
	}

	public String getRequest()
	{
		return request;
	}

	public String getVideoId()
	{
		return videoId;
	}
	
	public boolean hasCachedVideo()
	{
		if (cacheJson == null || cacheTimestamp == null)
		{
			return false;
		}
		
		Calendar now = Calendar.getInstance();
		// Age in seconds: a response saved 90 minutes ago gives 5400, which fails a maxGsCacheTime
		// of 3600.
		long cTime = (now.getTimeInMillis() - cacheTimestamp) / 1000;
		
		if (cTime > AdsSettings.maxGsCacheTime)
		{
			return false;
		}		
		
		try
		{
			// Ids are taken from cacheJson itself, so the check does not depend on fields set by
			// earlier calls; the unzipped end-card folder is not checked.
			JSONObject json = new JSONObject(cacheJson);			
			String finalId = json.getString("final_id");			
			String videoId = json.getString("video_id");
	
			String root = getCacheRoot();			
			String finalPath = root + "/" + finalId + ".zip";
			String videoPath = root + "/" + videoId + ".mp4";
	
			File finalFile = new File(finalPath);
			File videoFile = new File(videoPath);
			
			if (finalFile.exists() && videoFile.exists())
			{
				GSLogger.debug("Using GI cache");
				return true;
			}
		}
		catch (Exception e)
		{
			GSLogger.debug("Cache broken, cant parse json: " + e.getMessage());
		}
		
		return false;
	}
	
	public void readCache()
	{		
		// With trafficFlagI set nothing is loaded and the in-memory response and timestamp stay as
		// they were.
		if (SettingsCache.trafficFlagI)
		{
			return;
		}
		
		try
		{
			File sourceFile = new File(getCacheRoot(), "gsadscache_data1.txt");
			BufferedReader reader = new BufferedReader(new FileReader(sourceFile));
			String data = "";
	
			while (true)
			{
				String s = reader.readLine();
	
				if (s == null)
					break;
	
				// Lines are joined without line breaks.
				data += s;
			}
			
			GSLogger.debug("Readed cache data: " + data);
			reader.close();
			
			// cacheJson is replaced before the timestamp file is read, so if that read or parse
			// fails the new JSON pairs with the old timestamp.
			cacheJson = data;
						
			sourceFile = new File(getCacheRoot(), "gsadscache_data2.txt");
			reader = new BufferedReader(new FileReader(sourceFile));
			data = "";
	
			while (true)
			{
				String s = reader.readLine();
	
				if (s == null)
					break;
	
				data += s;
			}
			reader.close();
			
			cacheTimestamp = Long.parseLong(data);
			GSLogger.debug("Readed cache ts: " + cacheTimestamp);
		}
		catch (Exception e)
		{
			GSLogger.debug("Failed to read cache list: " + e.getMessage());
		}
	}	
	
	public void readFileList()
	{
		try
		{
			File sourceFile = new File(getCacheRoot(), "gsadscache.txt");
			BufferedReader reader = new BufferedReader(new FileReader(sourceFile));

			while (true)
			{
				String s = reader.readLine();

				if (s == null)
					break;

				// Each line is one absolute path as written by writeFileList.
				cachedFiles.add(new File(s));
			}

			GSLogger.debug("Readed cache file: " + cachedFiles.size());
			reader.close();
		}
		catch (Exception e)
		{
			GSLogger.debug("Failed to read cache list: " + e.getMessage());
		}
	}
	
	public void writeCacheData()
	{
		try
		{
			File file = new File(getCacheRoot(), "gsadscache_data1.txt");
			// Both files are overwritten, not appended to.
			PrintWriter writer = new PrintWriter(new FileOutputStream(file, false));
			writer.print(cacheJson);
			GSLogger.debug("Written cache data: " + cacheJson.length());
			writer.close();
			
			file = new File(getCacheRoot(), "gsadscache_data2.txt");
			writer = new PrintWriter(new FileOutputStream(file, false));
			writer.print(cacheTimestamp);
			GSLogger.debug("Written cache ts: " + cacheTimestamp);
			writer.close();
		}
		catch (Exception e)
		{
			GSLogger.debug("Failed to write cache data: " + e.getMessage());
		}
	}
	
	public void writeFileList()
	{
		try
		{
			File file = new File(getCacheRoot(), "gsadscache.txt");
			PrintWriter writer = new PrintWriter(new FileOutputStream(file, false));

			for (File f : cachedFiles)
			{
				// One absolute path per line, the format readFileList reads back.
				writer.println(f.getAbsolutePath());
			}

			GSLogger.debug("Written cache file: " + cachedFiles.size());
			writer.close();
		}
		catch (Exception e)
		{
			GSLogger.debug("Failed to write cache list: " + e.getMessage());
		}
	}
}
