/*
 * Bridges the native download API to DownloadTask. A single instance is installed as the native
 * DownloadManager's custom instance once the application is created, but only if the system
 * download service is available. Each DownloadImpl call creates a task and tracks it in a shared
 * list. A fixed-rate poller runs while that list is non-empty and reports bytes downloaded to
 * native code. Task callbacks remove the task, stop the poller when no tasks remain, and report a
 * DownloadResult to native code.
 */
package download;

import android.content.Context;

import com.elravo.tribez3gp.Env;
import com.elravo.tribez3gp.Log2;
import com.elravo.tribez3gp.NativeApplication;
import com.elravo.tribez3gp.TheTribezApplication;
import com.elravo.tribez3gp.TheTribezApplicationListener;
import com.elravo.tribez3gp.swig.AndroidDownloadManagerBase;
import com.elravo.tribez3gp.swig.DownloadManager;
import com.elravo.tribez3gp.swig.DownloadResult;
import com.elravo.tribez3gp.swig.EDownloadError;

import app.scheduler.TaskScheduler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TribezDownloadManager extends AndroidDownloadManagerBase implements DownloadTask.TaskListener
{
  private static final TribezDownloadManager instance = new TribezDownloadManager();
  
  private static final TheTribezApplicationListener appCreateListener = new TheTribezApplicationListener()
  {
    @Override
    public void onTheTribezApplicationCreate(TheTribezApplication application)
    {
      if(application.getSystemService(Context.DOWNLOAD_SERVICE) == null)
      {
        Env.error("Can't get Context.DOWNLOAD_SERVICE for some reason! Won't set custom DownloadManager");
      }
      else
      {
        DownloadManager.SetCustomInstance(instance);
      }
    }
  };

  /**
   * All access to tasks must be synchronized on tasks itself
   */
  private final List<DownloadTask> tasks = new ArrayList<DownloadTask>();
  
  /**
   * Must run before the application is created so the create listener fires. It also registers the
   * pause listener that cleans up the download folder.
   */
  public static void init()
  {
    DownloadTask.register();
    TheTribezApplication.addModuleListener(appCreateListener);
  }

  @Override
  public void DownloadImpl(int requestId, String url, String filePath)
  {
    log("DownloadImpl called");
    DownloadTask task = new DownloadTask(requestId, url, filePath);
    task.addListener(this);
    // The poller is scheduled only when the list goes from empty to one task, so it runs once no
    // matter how many tasks are added.
    synchronized (tasks)
    {
      tasks.add(task);
      if(tasks.size() == 1)
        TaskScheduler.scheduleAtFixedRate(progressPoller, 500L);
    }
    // The task is listed before start() runs, so a failure callback fired inside start() can find
    // and remove it.
    task.start();
  }
  

  /**
   * Runs with a period of 500L. It reads progress on the activity thread while holding the lock on
   * tasks, then passes a snapshot map to the native queue, so native code never touches the task
   * list.
   */
  private final Runnable progressPoller = new Runnable()
  {
    @Override
    public void run()
    {
      TheTribezApplication.getInstance().postToActivity
      (
        new Runnable()
        {
          @Override
          public void run()
          {
            synchronized (tasks)
            {
              // The snapshot is keyed by request ID, so two tasks sharing an ID produce only one
              // progress entry.
              final Map<Integer, Integer> progress = new HashMap<Integer, Integer>();
              for(final DownloadTask task : tasks)
                progress.put(task.getId(), task.getBytesSoFar());
              NativeApplication.queueRunnable
              (
                new Runnable()
                {
                  @Override
                  public void run()
                  {
                    for(Map.Entry<Integer, Integer> p : progress.entrySet())
                      OnProgressed(p.getKey(), p.getValue());
                  }
                }
              );
            }
          }
        }
      );
    }
  };
  
  private static void log(String msg)
  {
    Log2.fatal(TribezDownloadManager.class.getSimpleName(), msg);
  }

  @Override
  public void onFailed(DownloadTask task)
  {
    log("onFailed called");
    
    synchronized (tasks)
    {
      tasks.remove(task);
      // Cancelling once the list is empty pairs with the scheduling in DownloadImpl, so the next
      // download schedules the poller again.
      if(tasks.isEmpty())
        TaskScheduler.cancelTask(progressPoller);
    }

    DownloadResult res = new DownloadResult();
    res.setFilePath(task.getFilePath());
    res.setUrl(task.getUrl());
    // Only failures set an error; a successful result leaves the error field at its default value.
    res.setError(EDownloadError.Error);
    OnDownloadComplete(task.getId(), res);
  }

  @Override
  public void onSucceeded(DownloadTask task)
  {
    log("onSucceeded called");
    
    synchronized (tasks)
    {
      tasks.remove(task);
      if(tasks.isEmpty())
        TaskScheduler.cancelTask(progressPoller);
    }
    
    DownloadResult res = new DownloadResult();
    res.setFilePath(task.getFilePath());
    res.setUrl(task.getUrl());
    
    OnDownloadComplete(task.getId(), res);
  }
}
