package app.media;

import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.util.zzbb;

/** The remote client a service answers with a file descriptor or an error. */
public interface ServiceClient {
    void onFileDescriptor(ParcelFileDescriptor descriptor) throws RemoteException;

    void onError(zzbb error) throws RemoteException;
}
