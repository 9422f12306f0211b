/*
 * Wraps one file download in the Android system DownloadManager: the file is fetched into a
 * temporary file in a download folder, then moved to its final path and reported to registered
 * TaskListeners. The constructor tries to adopt a matching download already known to the system,
 * then start() picks one of four paths: fail if the destination exists, wait on a running
 * download, finish an already completed one, or enqueue a new request. Completion reaches the
 * object through a broadcast receiver, which checks the download ID and then hands over to the
 * move step. A static list of instances and a pause listener remove the private download folder
 * once that list is empty.
 */
package download;

import android.annotation.TargetApi;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.elravo.tribez3gp.AppStorage;
import com.elravo.tribez3gp.Env;
import com.elravo.tribez3gp.Log2;
import com.elravo.tribez3gp.TheTribezActivity;
import com.elravo.tribez3gp.TheTribezActivityListener;
import com.elravo.tribez3gp.TheTribezApplication;
import com.elravo.tribez3gp.WeakListenerList;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.apache.commons.io.FileUtils;

@SuppressWarnings("deprecation")
class DownloadTask
{
  /**
   * ID of the system download this task follows; -1 until one is adopted in the constructor or
   * enqueued in start(). It is volatile because start() writes it and the broadcast receiver reads
   * it.
   */
  private volatile long downloadId = -1;
  private final String filePath;
  private final String url;
  private final int requestId;
  /**
   * A copy-on-write set, so a listener may be added while callbacks iterate over the set.
   */
  private final Set<TaskListener> listeners = new CopyOnWriteArraySet<TaskListener>();
  /**
   * Weak references to every constructed task; the pause listener only deletes the download folder
   * when this list is empty.
   */
  private static WeakListenerList<DownloadTask> instances = new WeakListenerList<DownloadTask>();
  
  /**
   * Handles the system's download-complete broadcast, which is sent for every download, so it
   * first checks that the ID matches this task.
   */
  private final BroadcastReceiver receiver = new BroadcastReceiver()
  {
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    @Override
    public void onReceive(Context context, Intent intent)
    {
      long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
      if(downloadId != DownloadTask.this.downloadId)
        return;
      // Unregisters at once so a later broadcast cannot run the move or the failure callbacks a
      // second time.
      context.unregisterReceiver(receiver);
      
      Cursor cursor = queryCursor();
      // If the download row can't be read, the method returns without calling any listener.
      if(cursor == null)
        return;
      
      final int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
      if(status != DownloadManager.STATUS_SUCCESSFUL)
      {
        int reason = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON));
        Env.error("Download failed! Reason: " + reason + ", Temp file path: " + getTempFile().getAbsolutePath());
        // The partial temp file is deleted so a retry in start() begins from an empty file.
        getTempFile().delete();
        for(TaskListener listener : listeners)
          listener.onFailed(DownloadTask.this);
      } else {
        moveToDestination();
      }
      
      cursor.close();
    }
  };
  
  /**
   * Adopts a matching system download, if there is one, instead of starting a new one. If nothing
   * matches, downloadId stays -1 and start() enqueues a new request.
   */
  public DownloadTask(int requestId, String url, String filePath)
  {
    instances.addListener(new WeakReference<DownloadTask>(this));
    
    this.requestId = requestId;
    this.url = url;
    this.filePath = filePath;

    File parentFolder = getTempFile().getParentFile();
    // With no temp folder on disk there can be no temp file, so the system's download list is not
    // scanned.
    if(!parentFolder.exists())
    {
      log("Parent folder doesn't exist, will definitely have to download file");
      return;
    }
    
    log("Parent folder of file exists!");

    DownloadManager downloadManager = (DownloadManager) TheTribezApplication.getInstance().getSystemService(Context.DOWNLOAD_SERVICE);
    DownloadManager.Query query = new DownloadManager.Query();
    Cursor cursor = downloadManager.query(query);
    // Scans every download the system knows and matches on local path, because this object doesn't
    // know an ID yet.
    while(cursor.moveToNext())
    {
      String fileUriString = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
      if(fileUriString == null)
        continue;
      Uri fileUri = Uri.parse(fileUriString);
      if(fileUri == null)
        continue;
      String downloadPath = fileUri.getPath();
      // Compares against the temp file path, not the destination, since downloads are always
      // written to the temp file first.
      if(!getTempFile().getPath().equals(downloadPath))
        continue;
      
      log("Found file's path among downloads!");
      int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
      if(status == DownloadManager.STATUS_PENDING)
      {
        log("Status of found file is pending - will acquire its ID and wait for download to complete");
        downloadId = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID));
      }
      else
      {
        // Apart from pending, a status is only adopted while the temp file is still on disk; a
        // failed status, or a missing file, leaves downloadId at -1 so start() downloads again.
        if(getTempFile().exists())
        {
          if
          (
            status == DownloadManager.STATUS_RUNNING   ||
            status == DownloadManager.STATUS_PAUSED    ||
            status == DownloadManager.STATUS_SUCCESSFUL
            )
          {
            log("Status of found file is running/paused/successful and file exists - will acquire its ID and wait for download to complete");
            downloadId = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID));
          }
        }
        else
        {
          log("File's parent folder exists, but file is not there and is not pending. That's weird. Have to download it.");
        }
      }
      // Stops at the first entry whose path matches, whether or not its ID was adopted.
      break;
    }
    cursor.close();
  }

  public void addListener(TaskListener listener)
  {
    if(listener != null)
      listeners.add(listener);
  }

  /**
   * Moves the finished temp file to getFilePath() and calls each listener exactly once with the
   * outcome. If the move throws, the cause is logged and a copy is tried instead; success is
   * reported even when the temp source can't be deleted afterwards.
   */
  @TargetApi(Build.VERSION_CODES.GINGERBREAD)
  private void moveToDestination()
  {
    File src = getTempFile();
    File dest = new File(getFilePath());
    String errorMsgPrefix = "Couldn't move downloaded(" + src.getAbsolutePath() + ") file to destination " + dest.getAbsolutePath() + "!";
    boolean moved = false;
    try
    {
      FileUtils.moveFile(src, dest);
      moved = true;
    }
    catch(IOException e)
    {
      // These checks only pick the log message; each case still falls through to the copy attempt
      // below.
      if(!dest.canWrite())
        Env.error(errorMsgPrefix + " Can't write to destination!", e);
      else if(!src.canWrite())
        Env.error(errorMsgPrefix + " Can't write to source!", e);
      else if(dest.exists())
        Env.error(errorMsgPrefix + " Destination already exists!", e);
      else
        Env.error(errorMsgPrefix + " Reason is unknown", e);
    }
    if(moved)
    {
      for(TaskListener l : listeners)
        l.onSucceeded(DownloadTask.this);
    }
    else
    {
      try
      {
        FileUtils.copyFile(src, dest);
      }
      catch(IOException e)
      {
        Env.error(errorMsgPrefix + " Couldn't COPY file to destination!!! Game start WILL FAIL!!!", e);
        for(TaskListener l : listeners)
          l.onFailed(DownloadTask.this);
        return;
      }
      // at least we copied it
      if(!src.delete())
        Env.error("Successfully copied file but couldn't remove the source (" + src.getAbsolutePath() + ")");
      for(TaskListener l : listeners)
        l.onSucceeded(DownloadTask.this);
    }
  }
  /**
   * Builds the request that writes to the temp file over Wi-Fi or mobile networks and is kept out
   * of the Downloads UI. notifVisibility lets start() try a hidden notification first and a
   * visible one second.
   */
  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  private DownloadManager.Request buildRequest(int notifVisibility)
  {
    DownloadManager.Request r = new DownloadManager.Request(Uri.parse(url));
    r.setDestinationUri(Uri.fromFile(getTempFile()));
    r.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
      r.setAllowedOverMetered(true);
    r.setVisibleInDownloadsUi(false);
    r.setNotificationVisibility(notifVisibility);
    return r;
  }
  
  /**
   * Returns a cursor already on the row for downloadId, or null if the service, the cursor or the
   * row is missing. Callers must close a non-null cursor.
   */
  private Cursor queryCursor()
  {
    DownloadManager downloadManager = (DownloadManager) TheTribezApplication.getInstance().getSystemService(Context.DOWNLOAD_SERVICE);
    if(downloadManager == null)
    {
      Env.error("returned DownloadManager is null! How is that possible? Downloading just WILL NOT WORK!");
      return null;
    }
    
    DownloadManager.Query query = new DownloadManager.Query();
    query.setFilterById(downloadId);
    Cursor cursor = downloadManager.query(query);
    if(cursor == null)
    {
      Env.error("Cursor is null for some reason!");
      return null;
    }
    if(!cursor.moveToFirst())
    {
      cursor.close();
      return null;
    }

    return cursor;
  }

  /**
   * Uses storage dir/CppDownload when the storage dir is outside the internal files dir. Otherwise
   * it uses a folder named after the package inside the public Downloads folder, and Downloads
   * itself if that folder can't be created or written. The check compares path strings as
   * prefixes.
   */
  public static File getDownloadDir()
  {
    File storageDir = AppStorage.resolveStorageDir();
    File filesDir = TheTribezApplication.getInstance().getFilesDir();
    if(!storageDir.getAbsolutePath().startsWith(filesDir.getAbsolutePath()))
      return new File(storageDir, "CppDownload");

    // storage dir lies inside the internal files dir, so the public downloads folder is used instead
    Env.warn("Environment.DIRECTORY_DOWNLOADS is used");
    File dir = getPublicDownloadsDir();
    File appDir = new File(dir, TheTribezApplication.getInstance().getPackageName());
    boolean gotAppDir = appDir.exists();
    if(!gotAppDir)
    {
      try
      {
        FileUtils.forceMkdir(appDir);
        gotAppDir = true;
      }
      catch(IOException e)
      {
        Env.warn("Couldn't create Environment.DIRECTORY_DOWNLOADS subfolder! Msg: " + e.getMessage());
      }
    }
    if(!gotAppDir || !appDir.canWrite())
    {
      Env.warn("Can't write to Environment.DIRECTORY_DOWNLOADS subfolder!");
    }
    else
      return appDir;
    if(!dir.canWrite())
      Env.error("Can't write to Environment.DIRECTORY_DOWNLOADS folder! Downloading WILL FAIL!");
    return dir;
  }

  @TargetApi(Build.VERSION_CODES.FROYO)
  private static File getPublicDownloadsDir()
  {
    return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
  }

  /**
   * The temp name is the destination's file name plus the URL's hashCode. For example,
   * "/x/pack.zip" becomes "pack.zip" followed by the hash digits, and a negative hash adds a minus
   * sign. Different URLs for the same file name therefore don't share a temp file.
   */
  private File getTempFile()
  {
    File dstFile = new File(getFilePath());
    return new File(getDownloadDir(), dstFile.getName() + getUrl().hashCode());
  }
  
  private static final TheTribezActivityListener pauseListener = new TheTribezActivityListener()
  {
    @Override
    public void onTheTribezActivityPause(TheTribezActivity activity)
    {
      // The folder is never deleted while tasks remain in the list. It is also kept when it is the
      // public Downloads folder, because that folder holds files that are not the app's.
      if(!instances.isEmpty() || getDownloadDir().equals(getPublicDownloadsDir()))
        return;
      AppStorage.deleteRecursive(getDownloadDir());
    }
  };
  
  public static void register()
  {
    TheTribezActivity.addLifecycleListener(pauseListener);
  }
  
  /**
   * True only if the system reports success and the temp file is still on disk, so start() never
   * tries to move a temp file that no longer exists.
   */
  @TargetApi(Build.VERSION_CODES.GINGERBREAD)
  private boolean isDownloaded()
  {
    Cursor cursor = queryCursor();
    if(cursor == null)
      return false;
    int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
    cursor.close();
    File file = getTempFile();
    return status == DownloadManager.STATUS_SUCCESSFUL && file.exists();
  }

  private void log(String msg)
  {
    Log2.fatal(DownloadTask.class.getSimpleName(), filePath + ": " + msg);
  }

  public int getId()
  {
    return requestId;
  }

  /**
   * Returns 0 when no download row exists, for example while downloadId is -1.
   */
  @TargetApi(Build.VERSION_CODES.GINGERBREAD)
  public int getBytesSoFar()
  {
    Cursor cursor = queryCursor();
    int result = 0;
    if(cursor != null)
    {
      result = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
      result = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
      cursor.close();
    }
    return result;
  }

  public String getFilePath()
  {
    return filePath;
  }

  public String getUrl()
  {
    return url;
  }
  
  /**
   * Pending, running and paused all count as in progress; success, failure or a missing row do
   * not.
   */
  @TargetApi(Build.VERSION_CODES.GINGERBREAD)
  public boolean isInProgress()
  {
    Cursor cursor = queryCursor();
    boolean result = false;
    if(cursor != null)
    {
      int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
      cursor.close();
      result = status == DownloadManager.STATUS_RUNNING || status == DownloadManager.STATUS_PENDING || status == DownloadManager.STATUS_PAUSED;
    }
    return result;
  }
  
  /**
   * Synchronized so concurrent calls can't both clear the temp file and enqueue.
   */
  @TargetApi(Build.VERSION_CODES.GINGERBREAD)
  public synchronized void start()
  {
    File dstFile = new File(getFilePath());
    // An existing destination is treated as a failure rather than being overwritten.
    if(dstFile.exists())
    {
      Env.error("Target file " + dstFile.getAbsolutePath() + " already exits! Can't download!");
      
      for(TaskListener l : listeners)
        l.onFailed(this);
      return;
    }
    
    // Covers a download adopted in the constructor: nothing is enqueued, and only the completion
    // receiver is registered.
    if(isInProgress())
    {
      // a download picked up in the constructor still needs its completion receiver
      TheTribezApplication.getInstance().registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
      return;
    }
    
    // A download adopted with a successful status completes at once, and no broadcast is awaited.
    if(isDownloaded())
    {
      log("startDownloading is called when file is already downloaded - we only have to notify about completion");
      moveToDestination();
    }
    else
    {
      // Any leftover temp file is removed so the system download doesn't collide with an existing
      // file at the destination URI.
      File tempFile = getTempFile();
      if(tempFile.exists())
        try
        {
          FileUtils.forceDelete(tempFile);
        }
        catch(IOException e)
        {
          Env.error("Couldn't delete existing temp file (" + tempFile.getAbsolutePath() + ")! Downloading is not possible!", e);
          for(TaskListener l : listeners)
            l.onFailed(this);
          return;
        }
      File tempFileParent = tempFile.getParentFile();
      if(!tempFileParent.exists())
      {
        try
        {
          FileUtils.forceMkdir(tempFileParent);
        }
        catch(IOException e)
        {
          Env.error("Couldn't create temp file folder (" + tempFileParent.getAbsolutePath() + ")! Downloading is not possible!", e);
          for(TaskListener l : listeners)
            l.onFailed(this);
          return;
        }
      }

      Context app = TheTribezApplication.getInstance();
      // The receiver is registered before enqueue so that even a fast completion broadcast is
      // caught.
      app.registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
      DownloadManager downloadManager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);

      boolean enqueued = false;
      try
      {
        downloadId = downloadManager.enqueue(buildRequest(DownloadManager.Request.VISIBILITY_HIDDEN));
        enqueued = true;
      }
      catch(SecurityException e)
      {
        Env.warn("Couldn't enqueue a download because of a SecurityException");
      }
      catch(Throwable e)
      {
        Env.error("Couldn't enqueue download because of an exception! 1", e);
      }
      // If the hidden-notification request throws (for example with a SecurityException), the same
      // request is retried with a visible notification.
      if(!enqueued)
      {
        try 
        {
          downloadId = downloadManager.enqueue(buildRequest(DownloadManager.Request.VISIBILITY_VISIBLE));
          enqueued = true;
        }
        catch(Throwable e)
        {
          Env.error("Couldn't enqueue download because of an exception! 2", e);
        }
      }
      
      if(enqueued)
      {
        log("Enqueued download.");
      }
      else
      {
        log("Failed to enqueue download.");
        // No download will complete, so the receiver registered above is removed before reporting
        // failure.
        app.unregisterReceiver(receiver);
        for(TaskListener l : listeners)
          l.onFailed(this);
      }
    }
  }

  /**
   * Each task calls exactly one of these per outcome path: once after a move or copy, or once when
   * an error stops start() or the download.
   */
  public static interface TaskListener
  {
    public void onFailed(DownloadTask task);
    public void onSucceeded(DownloadTask task);
  }
}
