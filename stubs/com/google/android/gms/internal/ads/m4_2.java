// Stand-in for the ads SDK's obfuscated class m4_2: holds the active session handle v, null when there is none.
package com.google.android.gms.internal.ads;

import app.media.SessionHandle;

public final class m4_2 {
    public SessionHandle v;
}
