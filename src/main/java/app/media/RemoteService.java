/*
 * Fetches a ServiceResult; fetch may throw Android's RemoteException.
 */
package app.media;

import android.os.RemoteException;

public interface RemoteService {
    ServiceResult fetch() throws RemoteException;
}
