package app.support;

public interface LoadCallback
{
    // void success
    void onLoaded();

    // error happened
    void onFailed(String status);
}
