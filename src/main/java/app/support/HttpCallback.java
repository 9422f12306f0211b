package app.support;

public interface HttpCallback
{
    // response received
    void onSuccess(String data);

    // response failed
    void onError(String status);
}
