package app.support;

public class BackgroundTask
{
    public BackgroundTask(Runnable runnable) {

        // just start a thread
        new Thread(runnable).start();
    }
}
