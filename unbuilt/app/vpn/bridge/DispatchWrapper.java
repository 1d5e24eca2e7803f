/*
 * Adapts one class to many callback interfaces, picking behaviour by kind or by casting target to
 * the type each method needs. It covers several areas: a WebView message listener that starts and
 * finishes ad sessions from JSON messages, and measurement helpers that route log calls, relay
 * events and keep a URL-style session record with a timeout. It also has RecyclerView layout and
 * diff helpers, conversion of a performance Trace into a PerfMetric, content-provider query and
 * release, latch countdowns and a compare-and-set state update. The constructors prepare target
 * for several kinds, such as a main-looper Handler, a CountDownLatch or a StateHolder, which other
 * methods then cast and use.
 */
package app.vpn.bridge;

import app.main.ReconnectCoroutine;

import app.settings.blacklist.BlacklistLoader;
import compat.NotificationHelper;

import app.nodelist.CompositeItemCallback;
import recycler.ItemAnimator;
import recycler.ItemFetcherHolder;
import recycler.ItemLayoutManager;
import recycler.LayoutHost;
import recycler.LayoutParamsWrapper;
import recycler.ViewHolder;

import collections.EmptyList;

import app.messages.AnalyticsEvent;
import app.messages.MeasurementUtils;
import app.messages.ParamValue;
import app.messages.StatusResponse;
import app.messages.ValueType;

import ads.AdSessionTracker;

import adapter.ItemDiffCallback;

import provider.CallbackResult;
import provider.ContextProvider;
import provider.SourceFactory;
import provider.ViewModelFactoryImpl;
import provider.ViewModelFactoryProvider;
import provider.ViewModelSource;

import measurement.AnalyticsCore;
import measurement.AnalyticsService;
import measurement.ClientAnalytics;
import measurement.ConfigKey;
import measurement.ConnectionStatus;
import measurement.EventRunnable;
import measurement.LogMethods;
import measurement.LoggerFields;
import measurement.ProxyFactory;
import measurement.ServiceInstance;
import measurement.SessionCache;
import measurement.SessionStore;
import measurement.StatusFactory;
import measurement.TimeTracker;

import state.StateDefaults;
import state.StateEmpty;
import state.StateValue;
import state.UiState;
import state.UnsetState;

import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.net.Uri;
import android.net.VpnService;
import android.os.BadParcelableException;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.NetworkOnMainThreadException;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.webkit.WebView;

import androidx.lifecycle.T_2;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.Is;
import com.google.android.gms.internal.ads.Ms;
import com.google.android.gms.internal.measurement.W_2;
import com.google.android.gms.internal.measurement.g0_2;
import com.google.android.gms.internal.measurement.j0_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.perf.metrics.Trace;
import com.ixveren.v2vpn.MainActivity;
import com.ixveren.v2vpn.service.SeTunnelVpnService;

import metrics.PerfMetric;
import metrics.PerfSessionInfo;
import metrics.TraceBuilder;

import counters.PerfCounter;

import sessions.PerfSession;

import cache.BoundedCache;

import flow.StateHolder;

import symbols.NoneValue;

import markers.DefaultValue;

import coroutines.CoroutineLauncher;

import handlers.AsyncHandlers;

import platform.PrivateDnsCompat;

import app.vpn.GrpcClient;
import app.vpn.TorrentApps;

import app.di.AppComponent;

import base.DefaultKey;
import base.LazyValue;

import result.Outcome;
import result.Success;

import tunnel.NetworkCallback;
import tunnel.TrafficTask;

import intrinsics.BooleanRef;
import intrinsics.Checks;

import util.ReflectionHelper;
import util.StringUtils;

import routes.RouteParser;

import listeners.ServiceTask;

import logging.Logger;
import logtree.LogHelper;

import profile.ClientCallback;
import rpc.ValueHolder;
import buffer.ResultHandler;
import release.Releasable;
import callbacks.ProcessHandler;
import query.Closeable;
import tasks.AdapterCallback;
import tasks.ItemCallback;
import tasks.ItemFetcher;

import io.grpc.StatusRuntimeException;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.NoWhenBranchMatchedException;

import libv2ray.VPNServiceSupportsSet;

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Twin of DispatchWrapper: the library kinds (webkit, measurement, RecyclerView, Perf and the
 * rest) that no job uses; kinds 2, 4, 9 and 15 are built.
 */
public class DispatchWrapper implements WebMessageListenerBoundaryInterface, ClientCallback, ValueHolder, ResultHandler, LayoutHost, Releasable, ProcessHandler, ContextProvider, Closeable, ViewModelFactoryProvider, VPNServiceSupportsSet, ItemFetcher, ItemCallback, AdapterCallback {

    /**
     * Only a non-empty string of exactly one character is mapped through StatusFactory.fromCode.
     * Null, empty or longer text, such as ab, gives UNINITIALIZED. The status is wrapped as kind
     * 18.
     */
    public static DispatchWrapper fromText(String text) {
        ConnectionStatus connectionStatus;
        if (!TextUtils.isEmpty(text) && text.length() <= 1) {
            connectionStatus = StatusFactory.fromCode(text.charAt(0));
        } else {
            connectionStatus = ConnectionStatus.UNINITIALIZED;
        }
        return new DispatchWrapper(18, connectionStatus);
    }

    private final void reset() {
    }

    /**
     * level is one-based: 1 is debug, 2 error, 3 info, 4 verbose and 5 warning; any other value
     * falls back to info. For error and warning, handleGlobalFatal picks the monitored logger;
     * otherwise includeFirstParameter false picks the unmonitored one and true the plain one. Each
     * branch checks that the service's logger is initialized before using it.
     */
    public void logEvent(int level, String message, List args, boolean handleGlobalFatal, boolean includeFirstParameter) {
        LogMethods logMethods;
        ServiceInstance instance = (ServiceInstance) this.target;
        switch (level - 1) {
            case 0: {
                LoggerFields logger = ((AnalyticsService) instance.service).logger;
                AnalyticsService.ensureInitialized(logger);
                logMethods = logger.debug;
                break;
            }
            case 1: {
                LoggerFields logger = ((AnalyticsService) instance.service).logger;
                AnalyticsService.ensureInitialized(logger);
                if (handleGlobalFatal) {
                    logMethods = logger.errorMonitored;
                } else if (!includeFirstParameter) {
                    logMethods = logger.errorNotMonitored;
                } else {
                    logMethods = logger.error;
                }
                break;
            }
            case 2:
            default: {
                LoggerFields logger = ((AnalyticsService) instance.service).logger;
                AnalyticsService.ensureInitialized(logger);
                logMethods = logger.info;
                break;
            }
            case 3: {
                LoggerFields logger = ((AnalyticsService) instance.service).logger;
                AnalyticsService.ensureInitialized(logger);
                logMethods = logger.verbose;
                break;
            }
            case 4: {
                LoggerFields logger = ((AnalyticsService) instance.service).logger;
                AnalyticsService.ensureInitialized(logger);
                if (handleGlobalFatal) {
                    logMethods = logger.warningMonitored;
                } else if (!includeFirstParameter) {
                    logMethods = logger.warningNotMonitored;
                } else {
                    logMethods = logger.warning;
                }
                break;
            }
        }
        // Up to three args are passed through. More than three drops them all and logs the message
        // alone, so four args log just the message.
        int size = args.size();
        if (size == 0) {
            logMethods.log(message);
            return;
        }
        if (size == 1) {
            logMethods.log(message, args.get(0));
            return;
        }
        if (size == 2) {
            logMethods.log(message, args.get(0), args.get(1));
        } else if (size != 3) {
            logMethods.log(message);
        } else {
            logMethods.log(message, args.get(0), args.get(1), args.get(2));
        }
    }

    /**
     * Kind 20 is the client side: a non-empty origin throws IllegalStateException, and an empty
     * one logs an _err event with origin auto, stamped with the current time. Other kinds treat
     * str as the app id. An empty id only logs an error, and only if a service is attached. A
     * present id is posted to the scheduler as an EventRunnable, so the event is handled later
     * rather than inside this call.
     */
    public void onEvent(String str, String str2, Bundle bundle) {
        switch (kind) {
            case 20:
                ClientAnalytics clientAnalytics = (ClientAnalytics) this.target;
                if (!TextUtils.isEmpty(str)) {
                    clientAnalytics.getClass();
                    throw new IllegalStateException("Unexpected call on client side");
                }
                ((AnalyticsService) clientAnalytics.service).clock.getClass();
                clientAnalytics.logEventInternal("auto", "_err", bundle, true, true, System.currentTimeMillis());
                break;
            default:
                AnalyticsCore core = (AnalyticsCore) this.target;
                if (TextUtils.isEmpty(str)) {
                    AnalyticsService service = core.service;
                    if (service != null) {
                        LoggerFields logger = service.logger;
                        AnalyticsService.ensureInitialized(logger);
                        logger.error.log("AppId not known when logging event", str2);
                    }
                } else {
                    core.getScheduler().post(new EventRunnable(this, str, str2, bundle));
                }
                break;
        }
    }

    /**
     * onError, onResult and onComplete all count the latch down. Any one of them therefore
     * releases a thread waiting on a latch of count 1, such as the one a kind 27 wrapper creates.
     */
    @Override
    public void onError(Exception exc) {
        ((CountDownLatch) this.target).countDown();
    }

    /**
     * Stores the event as a path-and-query string with the current time. The service's thread
     * check runs first, and a blocked service stores nothing. An empty bundle leaves the stored
     * session untouched. Otherwise an empty origin becomes auto and each bundle key becomes a
     * query parameter with its string value, so an empty origin with src=x gives auto?src=x.
     */
    public void recordUrlEvent(String str, Bundle bundle) {
        AnalyticsService service = (AnalyticsService) this.target;
        SessionCache sessionCache = service.sessionCache;
        SessionStore sessionStore = service.sessionStore;
        AnalyticsService.ensureInitialized(sessionCache);
        sessionCache.checkThread();
        if (service.isBlocked()) {
            return;
        }
        String str2 = null;
        if (!bundle.isEmpty()) {
            if (true == str.isEmpty()) {
                str = "auto";
            }
            Uri.Builder builder = new Uri.Builder();
            builder.path(str);
            for (String s : bundle.keySet()) {
                builder.appendQueryParameter(s, bundle.getString(s));
            }
            str2 = builder.build().toString();
        }
        if (!TextUtils.isEmpty(str2)) {
            AnalyticsService.ensureNotNull(sessionStore);
            sessionStore.sessionData.set(str2);
            TimeTracker timeTracker = sessionStore.sessionTime;
            service.clock.getClass();
            timeTracker.set(System.currentTimeMillis());
        }
    }

    /**
     * Without a stored session, nothing is expired. Otherwise the session has expired only when
     * the elapsed time strictly exceeds the SESSION_TIMEOUT setting. With a timeout of 1,800,000
     * ms, 1,800,001 ms after the stored time is expired and exactly 1,800,000 is not.
     */
    public boolean isSessionExpired() {
        if (!hasSession()) {
            return false;
        }
        AnalyticsService service = (AnalyticsService) this.target;
        service.clock.getClass();
        long currentTimeMillis = System.currentTimeMillis();
        SessionStore sessionStore = service.sessionStore;
        AnalyticsService.ensureNotNull(sessionStore);
        return currentTimeMillis - sessionStore.sessionTime.get() > service.config.getLong(null, ConfigKey.SESSION_TIMEOUT);
    }

    /**
     * A stored time of zero or less means no session has been recorded.
     */
    public boolean hasSession() {
        SessionStore sessionStore = ((AnalyticsService) this.target).sessionStore;
        AnalyticsService.ensureNotNull(sessionStore);
        return sessionStore.sessionTime.get() > 0L;
    }

    /**
     * Kind 12 builds a SourceFactory from the source's parent. Every other kind asks the wrapped
     * ContextProvider for the Application and builds a ViewModelFactoryImpl around it, so each
     * call returns a new factory.
     */
    @Override
    public Object get() {
        switch (kind) {
            case 12:
                ViewModelSource source = (ViewModelSource) this.target;
                return new SourceFactory((ViewModelSource) source.parent);
            default:
                Application application = (Application) ((ContextProvider) this.target).get();
                return new ViewModelFactoryImpl(application);
        }
    }

    @Override
    public void onReleased() {
    }

    /**
     * Left edge including decorations: the view's left minus its inset and left margin, so left
     * 100, inset 8 and margin 16 give 76.
     */
    @Override
    public int getLeftOffset(View view) {
        LayoutParamsWrapper params = (LayoutParamsWrapper) view.getLayoutParams();
        return (view.getLeft() - ((LayoutParamsWrapper) view.getLayoutParams()).insets.left) - params.leftMargin;
    }

    /**
     * The client is null when no provider matched the URI at construction; closing then does
     * nothing.
     */
    @Override
    public void close() {
        ContentProviderClient contentProviderClient = (ContentProviderClient) this.target;
        if (contentProviderClient != null) {
            contentProviderClient.release();
        }
    }


    @Override
    public void onResult(Object obj) {
        ((CountDownLatch) this.target).countDown();
    }

    /**
     * Rewinds to position 0 on every call so a reader starts at the beginning, and returns the
     * same buffer object.
     */
    @Override
    public Object getBuffer() {
        ByteBuffer byteBuffer = (ByteBuffer) this.target;
        byteBuffer.position(0);
        return byteBuffer;
    }

    /**
     * Every code, including 6 to 8, ends up as the receiver's result code.
     */
    @Override
    public void setResult(int code, Object throwable) {
        switch (code) {
            case 6:
            case 7:
            case 8:
                Throwable th = (Throwable) throwable;
                break;
        }
        ((ProfileInstallReceiver) this.target).setResultCode(code);
    }

    @Override
    public String[] getSupportedFeatures() {
        // Advertises the two WebView message features this listener handles.
        return new String[] {"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
    }

    @Override
    public int getChildCount() {
        return ((ItemLayoutManager) this.target).getPaddingLeft();
    }

    @Override
    public void setRef(CallbackResult result) {
        ((AtomicReference) this.target).set(result);
    }

    @Override
    public void onComplete() {
        ((CountDownLatch) this.target).countDown();
    }

    /**
     * A null client yields a null cursor, and so does a RemoteException, which the platform raises
     * when the provider process has died. The selection is fixed as query = ?, and the sort order
     * is null.
     */
    @Override
    public Cursor queryProvider(Uri uri, String[] projection, String[] selectionArgs) {
        ContentProviderClient contentProviderClient = (ContentProviderClient) this.target;
        if (contentProviderClient == null) {
            return null;
        }
        try {
            return contentProviderClient.query(uri, projection, "query = ?", selectionArgs, null, null);
        } catch (RemoteException unused) {
            return null;
        }
    }

    /**
     * When both items are present, the configured item callback decides. Exactly one null throws
     * AssertionError, and two nulls count as the same item.
     */
    public boolean areItemsSame(int i, int i2) {
        CompositeItemCallback callback = (CompositeItemCallback) this.target;
        Object obj1 = ((List) callback.oldItems).get(i);
        Object obj2 = ((List) callback.newItems).get(i2);
        if (obj1 != null && obj2 != null) {
            return ((ItemDiffCallback) ((ItemFetcherHolder) callback.differ).config.itemCallback).areItemsTheSame(obj1, obj2);
        }
        if (obj1 != null || obj2 != null) {
            throw new AssertionError();
        }
        return true;
    }

    /**
     * Width minus right padding, so a 1080 px manager with 24 px padding gives 1056.
     */
    @Override
    public int getRemainingSpace() {
        ItemLayoutManager layoutManager = (ItemLayoutManager) this.target;
        return layoutManager.width - layoutManager.getPaddingRight();
    }

    /**
     * Handles a message posted from a page's JavaScript; ports are wrapped as kind 23 wrappers
     * first. With payload support, a payload of type 0 is read as a string and type 1 as an array
     * buffer. Any other type leaves no accessor, so the message is dropped. Without payload
     * support, the legacy string data is used.
     */
    @Override
    public void onPostMessage(WebView webView, InvocationHandler invocationHandler, Uri uri, boolean z, InvocationHandler invocationHandler2) {
        DataAccessor accessor;
        WebMessageBoundaryInterface message = (WebMessageBoundaryInterface) ReflectionHelper.createProxy(WebMessageBoundaryInterface.class, invocationHandler);
        InvocationHandler[] portInvocationHandlers = message.getPorts();
        DispatchWrapper[] ports = new DispatchWrapper[portInvocationHandlers.length];
        for (int i = 0; i < portInvocationHandlers.length; i++) {
            InvocationHandler portHandler = portInvocationHandlers[i];
            DispatchWrapper port = new DispatchWrapper(23, false);
            port.target = (WebMessagePortBoundaryInterface) ReflectionHelper.createProxy(WebMessagePortBoundaryInterface.class, portHandler);
            ports[i] = port;
        }
        if (WebFeatures.MESSAGE_PAYLOAD.isSupported()) {
            WebMessagePayloadBoundaryInterface payload = (WebMessagePayloadBoundaryInterface) ReflectionHelper.createProxy(WebMessagePayloadBoundaryInterface.class, message.getMessagePayload());
            switch (payload.getType()) {
                case 0:
                    accessor = new DataAccessor(payload.getAsString());
                    break;
                case 1:
                    accessor = new DataAccessor(payload.getAsArrayBuffer());
                    break;
                default:
                    accessor = null;
                    break;
            }
        } else {
            accessor = new DataAccessor(message.getData());
        }
        // Only string messages are processed; any other accessor type throws
        // IllegalStateException. The text must be JSON with method and data.adSessionId.
        // adSessionId is read before method is checked, so a missing id or bad JSON throws
        // JSONException, which is swallowed and the message ignored.
        if (accessor != null) {
            IsomorphicObjectBoundaryInterface replyProxy = (JsReplyProxyBoundaryInterface) ReflectionHelper.createProxy(JsReplyProxyBoundaryInterface.class, invocationHandler2);
            ViewHolderPeer peer = (ViewHolderPeer) replyProxy.getOrCreatePeer(new ProxyFactory(2, replyProxy));
            AdSessionTracker tracker = (AdSessionTracker) ((Ms) this.target).y;
            int type = accessor.type;
            if (type != 0) {
                throw new IllegalStateException(new StringBuilder("Wrong data accessor type detected. ")
                        .append(type != 0 ? type != 1 ? "Unknown" : "ArrayBuffer" : "String").append(" expected, but got ")
                        .append("String").toString());
            }
            String str2 = accessor.text;
            try {
                JSONObject jSONObject = new JSONObject(str2);
                String string = jSONObject.getString("method");
                String string2 = jSONObject.getJSONObject("data").getString("adSessionId");
                // startSession hands the id to the tracker. finishSession acts only when the
                // tracker's map holds that id, calling a on the session and removing it, so a
                // repeated finish for the same id does nothing. Any other method is ignored.
                if (string.equals("startSession")) {
                    AdSessionTracker.startSession(tracker, string2);
                    return;
                }
                if (string.equals("finishSession")) {
                    HashMap hashMap = (HashMap) tracker.sessions;
                    Is adSession = (Is) hashMap.get(string2);
                    if (adSession != null) {
                        adSession.a();
                        hashMap.remove(string2);
                        return;
                    }
                }
            } catch (JSONException unused) {
            }
        }
    }

    /**
     * Nulls compare equal only when both are null. A mix simply returns false here, whereas
     * areItemsSame throws.
     */
    public boolean areContentsSame(int i, int i2) {
        CompositeItemCallback callback = (CompositeItemCallback) this.target;
        Object obj1 = ((List) callback.oldItems).get(i);
        Object obj2 = ((List) callback.newItems).get(i2);
        if (obj1 == null || obj2 == null) {
            return obj1 == null && obj2 == null;
        }
        return ((ItemDiffCallback) ((ItemFetcherHolder) callback.differ).config.itemCallback).areContentsTheSame(obj1, obj2);
    }


    @Override
    public View getChildView(int index) {
        return ((ItemLayoutManager) this.target).getChildAt(index);
    }

    /**
     * Copies the name, start time, duration and counter values into a builder. Every Trace in E is
     * then wrapped as kind 24 and converted recursively, so nested traces become nested subtraces.
     */
    public PerfMetric toProto() {
        TraceBuilder builder = PerfMetric.newBuilder();
        builder.setName(((Trace) this.target).A);
        builder.setClientStartTimeUs(((Trace) this.target).H.x);
        builder.setDurationUs(((Trace) this.target).H.c(((Trace) this.target).I));
        for (PerfCounter counter : (Collection<PerfCounter>) ((Trace) this.target).B.values()) {
            builder.putCounters(counter.name, counter.count.get());
        }
        ArrayList arrayList = ((Trace) this.target).E;
        if (!arrayList.isEmpty()) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                builder.addSubtraces(new DispatchWrapper(24, (Trace) it.next()).toProto());
            }
        }
        // Attributes are copied into the message's mutable map after copyOnWrite, which the
        // builder needs before its instance is changed directly.
        Map<String, String> attributes = ((Trace) this.target).getAttributes();
        builder.copyOnWrite();
        PerfMetric.getMutableCustomAttributes((PerfMetric) builder.instance).putAll(attributes);
        Trace trace = (Trace) this.target;
        List<PerfSession> unmodifiableList;
        // The session list is copied while holding its own lock, dropping nulls, so additions from
        // other threads cannot disturb the iteration. A null result from toProtos adds no
        // sessions.
        synchronized (trace.D) {
            ArrayList<PerfSession> arrayList2 = new ArrayList<>();
            for (PerfSession session : (List<PerfSession>) trace.D) {
                if (session != null) {
                    arrayList2.add(session);
                }
            }
            unmodifiableList = Collections.unmodifiableList(arrayList2);
        }
        PerfSessionInfo[] sessionInfos = PerfSession.toProtos(unmodifiableList);
        if (sessionInfos != null) {
            List asList = Arrays.asList(sessionInfos);
            builder.copyOnWrite();
            PerfMetric.addAllPerfSessions((PerfMetric) builder.instance, asList);
        }
        return (PerfMetric) builder.build();
    }

    /**
     * Right edge including decorations: the view's right plus its inset and right margin, so right
     * 300, inset 8 and margin 16 give 324.
     */
    @Override
    public int getRightOffset(View view) {
        LayoutParamsWrapper params = (LayoutParamsWrapper) view.getLayoutParams();
        return view.getRight() + ((LayoutParamsWrapper) view.getLayoutParams()).insets.right + params.rightMargin;
    }

    @Override
    public void startSetup() {
        switch (kind) {
            case 2:
                int launchCount = MainActivity.launchCount;
                CoroutineLauncher.launch(T_2.f(activity.getMainViewModel()), null, new ReconnectCoroutine(activity, null), 3);
            default:
                return;
        }
    }

    /**
     * Both items must be non-null, or AssertionError is thrown.
     */
    public void checkItems(int i, int i2) {
        CompositeItemCallback callback = (CompositeItemCallback) this.target;
        Object obj1 = ((List) callback.oldItems).get(i);
        Object obj2 = ((List) callback.newItems).get(i2);
        if (obj1 == null || obj2 == null) {
            throw new AssertionError();
        }
        Object obj = ((ItemFetcherHolder) callback.differ).config.itemCallback;
    }

    /**
     * Reads the current UiState without changing it.
     */
    public UiState getStateValue() {
        return (UiState) ((StateHolder) this.target).getValue();
    }

    /**
     * Registers a listener once. Under the list lock, a listener already equal to one in the list
     * returns at once; otherwise a new wrapper is created and paired with it. The wrapper is
     * registered directly when f is set. If f is null, or registration throws one of the listed
     * exceptions, the wrapper is passed to c inside a W_2 instead.
     */
    public void addListener(final ServiceTask listener) {
        j0_2 service = (j0_2) this.target;
        g0_2 wrapper;
        ArrayList arrayList = service.c;
        synchronized (arrayList) {
            for (int i = 0; i < arrayList.size(); i++) {
                if (listener.equals(((Pair) arrayList.get(i)).first)) {
                    return;
                }
            }
            wrapper = new g0_2(listener);
            arrayList.add(new Pair(listener, wrapper));
        }
        if (service.f != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                service.f.registerOnMeasurementEventListener(wrapper);
                return;
            } catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException e) {
            }
        }
        service.c(new W_2(service, wrapper, 4));
    }

    /**
     * The child's view holder has its item animation ended, and the view's own animation cleared,
     * before removal, so nothing keeps animating the detached view. An offset with no child skips
     * that cleanup, but removeViewAt still runs.
     */
    public void removeChild(int offset) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        View child = recyclerView.getChildAt(offset);
        if (child != null) {
            ViewHolder viewHolder = RecyclerView.I(child);
            ItemAnimator animator = recyclerView.I_3;
            if (animator != null && viewHolder != null) {
                animator.endAnimation(viewHolder);
            }
            child.clearAnimation();
        }
        recyclerView.removeViewAt(offset);
    }

    /**
     * Loops until compareAndSet succeeds, so a concurrent update makes it recompute from the
     * latest value. Unset and default states always take newState. A StateValue is replaced only
     * by a strictly newer version: current version 3 is kept against a new 3 but yields to 4.
     * StateEmpty is kept, and any other state throws NoWhenBranchMatchedException. Nulls are
     * mapped to NoneValue.NULL before the swap.
     */
    public void updateState(UiState newState) {
        Checks.checkNotNullParameter("newState", newState);
        StateHolder stateHolder = (StateHolder) this.target;
        Object previous;
        Object next;
        do {
            previous = stateHolder.getValue();
            UiState current = (UiState) previous;
            next = current;
            if (next instanceof UnsetState) {
                next = newState;
            } else {
                if (!Checks.areEqual(next, StateDefaults.INSTANCE)) {
                    if (next instanceof StateValue) {
                        if (newState.version > current.version) {
                            next = newState;
                        }
                    } else if (!(next instanceof StateEmpty)) {
                        throw new NoWhenBranchMatchedException();
                    }
                } else {
                    next = newState;
                }
            }
            DefaultValue defaultValue = NoneValue.NULL;
            if (previous == null) {
                previous = defaultValue;
            }
            if (next == null) {
                next = defaultValue;
            }
        } while (!stateHolder.compareAndSet(previous, next));
    }

    /**
     * The flag is ignored, and target stays null until the caller sets it, as onPostMessage does
     * for its ports.
     */
    public DispatchWrapper(int i, boolean z) {
        kind = i;
    }

    /**
     * Kind 26 gets a cache bounded to 25, kind 27 a one-count latch and kind 29 a StateHolder
     * starting at StateDefaults. Any other kind gets an asynchronous Handler on the main looper.
     */
    public DispatchWrapper(int i) {
        kind = i;
        switch (i) {
            case 26:
                target = new BoundedCache(25);
                return;
            case 27:
                target = new CountDownLatch(1);
                return;
            case 29:
                target = new StateHolder(StateDefaults.INSTANCE);
                return;
            default: {
                Looper mainLooper = Looper.getMainLooper();
                Handler handler;
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = AsyncHandlers.createAsync(mainLooper);
                } else {
                    // Older platforms hide the async Handler constructor, so it is reached by reflection.
                    try {
                        handler = (Handler) Handler.class
                                .getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class)
                                .newInstance(mainLooper, null, Boolean.TRUE);
                    } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                        // If the hidden constructor cannot be found or called, a plain main-looper
                        // Handler is used, which is not asynchronous.
                        handler = new Handler(mainLooper);
                    } catch (InvocationTargetException e) {
                        // An exception thrown inside the constructor is rethrown as is when
                        // unchecked, and wrapped in RuntimeException otherwise.
                        Throwable cause = e.getCause();
                        if (cause instanceof RuntimeException) {
                            throw (RuntimeException) cause;
                        }
                        if (cause instanceof Error) {
                            throw (Error) cause;
                        }
                        throw new RuntimeException(cause);
                    }
                }
                target = handler;
                return;
            }
        }
    }

    public DispatchWrapper(Context context, Uri uri) {
        // Kind 11 holds an unstable client for the provider of uri, which is null when no provider
        // matches. query and close both handle that null, and close releases the client.
        kind = 11;
        target = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }
}
