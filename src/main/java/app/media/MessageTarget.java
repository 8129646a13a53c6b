/*
 * Sends a String message; send may throw Android's RemoteException.
 */
package app.media;

import android.os.RemoteException;

public interface MessageTarget {
    void send(String message) throws RemoteException;
}
