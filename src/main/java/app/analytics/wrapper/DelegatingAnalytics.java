/*
 * Wraps another u4_2 and forwards each overridden call to it, passing arguments through unchanged
 * and returning the delegate's result as is. The wrapper holds no state beyond the delegate, so
 * what each call does comes from the wrapped instance.
 */
package app.analytics.wrapper;

import android.os.Bundle;

import e5.u4_2;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class DelegatingAnalytics extends AnalyticsBase {
    /**
     * Set once in the constructor and public, so callers can also reach the wrapped instance
     * directly.
     */
    public final u4_2 delegate;

    public DelegatingAnalytics(u4_2 delegate) {
        // Fails fast with a NullPointerException carrying the message "null reference" instead of
        // failing on the first forwarded call.
        Objects.requireNonNull(delegate, "null reference");
        this.delegate = delegate;
    }

    @Override
    public final long a() {
        return delegate.a();
    }

    @Override
    public final String f() {
        return delegate.f();
    }

    @Override
    public final int g(String str) {
        return delegate.g(str);
    }

    @Override
    public final String h() {
        return delegate.h();
    }

    @Override
    public final void i(String str) {
        delegate.i(str);
    }

    @Override
    public final String j() {
        return delegate.j();
    }

    @Override
    public final String k() {
        return delegate.k();
    }

    @Override
    public final void l(String str, String str2, Bundle bundle) {
        delegate.l(str, str2, bundle);
    }

    @Override
    public final List<Bundle> m(String str, String str2) {
        return delegate.m(str, str2);
    }

    @Override
    public final Map<String, Object> n(String str, String str2, boolean z) {
        return delegate.n(str, str2, z);
    }

    @Override
    public final void o(String str) {
        delegate.o(str);
    }

    @Override
    public final void p(Bundle bundle) {
        delegate.p(bundle);
    }

    @Override
    public final void q(String str, String str2, Bundle bundle) {
        delegate.q(str, str2, bundle);
    }
}
