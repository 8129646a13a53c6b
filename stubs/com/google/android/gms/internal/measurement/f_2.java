// Stand-in for the measurement SDK's obfuscated class f_2, whose static field f is read to have the class initialized.
package com.google.android.gms.internal.measurement;

public final class f_2 {
    public static final Object f = new Object();
}
