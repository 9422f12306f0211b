/*
 * Client-side Binder proxy for the install referrer service. Each request parcel starts with the
 * service's interface descriptor, is sent through the wrapped IBinder, and its reply is checked
 * for a remote exception.
 */
package app.installreferrer;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class InstallReferrerProxy implements IInterface {

    protected final Parcel newRequestParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    /**
     * Sends a blocking call (code 1, flags 0). The request is always recycled; on success the
     * caller owns the reply and must recycle it.
     */
    protected final Parcel transact(Parcel request) throws RemoteException {
        Parcel response = Parcel.obtain();
        try {
            binder.transact(0x00000001, request, response, 0);
            response.readException();
        } catch (RuntimeException e) {
            response.recycle();
            throw e;
        } finally {
            request.recycle();
        }
        return response;
    }

    private final IBinder binder;
    private final String descriptor;

    protected InstallReferrerProxy(IBinder binder) {
        this.binder = binder;
        this.descriptor = "com.google.android.finsky.externalreferrer.IGetInstallReferrerService";
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }

}
