package app.storage;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries a Parcelable in an intent extra as bytes: an alarm's PendingIntent may outlive the
 * process, and a byte array needs no class loader to read back.
 */
public class ParcelCodec {
    public static byte[] toBytes(Parcelable value) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return bytes;
    }

    /**
     * A parcel positioned at the start of the bytes, ready for the Parcelable's parcel constructor.
     */
    public static Parcel fromBytes(byte[] bytes) {
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(bytes, 0, bytes.length);
        parcel.setDataPosition(0);
        return parcel;
    }
}
