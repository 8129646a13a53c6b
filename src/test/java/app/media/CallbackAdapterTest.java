/*
 * Exercises CallbackAdapter, which is built around many kinds of target object and turns each
 * callback into a call on that target. The tests cover pausing and resuming a timer, posting
 * responses and errors onto a Handler, routing accept, onError, onRejected and dispatch to each
 * kind of target, and logging or wrapping RemoteException. They also cover loading ad signals
 * through SignalLoader with a timeout and fallbacks. The calls list collects what every fake
 * observed, and the executor and scheduler back both the timer and the signal loading.
 */
package app.media;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.util.zzbb;
import com.google.android.gms.internal.ads.f2_2;
import com.google.android.gms.internal.ads.m4_2;
import com.google.android.gms.internal.ads.u4_2;
import com.google.android.gms.internal.ads.zzcay;
import com.google.android.gms.internal.ads.zzcca;

import java.util.*;
import java.util.concurrent.*;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CallbackAdapterTest {
    /**
     * JUnit creates a new test instance for each test method, so this list starts empty in every
     * test and only records that test's calls, in order.
     */
    private final List<Object> calls = new ArrayList<>();
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

    /** A client that records its calls, or throws RemoteException with what it would record. */
    private ServiceClient client(boolean fail) {
        return new ServiceClient() {
            @Override
            public void onFileDescriptor(ParcelFileDescriptor descriptor) throws RemoteException {
                record("fd");
            }

            @Override
            public void onError(zzbb error) throws RemoteException {
                // An error is recorded as its message and code separated by a space, for example
                // boom 0.
                record(error.message + " " + error.code);
            }

            private void record(String call) throws RemoteException {
                if (fail) {
                    throw new RemoteException(call);
                }
                calls.add(call);
            }
        };
    }

    @Test
    public void pauseKeepsTimeLeftAndResumeReschedules() {
        // A one-element array lets the test move the clock forward, because a lambda can only
        // capture an effectively final local variable.
        long[] now = {0};
        // The timer is built with the fake clock, the shared scheduler and a task that does
        // nothing.
        f2_2 timer = new f2_2(() -> now[0], scheduler, () -> { });
        CallbackAdapter session = new CallbackAdapter(new SessionHolder(timer));
        timer.X(1000);
        now[0] = 400;
        session.onPause();
        assertTrue(timer.v && timer.w.isCancelled());
        // X(1000) was called at time 0 and the pause came at 400, so u must read 1000 − 400 = 600.
        assertEquals(600, timer.u);
        now[0] = 5000;
        session.onResume();
        // Resuming at 5000 must give t = 5000 + 600 = 5600.
        assertEquals(5600, timer.t);
        assertFalse(timer.v || timer.w.isCancelled());

        f2_2 idle = new f2_2(() -> 0, scheduler, () -> { });
        new CallbackAdapter(new SessionHolder(idle)).onPause();
        // A timer that never received X still accepts onPause, and its u must then read -1.
        assertEquals(-1, idle.u);
    }

    @Test
    public void deliversOnHandlerAndReportsFailure() {
        Request<String> request = new Request<String>() {
            @Override
            public void deliverResponse(String result) {
                calls.add(responseDelivered + " " + result);
            }

            @Override
            public void deliverError(VolleyError error) {
                calls.add(error);
            }
        };
        // Posts go to the main looper, so nothing runs until that looper is idled.
        CallbackAdapter delivery = new CallbackAdapter(new Handler(Looper.getMainLooper()));
        VolleyError error = new VolleyError();
        delivery.postResponse(request, new ErrorWrapper("ok"), () -> calls.add("ran"));
        delivery.postError(request, error);
        assertTrue(calls.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        // The response is delivered before the extra runnable runs, and responseDelivered is
        // already true inside deliverResponse, which gives true ok.
        assertEquals(List.of("true ok", "ran", error), calls);
        assertEquals(List.of("post-response", "post-error"), request.markers);

        Exception interrupted = new InterruptedException();
        // onFailure with an InterruptedException must set the thread's interrupt flag again and
        // report 2025, -1 and the exception.
        new CallbackAdapter(new ReportHolder((event, value, exc) -> calls.add(event + " " + value + " " + exc))).onFailure(interrupted);
        // Thread.interrupted() reads the flag and also clears it, so the flag does not leak into
        // later tests.
        assertTrue(Thread.interrupted());
        // The entry is at index 3 because the three deliveries above are already in calls.
        assertEquals("2025 -1 " + interrupted, calls.get(3));
    }

    @Test
    public void eachKindReachesItsTarget() {
        // accept(null) on a TaskOwner must yield true and onError must yield false; these are the
        // first two expected entries.
        CallbackAdapter task = new CallbackAdapter(new TaskOwner(calls::add));
        task.accept(null);
        task.onError(new Exception());
        ResultPayload payload = new ResultPayload();
        new CallbackAdapter(new PayloadForwarder(calls::add)).accept(payload);
        // For a client, accept becomes onFileDescriptor (fd). An exception's message goes to
        // onError with code 0, and an exception without a message becomes Internal error: followed
        // by its toString.
        CallbackAdapter client = new CallbackAdapter(client(false));
        client.accept(null);
        client.onError(new Exception("boom"));
        client.onError(new IllegalStateException());
        m4_2 session = new m4_2();
        SessionHandle handle = () -> calls.add("active");
        CallbackAdapter sessionOwner = new CallbackAdapter(session);
        // accept must both keep the handle in session.v and run it once, which adds active to
        // calls.
        sessionOwner.accept(handle);
        assertSame(handle, session.v);
        sessionOwner.onRejected();
        assertNull(session.v);
        JsEngineHolder engine = new JsEngineHolder(new Object());
        new CallbackAdapter(engine).onRejected();
        assertNull(engine.engine);
        u4_2 pending = new u4_2();
        new CallbackAdapter(pending).onRejected();
        assertEquals(1, pending.e);
        Context context = RuntimeEnvironment.getApplication();
        zzcay info = new zzcay();
        zzcca config = new zzcca();
        // Each cast picks the listener interface the lambda implements; each listener must receive
        // the object the adapter was built around.
        new CallbackAdapter(context).dispatch((ContextReceiver) calls::add);
        new CallbackAdapter(info).dispatch((AdInfoListener) calls::add);
        new CallbackAdapter(config).dispatch((AdConfigListener) calls::add);
        AdHolder ad = new AdHolder() {
            @Override
            public void update(Object state) {
                calls.add(state);
            }
        };
        ad.state = "shown";
        // Becoming visible must pass the holder's current state, shown, to update.
        new CallbackAdapter(ad).onVisibilityChanged(true);
        assertEquals(List.of(true, false, payload, "fd", "boom 0", "Internal error: java.lang.IllegalStateException 0",
                "active", context, info, config, "shown"), calls);
        RenderHost host = new RenderHost();
        host.localState = "local";
        assertEquals("local", new CallbackAdapter(host).getLocalState());
        ConfigSource source = new ConfigSource();
        ListenerRegistry registry = new ListenerRegistry();
        // applyTo must register the source itself as the registry's only listener.
        new CallbackAdapter(source).applyTo(registry);
        assertEquals(List.of(source), registry.listeners);
    }

    @Test
    public void remoteExceptionsAreLoggedOrWrapped() throws ServiceException {
        // A RemoteException from forward is logged under the Ads tag instead of being thrown, and
        // so is one from a failing client's onFileDescriptor; the logged messages are checked in
        // order.
        new CallbackAdapter((MessageTarget) message -> {
            throw new RemoteException(message);
        }).forward("lost");
        new CallbackAdapter(client(true)).accept(null);
        assertEquals(List.of("lost", "fd"), ShadowLog.getLogsForTag("Ads").stream()
                .map(log -> log.throwable.getMessage()).collect(Collectors.toList()));

        ServiceResult result = new ServiceResult();
        // getResult returns the binding's result as it is, and wraps a RemoteException in
        // ServiceException with that exception as the cause.
        assertSame(result, new CallbackAdapter(new ServiceBinding(() -> result)).getResult());
        RemoteException cause = new RemoteException();
        assertSame(cause, assertThrows(ServiceException.class, () -> new CallbackAdapter(new ServiceBinding(() -> {
            throw cause;
        })).getResult()).getCause());
    }

    /** An adapter that waits sleepMs, then signals its extras' "v", failing when it has no extras. */
    private static SignalAdapter adapter(String name, long sleepMs) {
        return new SignalAdapter(name) {
            @Override
            public Object collect(Bundle extras) throws Exception {
                // A sleep of 10000 for slow outlasts the SIGNAL_TIMEOUT of 1000 set in the test.
                Thread.sleep(sleepMs);
                // An adapter with no extras gets null here, so getString throws; that is why bad
                // always ends up as null.
                return extras.getString("v");
            }
        };
    }

    /** The signals loaded for adUnitId and slotKey, sorted by key; only adapter "ok" has extras. */
    private String signals(SignalRegistry registry, String adUnitId, String slotKey) throws Exception {
        Bundle extras = new Bundle();
        extras.putBundle("ok", new Bundle());
        extras.getBundle("ok").putString("v", "sig");
        SignalLoader loader = new SignalLoader(registry, adUnitId,
                new SignalLoader.Params(slotKey, new SignalLoader.RequestParcel(extras)), executor, scheduler);
        // Each signal is a Map.Entry, and the TreeMap sorts them by key, so the string does not
        // depend on the order in which adapters finish.
        Map<Object, Object> signals = new TreeMap<>();
        // get waits at most 5 seconds, longer than the 1000 timeout, so a loader that fails to cut
        // off slow adapters fails the test rather than hanging it.
        for (Object signal : (List<?>) new CallbackAdapter(loader).loadAdSignals().get(5, TimeUnit.SECONDS)) {
            signals.put(((Map.Entry<?, ?>) signal).getKey(), ((Map.Entry<?, ?>) signal).getValue());
        }
        return signals.toString();
    }

    @Test
    public void loadsSignalsWithFallbacks() throws Exception {
        FlagRegistry.INSTANCE.values.put(Flags.SIGNAL_TIMEOUT, 1000L);
        // The mapper sends every lookup to the key mapped, whose entries are used when the
        // requested slot has none.
        SignalRegistry registry = new SignalRegistry((slotKey, adUnitId) -> "mapped");
        // Entries that share a key merge into one list in their original order, so a becomes [1,
        // 3].
        registry.entries.put("unit", Map.of(
                "slot", List.of(new SignalEntry("a", 1), new SignalEntry("b", 2), new SignalEntry("a", 3)),
                "mapped", List.of(new SignalEntry("c", 4))));
        registry.adapters.put("ok", adapter("ok", 0));
        registry.adapters.put("bad", adapter("bad", 0));
        registry.adapters.put("slow", adapter("slow", 10000));
        // Slot slot lists its own entries, slot other falls back to mapped and gives c=[4], and an
        // ad unit with no entries contributes only the adapters. In all three cases bad and slow
        // come back as null.
        assertEquals("{a=[1, 3], b=[2], bad=null, ok=sig, slow=null}", signals(registry, "unit", "slot"));
        assertEquals("{bad=null, c=[4], ok=sig, slow=null}", signals(registry, "unit", "other"));
        assertEquals("{bad=null, ok=sig, slow=null}", signals(registry, "", "slot"));
    }
}
