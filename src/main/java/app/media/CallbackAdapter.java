/*
 * Wraps one target object and an int kind tag so a single class can serve as many different
 * callback interfaces; each method casts target to the type it needs and forwards to it, and
 * methods shared by several kinds switch on kind. Each constructor fixes both fields, so calling a
 * method whose cast does not match the target given at construction throws ClassCastException. Two
 * methods do real work: parseId3Metadata peeks the ID3 tags at the current position of an
 * extractor input and decodes the first readable one, and loadAdSignals starts one time-limited
 * future per signal key and per adapter and combines them.
 */
package app.media;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import callbacks.LifecycleListener;
import com.google.android.gms.ads.internal.util.zzbb;
import com.google.android.gms.internal.ads.a7_2;
import com.google.android.gms.internal.ads.a9_2;
import com.google.android.gms.internal.ads.c8_2;
import com.google.android.gms.internal.ads.e5_2;
import com.google.android.gms.internal.ads.f2_2;
import com.google.android.gms.internal.ads.l3_2;
import com.google.android.gms.internal.ads.m6_2;
import com.google.android.gms.internal.ads.u4_2;
import com.google.android.gms.internal.ads.zzaav;
import com.google.android.gms.internal.ads.zzabx;
import com.google.android.gms.internal.ads.zzbcr;
import com.google.android.gms.internal.ads.zzcay;
import com.google.android.gms.internal.ads.zzcca;
import diagnostics.AdLog;
import logs.WarnLog;
import media.ParsableByteArray;
import messaging.MessageSink;
import results.ResultSupplier;
import signals.ResultCombiner;
import state.StateSupplier;
import strings.StringConcat;

import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class CallbackAdapter implements ResultListener, LifecycleListener, ListenerEvent, StateSupplier, VisibilityListener, FailureHandler, ResultSupplier, MetadataPeeker, RegistryAction, AsyncSupplier, ResponseDelivery, MessageSink, Rejectable {
    /**
     * Chosen by the constructor; dispatch, accept, onRejected and onError switch on it, so it must
     * agree with the type stored in target.
     */
    public final int kind;
    /**
     * Never reassigned after construction; every method casts it, so its runtime type decides
     * which methods may be called.
     */
    public final Object target;

    /**
     * Any kind other than 7 gets a 10-byte scratch buffer, the size of the ID3 tag header that
     * parseId3Metadata peeks into; kind 7 gets a WeakHashMap instead.
     */
    public CallbackAdapter(int kind) {
        this.kind = kind;
        if(kind != 7) {
            this.target = new ParsableByteArray(10, 1);
        } else {
            this.target = new WeakHashMap();
        }
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
        // Works only with the kind-8 constructor; it re-applies the holder's current state and
        // ignores the visible argument.
        AdHolder holder = (AdHolder) this.target;
        holder.update(holder.state);
    }

    @Override
    public final void onResume() {
        // Works with the kind-12 constructor; every read and write of the timer's fields here and
        // in onPause happens under the timer's monitor.
        f2_2 timer = ((SessionHolder) this.target).timer;
        synchronized (timer) {
            // The flag tested here is set only by onPause and cleared here, so a resume without a
            // prior pause, or a second resume, does nothing.
            if (timer.v) {
                // Rescheduling happens only when onPause cancelled a live future and left u
                // positive; when onPause found no live future it stored -1, so nothing is
                // rescheduled.
                if (timer.u > 0 && timer.w.isCancelled()) {
                    timer.X(timer.u);
                }
                timer.v = false;
            }
        }
    }

    /**
     * Returns the metadata of the first ID3 tag that decodes, or null if none does; the peek
     * position ends just past every consecutive tag found, while the read position is left alone.
     */
    public final zzaav parseId3Metadata(ExtractorInputSource input, FrameContext frameContext) throws IOException {
        ParsableByteArray scratch = (ParsableByteArray) this.target;
        zzaav metadata = null;
        int peekedLength = 0;
        // Each pass handles one tag; the loop ends at end of input or at the first 10 bytes that
        // do not start with the ID3 marker.
        while(true) {
            try {
                ((BufferedExtractorInput) input).peekFully(scratch.data, 0, 10, false);
            } catch(EOFException e) {
                break;
            }
            scratch.setPosition(0);
            // 4801587 is "ID3" read as a 24-bit value.
            if(scratch.readUnsignedInt24() != 4801587) {
                break;
            }
            // Skips the version, revision and flags bytes to reach the four-byte synchsafe size of
            // the tag body after its 10-byte header; each byte gives 7 bits, so bytes 00 00 02 01
            // give 2*128+1 = 257 and a tag length of 267.
            scratch.skipBytes(3);
            int framesLength = scratch.readSynchSafeInt();
            int tagLength = framesLength + 10;
            // Only the first tag that yields metadata is decoded; since metadata stays null when a
            // tag fails to decode, the next tag is tried, and tags after a success are only
            // skipped over by advancing the peek position.
            if(metadata == null) {
                byte[] tagData = new byte[tagLength];
                // The header already peeked is copied in so the decoder sees the whole tag from
                // offset 0.
                System.arraycopy(scratch.data, 0, tagData, 0, 10);
                ((BufferedExtractorInput) input).peekFully(tagData, 10, framesLength, false);
                ArrayList frames = new ArrayList();
                boolean unsignedFrameSize = true;
                ParsableByteArray tag = new ParsableByteArray(tagData, tagLength, 1);
                Id3Header header = null;
                if(tag.bytesLeft() < 10) {
                    Log.w("Id3Decoder", "Data too short to be an ID3 tag");
                } else {
                    int id = tag.readUnsignedInt24();
                    if(id == 4801587) {
                        // Offset 3 is the major version, offset 4 the revision (skipped) and
                        // offset 5 the flags byte, whose bits below mark extended headers,
                        // compression, footers and unsynchronization.
                        int majorVersion = tag.readUnsignedByte();
                        tag.skipBytes(1);
                        int flags = tag.readUnsignedByte();
                        int framesSize = tag.readSynchSafeInt();
                        boolean supported = true;
                        if(majorVersion == 2) {
                            if((flags & 0x40) != 0) {
                                Log.w("Id3Decoder", "Skipped ID3 tag with majorVersion=2 and undefined compression scheme");
                                supported = false;
                            }
                        } else if(majorVersion == 3) {
                            if((flags & 0x40) != 0) {
                                // A version-3 extended header size is a plain int that excludes
                                // its own four bytes, so both the header and the size field are
                                // taken off framesSize.
                                int extendedHeaderSize = tag.readInt();
                                tag.skipBytes(extendedHeaderSize);
                                framesSize -= extendedHeaderSize + 4;
                            }
                        } else if(majorVersion == 4) {
                            if((flags & 0x40) != 0) {
                                // A version-4 extended header size is synchsafe and includes its
                                // own four bytes, which were already read, hence the skip of size
                                // minus 4.
                                int extendedHeaderSize = tag.readSynchSafeInt();
                                tag.skipBytes(extendedHeaderSize - 4);
                                framesSize -= extendedHeaderSize;
                            }
                            if((flags & 0x10) != 0) {
                                // Flag 0x10 marks a 10-byte footer after the frames, which must
                                // not be parsed as frames.
                                framesSize -= 10;
                            }
                        } else {
                            Log.w("Id3Decoder", StringConcat.concat(57, "Skipped ID3 tag with unsupported majorVersion=", majorVersion));
                            supported = false;
                        }
                        if(supported) {
                            // The tag-wide unsynchronization flag is honoured only below version
                            // 4.
                            boolean unsynchronized = majorVersion < 4 && (flags & 0x80) != 0;
                            header = new Id3Header(majorVersion, unsynchronized, framesSize);
                        }
                    } else {
                        Log.w("Id3Decoder", "Unexpected first three bytes of ID3 tag header: 0x" + String.format("%06X", Integer.valueOf(id)));
                    }
                }
                if(header != null) {
                    int startPosition = tag.getPosition();
                    // Version 2 frame headers are 6 bytes; versions 3 and 4 use 10.
                    int frameHeaderSize = header.majorVersion == 2 ? 6 : 10;
                    int framesSize = header.framesSize;
                    if(header.unsynchronized) {
                        // Removing unsynchronization bytes shrinks the frame data, so the returned
                        // size replaces the header's.
                        framesSize = Id3Decoder.removeUnsynchronization(tag, framesSize);
                    }
                    // Limits reading to the frames so padding, a footer or later data is not
                    // decoded as frames.
                    tag.setLimit(startPosition + framesSize);
                    boolean valid = true;
                    // Frames are first validated in the default size mode, and only a version-4
                    // tag gets a second attempt in the other mode; unsignedFrameSize starts true
                    // and becomes false only when the first attempt passes, so decoding uses
                    // whichever mode validated.
                    if(!Id3Decoder.validateFrames(tag, header.majorVersion, frameHeaderSize, false)) {
                        if(header.majorVersion != 4 || !Id3Decoder.validateFrames(tag, 4, frameHeaderSize, true)) {
                            WarnLog.log(56, "Failed to validate ID3 tag with majorVersion=", header.majorVersion, "Id3Decoder");
                            valid = false;
                        }
                    } else {
                        unsignedFrameSize = false;
                    }
                    if(valid) {
                        // Frames are decoded until fewer bytes than a frame header remain; null
                        // frames are dropped, and a tag with no frames still gives non-null, empty
                        // metadata.
                        while(tag.bytesLeft() >= frameHeaderSize) {
                            zzabx frame = Id3Decoder.decodeFrame(header.majorVersion, tag, unsignedFrameSize, frameHeaderSize, frameContext);
                            if(frame != null) {
                                frames.add(frame);
                            }
                        }
                        metadata = new zzaav(frames);
                    }
                }
            } else {
                ((BufferedExtractorInput) input).advancePeek(framesLength, false);
            }
            // Counts header plus body for every tag, decoded or skipped; two tags with body sizes
            // 100 and 50 give 110 + 60 = 170.
            peekedLength += tagLength;
        }
        // Resetting and then advancing by the total leaves the peek position just after all tags,
        // so later peeks start at the data that follows them while the read position has not
        // moved.
        input.resetPeek();
        ((BufferedExtractorInput) input).advancePeek(peekedLength, false);
        return metadata;
    }

    @Override
    public final void onPause() {
        // Pausing twice does nothing because of the flag guard; a live future is cancelled and u
        // is set from t minus s.a(), otherwise u becomes -1 so onResume will not reschedule.
        f2_2 timer = ((SessionHolder) this.target).timer;
        synchronized (timer) {
            if (!timer.v) {
                ScheduledFuture s = timer.w;
                if (s == null || s.isCancelled()) {
                    timer.u = -1L;
                } else {
                    timer.w.cancel(true);
                    timer.u = timer.t - timer.s.a();
                }
                timer.v = true;
            }
        }
    }

    @Override
    public final void onFailure(Exception exc) {
        ReportHolder holder = (ReportHolder) this.target;
        // Catching the exception cleared the interrupt status; it is restored so code further up
        // the stack still sees the interrupt.
        if (exc instanceof InterruptedException) {
            Thread.currentThread().interrupt();
        }
        holder.reporter.report(2025, -1L, exc);
    }

    public final void postResponse(Request<?> request, ErrorWrapper errorWrapper, Runnable runnable) {
        // The delivered flag is set under the request's own lock, before the delivery is posted,
        // so threads that read it under that lock see the change.
        synchronized (request.lock) {
            request.responseDelivered = true;
        }
        request.addMarker("post-response");
        HandlerExecutor ironmanResponseDelivery = (HandlerExecutor) this.target;
        DeliveryRunnable deliveryRunnable = new DeliveryRunnable(request, errorWrapper, runnable);
        // Delivery runs later on the thread of the Handler given to the kind-22 constructor, not
        // on the caller's thread.
        ironmanResponseDelivery.handler.post(deliveryRunnable);
    }

    public final void postError(Request<?> request, VolleyError volleyError) {
        request.addMarker("post-error");
        // Unlike postResponse, an error leaves the delivered flag unchanged and posts no follow-up
        // runnable.
        ErrorWrapper errorWrapper = new ErrorWrapper(volleyError);
        HandlerExecutor ironmanResponseDelivery = (HandlerExecutor) this.target;
        DeliveryRunnable deliveryRunnable = new DeliveryRunnable(request, errorWrapper, null);
        ironmanResponseDelivery.handler.post(deliveryRunnable);
    }

    @Override
    public final void dispatch(Object obj) {
        // Kinds 9 and 10 hand over the Context or zzcay target; any other kind is taken to hold a
        // zzcca, as the kind-11 constructor sets.
        switch (this.kind) {
            case 9:
                Context context = (Context) this.target;
                ((ContextReceiver) obj).setContext(context);
                return;
            case 10:
                zzcay adInfo = (zzcay) this.target;
                ((AdInfoListener) obj).onAdInfo(adInfo);
                return;
            default:
                zzcca adConfig = (zzcca) this.target;
                ((AdConfigListener) obj).onAdConfig(adConfig);
                return;
        }
    }

    @Override
    public final void accept(Object obj) {
        // Pairs with onError: kind 1 reports true here and false there, kind 14 forwards results
        // here and ignores errors there, and the default branch here is reached by the kind-19
        // constructor.
        switch (this.kind) {
            case 1:
                // The Void value carries nothing; only the arrival of a result matters.
                Void result = (Void) obj;
                ((TaskOwner) this.target).listener.onResult(true);
                return;
            case 14:
                ResultPayload payload = (ResultPayload) obj;
                ((PayloadForwarder) this.target).consumer.consume(payload);
                return;
            case 15:
                ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) obj;
                try {
                    ((ServiceClient) this.target).onFileDescriptor(parcelFileDescriptor);
                    return;
                } catch (RemoteException e) {
                    // A failed remote call is logged and swallowed, so accept returns normally.
                    AdLog.error("Service can't call client", e);
                    return;
                }
            default:
                // Storing and activating the handle under the session's monitor keeps onRejected,
                // which clears the same field under that monitor, from running in between.
                SessionHandle handle = (SessionHandle) obj;
                synchronized (((com.google.android.gms.internal.ads.m4_2) this.target)) {
                    ((com.google.android.gms.internal.ads.m4_2) this.target).v = handle;
                    ((com.google.android.gms.internal.ads.m4_2) this.target).v.activate();
                }
                return;
        }
    }

    @Override
    public final void onRejected() {
        // Kind 5 releases the JS engine, kind 19 clears the stored handle, and any other kind is
        // treated as the kind-20 target.
        switch (this.kind) {
            case 5:
                AdLog.info("Rejecting reference for JS Engine.");
                ((JsEngineHolder) this.target).release();
                return;
            case 19:
                synchronized (((com.google.android.gms.internal.ads.m4_2) this.target)) {
                    ((com.google.android.gms.internal.ads.m4_2) this.target).v = null;
                }
                return;
            default:
                u4_2 pending = (u4_2) this.target;
                synchronized (pending) {
                    // Both steps run while holding one lock on the target.
                    pending.e = 1;
                    pending.a();
                }
                return;
        }
    }

    @Override
    public final void onError(Throwable th) {
        // Becomes 1 when the throwable has no usable message.
        int useDefault = 0;
        switch (this.kind) {
            case 1:
                ((TaskOwner) this.target).listener.onResult(false);
                return;
            case 14:
                return;
            default:
                try {
                    ServiceClient client = (ServiceClient) this.target;
                    // Converted before the message check because its fields supply both the
                    // fallback text and the second zzbb argument.
                    zzbcr adError = a9_2.a(th);
                    String message = th.getMessage();
                    // A null or empty message falls back to adError.r; new Exception("") sends
                    // adError.r, while new Exception("timeout") sends "timeout".
                    if (message == null || message.isEmpty()) {
                        useDefault = 1;
                    }
                    if (useDefault != 0) {
                        message = adError.r;
                    } else {
                        message = th.getMessage();
                    }
                    client.onError(new zzbb(message, adError.q));
                    return;
                } catch (RemoteException e) {
                    AdLog.error("Service can't call client", e);
                    return;
                }
        }
    }

    @Override
    public final Object getLocalState() {
        // Needs a LocalStateHolder target.
        return ((LocalStateHolder) this.target).localState;
    }

    public final void forward(String str) {
        try {
            ((MessageTarget) this.target).send(str);
        } catch (RemoteException e) {
            // A failed send is logged with an empty message and dropped; the caller sees no error.
            AdLog.warn("", e);
        }
    }

    @Override
    public final void applyTo(ListenerRegistry registry) {
        // Adds the target itself, so the target must be a RegisteredListener.
        registry.add((RegisteredListener) this.target);
    }

    @Override
    public final ServiceResult getResult() throws ServiceException {
        ServiceBinding binding = (ServiceBinding) this.target;
        try {
            // RemoteException is wrapped so callers deal only with ServiceException.
            return binding.service.fetch();
        } catch (RemoteException e) {
            throw new ServiceException(e);
        }
    }

    @Override
    public final AsyncResult loadAdSignals() {
        // Builds one combined future from a result per signal key found for the ad unit and slot,
        // plus one per registered adapter.
        SignalLoader loader = (SignalLoader) this.target;
        SignalRegistry registry = loader.registry;
        String adUnitId = loader.adUnitId;
        String slotKey = loader.params.slotKey;
        m6_2 signalKeys = null;
        // Only the lookup and grouping happen under the registry's monitor; the futures are
        // started after the lock is released.
        synchronized (registry) {
            // An empty ad unit id or slot key, an unknown ad unit, or a slot with no list under
            // either key all yield a7_2.w.
            if(!TextUtils.isEmpty(adUnitId) && !TextUtils.isEmpty(slotKey)) {
                Map map = (Map) registry.entries.get(adUnitId);
                if(map != null) {
                    List<SignalEntry> list = (List) map.get(slotKey);
                    if(list == null) {
                        // When the raw slot key has no list, the key built by e5_2.a from the slot
                        // key and ad unit id is tried.
                        list = (List) map.get(e5_2.a(registry.keyMapper, slotKey, adUnitId));
                    }
                    if(list != null) {
                        HashMap hashMap = new HashMap();
                        // Groups values by entry key in list order; entries (k1,a), (k2,b), (k1,c)
                        // give k1 -> [a, c] and k2 -> [b].
                        for(SignalEntry signalEntry : list) {
                            String entryKey = signalEntry.key;
                            if(!hashMap.containsKey(entryKey)) {
                                hashMap.put(entryKey, new ArrayList());
                            }
                            ((List) hashMap.get(entryKey)).add(signalEntry.value);
                        }
                        signalKeys = m6_2.a(hashMap);
                    } else {
                        signalKeys = a7_2.w;
                    }
                } else {
                    signalKeys = a7_2.w;
                }
            } else {
                signalKeys = a7_2.w;
            }
        }
        List arrayList = new ArrayList();
        for(Object item : signalKeys.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            String key = (String) entry.getKey();
            List value = (List) entry.getValue();
            Bundle extras = loader.params.requestParcel.extras;
            // Request extras without a bundle for this key, or no extras at all, give null network
            // extras.
            Bundle networkExtras = extras != null ? extras.getBundle(key) : null;
            ChainedFuture future = ChainedFuture.from(c8_2.h(new l3_2(loader, key, value, networkExtras), loader.executor));
            Flag timeoutFlag = Flags.SIGNAL_TIMEOUT;
            // Each key's work runs on loader.executor, bounded by the SIGNAL_TIMEOUT flag in
            // milliseconds on loader.scheduler, with any Throwable handed to a KeyedFallback for
            // that key; the flag value is unboxed, so the registry must hold a Long for it.
            arrayList.add(c8_2.i(c8_2.k(future, ((Long) FlagRegistry.INSTANCE.values.get(timeoutFlag)).longValue(), TimeUnit.MILLISECONDS, loader.scheduler), Throwable.class, new KeyedFallback(key, 1), loader.executor));
        }
        SignalRegistry adapterRegistry = loader.registry;
        m6_2 adapters;
        synchronized (adapterRegistry) {
            // The adapter map is taken through m6_2.a under the registry's lock and iterated after
            // the lock is released.
            adapters = m6_2.a(adapterRegistry.adapters);
        }
        for(Object item : adapters.entrySet()) {
            SignalAdapter adapter = (SignalAdapter) ((Map.Entry) item).getValue();
            String name = adapter.name;
            Bundle extras = loader.params.requestParcel.extras;
            Bundle networkExtras = extras != null ? extras.getBundle(name) : null;
            // Adapters follow the same timeout and fallback pattern, keyed by adapter name and
            // using NamedFallback.
            ChainedFuture future = ChainedFuture.from(c8_2.h(new l3_2(loader, name, adapter, networkExtras), loader.executor));
            Flag timeoutFlag = Flags.SIGNAL_TIMEOUT;
            arrayList.add(c8_2.i(c8_2.k(future, ((Long) FlagRegistry.INSTANCE.values.get(timeoutFlag)).longValue(), TimeUnit.MILLISECONDS, loader.scheduler), Throwable.class, new NamedFallback(name, 2), loader.executor));
        }
        // All per-key and per-adapter futures are gathered, and a ResultCombiner built over the
        // same list produces the result on loader.executor.
        return c8_2.o(arrayList).b(new ResultCombiner(arrayList), loader.executor);
    }

    public CallbackAdapter(ViewGroup viewGroup) {
        this.kind = 0;
        this.target = viewGroup;
    }

    public CallbackAdapter(AdHolder adHolder) {
        this.kind = 8;
        this.target = adHolder;
    }

    public CallbackAdapter(RenderHost renderHost) {
        this.kind = 4;
        this.target = renderHost;
    }

    public CallbackAdapter(com.google.android.gms.internal.ads.b0_2 source) {
        this.kind = 3;
        this.target = source;
    }

    public CallbackAdapter(Context context) {
        this.kind = 9;
        this.target = context;
    }

    public CallbackAdapter(zzcca zzcca) {
        this.kind = 11;
        this.target = zzcca;
    }

    public CallbackAdapter(zzcay zzcay) {
        this.kind = 10;
        this.target = zzcay;
    }

    public CallbackAdapter(SessionHolder sessionHolder) {
        this.kind = 12;
        this.target = sessionHolder;
    }

    public CallbackAdapter(com.google.android.gms.internal.ads.u4_2 pending) {
        this.kind = 20;
        this.target = pending;
    }

    public CallbackAdapter(com.google.android.gms.internal.ads.m4_2 session) {
        this.kind = 19;
        this.target = session;
    }

    public CallbackAdapter(PayloadForwarder forwarder) {
        this.kind = 14;
        this.target = forwarder;
    }

    public CallbackAdapter(ServiceClient client) {
        this.kind = 15;
        this.target = client;
    }

    public CallbackAdapter(ServiceBinding binding) {
        this.kind = 16;
        this.target = binding;
    }

    public CallbackAdapter(ConfigSource configSource) {
        this.kind = 17;
        this.target = configSource;
    }

    public CallbackAdapter(SignalLoader loader) {
        this.kind = 18;
        this.target = loader;
    }

    public CallbackAdapter(TaskOwner taskOwner) {
        this.kind = 1;
        this.target = taskOwner;
    }

    public CallbackAdapter(MessageTarget messageTarget) {
        this.kind = 6;
        this.target = messageTarget;
    }

    public CallbackAdapter(JsEngineHolder engineHolder) {
        this.kind = 5;
        this.target = engineHolder;
    }

    public CallbackAdapter(ReportHolder holder) {
        this.kind = 21;
        this.target = holder;
    }

    /**
     * The Handler is wrapped so postResponse and postError can post deliveries to its thread.
     */
    public CallbackAdapter(Handler handler) {
        this.kind = 22;
        this.target = new HandlerExecutor(handler);
    }
}
