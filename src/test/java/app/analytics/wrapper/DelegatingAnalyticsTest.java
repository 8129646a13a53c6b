/*
 * Checks that DelegatingAnalytics passes each u4_2 method to its delegate unchanged and returns
 * the delegate's answer. The delegate is a reflective proxy that logs every call and returns a
 * fixed value chosen by return type. A second test checks that a null delegate is refused when the
 * wrapper is constructed.
 */
package app.analytics.wrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.os.Bundle;

import e5.u4_2;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DelegatingAnalyticsTest {
    @Test
    public void forwardsEveryCall() throws Exception {
        List<String> calls = new ArrayList<>();
        Bundle bundle = new Bundle();
        // The proxy returns 7L, 3, null, the method name, a one-bundle list or a one-entry map
        // depending on the return type, so each method's result can be checked.
        u4_2 delegate = (u4_2) Proxy.newProxyInstance(u4_2.class.getClassLoader(), new Class[] {u4_2.class},
                (proxy, method, args) -> {
                    calls.add(method.getName() + Arrays.toString(args));
                    Class<?> type = method.getReturnType();
                    return type == long.class ? 7L : type == int.class ? 3 : type == void.class ? null
                            : type == String.class ? method.getName() : type == List.class ? List.of(bundle)
                            : java.util.Map.of("k", method.getName());
                });
        DelegatingAnalytics analytics = new DelegatingAnalytics(delegate);
        for (Method method : u4_2.class.getMethods()) {
            // Arguments are chosen by parameter type: true for boolean, the shared bundle for
            // Bundle, and s0, s1 and so on for every other type.
            Object[] args = new Object[method.getParameterCount()];
            for (int i = 0; i < args.length; i++) {
                Class<?> type = method.getParameterTypes()[i];
                args[i] = type == boolean.class ? true : type == Bundle.class ? bundle : "s" + i;
            }
            calls.clear();
            Object result = analytics.getClass().getMethod(method.getName(), method.getParameterTypes())
                    .invoke(analytics, args);
            // A proxy handler receives null rather than an empty array for a method with no
            // arguments, so the expected log entry matches that.
            assertEquals(List.of(method.getName() + Arrays.toString(args.length == 0 ? null : args)), calls);
            // Calling the proxy again gives the same fixed value, which the wrapper must have
            // returned.
            assertEquals(method.invoke(delegate, args), result);
        }
        // Fixing the count at 13 makes the test fail if the interface gains or loses methods, so
        // that every method stays covered.
        assertEquals(13, u4_2.class.getMethods().length);
    }

    @Test
    public void rejectsNullDelegate() {
        assertEquals("null reference",
                assertThrows(NullPointerException.class, () -> new DelegatingAnalytics(null)).getMessage());
    }
}
