package com.ixveren.v2vpn.service;

import tasks.RunnableHelper;

import app.vpn.GrpcClient;

import java.util.Arrays;

import app.settings.blacklist.BlacklistLoader;

import vpnservice.ServiceStateHolder;
import vpnservice.SocketBridgeTask;
import app.vpn2.VpnNotificationFactory;

import app.vpn.bridge.DispatchWrapper;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import android.net.VpnService;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;

import dagger.internal.Preconditions;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

import java.io.File;
import java.io.FileDescriptor;
import java.util.ArrayList;
import java.util.Timer;

import libv2ray.Libv2ray;

import handlers.ResponseHandler;

import timber.log.Timber;

import app.messages.CloseConnectionRequest;

public final class SeTunnelVpnService extends VpnService {
    public static final int DEFAULT_FLAGS = 0;

    /**
     * Not assigned in this class; notifyGrpcStop throws UninitializedPropertyAccessException while
     * it is null, and every stop path goes through notifyGrpcStop.
     */
    public GrpcClient grpcClient;
    /**
     * Read only through getVpnServiceScope, which throws while this is null.
     */
    public CoroutineScope vpnServiceScope;
    public final Lazy lazyConfigStore;

    public final Lazy lazyNotification;
    public final Lazy lazyDnsResolver;
    public final DispatchWrapper vpnServiceSupport;

    public final Lazy lazyTrafficStats;
    /**
     * Must be set before startTun2Socks runs. If it is null, the NullPointerException from
     * startSocketBridge is caught inside startTun2Socks, so the bridge never starts while the
     * tun2socks process keeps running.
     */
    public ParcelFileDescriptor tunInterface;
    public BlacklistLoader statsCollector;
    public boolean running;
    public final Lazy lazyTunnelConfig;
    public Process tun2socksProcess;
    public long lastRxBytes;
    public long lastUpdateTime;
    public long createdTimeMillis;
    public long startTime;
    public Timer trafficTimer;
    public final Lazy lazyServiceState;

    public SeTunnelVpnService() {
        // Each VpnNotificationFactory index from 0 to 4 selects a different producer. LazyKt.lazy
        // with no mode is synchronized, so each value is built once, on its first getValue call,
        // not during construction.
        this.lazyTunnelConfig = LazyKt.lazy(new VpnNotificationFactory(this, 0));
        this.lazyNotification = LazyKt.lazy(new VpnNotificationFactory(this, 1));
        this.lazyTrafficStats = LazyKt.lazy(new VpnNotificationFactory(this, 2));
        this.lastRxBytes = -1L;
        this.createdTimeMillis = System.currentTimeMillis();
        this.lazyServiceState = LazyKt.lazy(new ServiceStateHolder(0));
        this.lazyConfigStore = LazyKt.lazy(new VpnNotificationFactory(this, 3));
        this.lazyDnsResolver = LazyKt.lazy(new VpnNotificationFactory(this, 4));
        // Handed to Libv2ray in onCreate, after injection.
        this.vpnServiceSupport = new DispatchWrapper(15, this);
    }

    public final CoroutineScope getVpnServiceScope() {
        final CoroutineScope socketScope;
        socketScope = this.vpnServiceScope;
        if (socketScope != null) {
            return socketScope;
        } else {
            // Throws when the scope was never assigned. The throw null after it is never reached;
            // it only closes the branch for Java's return rules.
            Intrinsics.throwUninitializedPropertyAccessException("vpnServiceScope");
            throw null;
        }
    }

    public final void startTun2Socks() {
        String[] commandLine = {new File(getApplicationContext().getApplicationInfo().nativeLibraryDir, "libtun2socks.so")
                .getAbsolutePath(), "--netif-ipaddr", "26.26.26.2", "--netif-netmask", "255.255.255.252",
                "--socks-server-addr", "127.0.0.1:10808", "--tunmtu", "1500", "--sock-path", "sock_path",
                "--enable-udprelay", "--loglevel", "notice"};
        // Arrays.asList returns a fixed-size list, so it is copied into an ArrayList before the
        // IPv6 address and DNS gateway options are appended.
        ArrayList command = new ArrayList<>(Arrays.asList(commandLine));
        command.add("--netif-ip6addr");
        command.add("da26:2626::2");
        command.add("--dnsgw");
        command.add("127.0.0.1:10807");
        try {
            ProcessBuilder builder = new ProcessBuilder(command);
            // Merges stderr into stdout so all of the child's output arrives on one stream.
            builder.redirectErrorStream(true);
            // The files directory is the working directory, so the relative sock_path argument
            // names the same file as the absolute path built in startSocketBridge.
            Process process = builder.directory(getApplicationContext().getFilesDir()).start();
            Intrinsics.checkNotNullExpressionValue(process, "start(...)");
            this.tun2socksProcess = process;
            // Started only after tun2socksProcess is assigned, and the helper receives this
            // service.
            new Thread(new RunnableHelper(3, this)).start();
            Timber.Forest l = Timber.Forest;
            Process startedProcess = this.tun2socksProcess;
            if (startedProcess == null) {
                Intrinsics.throwUninitializedPropertyAccessException("process");
                throw null;
            }
            startedProcess.toString();
            Object[] arrobject = new Object[0];
            l.getClass();
            Timber.Forest.d(null, arrobject);
            // Reached only when the process started. Because startSocketBridge runs inside the
            // try, its exceptions are caught below as well.
            this.startSocketBridge();
            return;
        } catch (Exception e) {
            Timber.Forest l = Timber.Forest;
            e.toString();
            Object[] arrobject = new Object[0];
            l.getClass();
            Timber.Forest.d(null, arrobject);
            return;
        }
    }

    public final void startSocketBridge() {
        final ParcelFileDescriptor parcelFileDescriptor = this.tunInterface;
        Intrinsics.checkNotNull(parcelFileDescriptor);
        final FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
        final String sockPath = new File(this.getApplicationContext().getFilesDir(), "sock_path").getAbsolutePath();
        Timber.Forest l = Timber.Forest;
        final Object[] arrobject = new Object[0];
        l.getClass();
        Timber.Forest.d(null, arrobject);
        final CoroutineScope scope = this.getVpnServiceScope();
        // Launches SocketBridgeTask on the IO dispatcher with default scheduling; this method
        // returns without waiting for the task.
        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new SocketBridgeTask(sockPath, fileDescriptor, null));
    }

    public final void notifyGrpcStop() {
        final GrpcClient client = this.grpcClient;
        if (client == null) {
            Intrinsics.throwUninitializedPropertyAccessException("grpcClient");
            throw null;
        }
        // Sends the protobuf default instance of CloseConnectionRequest, which has no fields set;
        // the reply is handled by ResponseHandler(10).
        client.getClient().closeConnection(CloseConnectionRequest.getDefaultInstance(), new ResponseHandler(10));
    }

    /**
     * Stops the tunnel when its setup failed: the traffic timer is cancelled and the core is asked
     * to close the connection; the core's stop callback then tears the tunnel down.
     */
    public final void stopVpn() {
        // The null check lets stopVpn run even when no timer was ever assigned.
        Timer timer = this.trafficTimer;
        if (timer != null) {
            timer.cancel();
        }
        this.notifyGrpcStop();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        Timber.Forest l = Timber.Forest;
        Object[] arrobject = new Object[0];
        l.getClass();
        Timber.Forest.i(null, arrobject);
        Application application = this.getApplication();
        // The Application must implement HasAndroidInjector; otherwise creation fails with a
        // RuntimeException naming both classes.
        if (!(application instanceof HasAndroidInjector)) {
            throw new RuntimeException(application.getClass().getCanonicalName() + " does not implement "
                    + HasAndroidInjector.class.getCanonicalName());
        }
        HasAndroidInjector provider = (HasAndroidInjector) application;
        AndroidInjector injector = provider.androidInjector();
        Preconditions.checkNotNull(injector, "%s.androidInjector() returned null", provider.getClass());
        injector.inject(this);
        // permitAll lifts StrictMode penalties on this thread, so disk and network work on the
        // main thread is not flagged.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        Libv2ray.setVPNServiceSupportsSet(this.vpnServiceSupport);
    }

    @Override
    public final void onDestroy() {
        // notifyGrpcStop runs before super.onDestroy and throws if grpcClient was never set.
        this.notifyGrpcStop();
        super.onDestroy();
    }

    @Override
    public final void onLowMemory() {
        this.notifyGrpcStop();
        super.onLowMemory();
    }

    @Override
    public final void onRevoke() {
        // super.onRevoke is not called, so VpnService's default stopSelf does not run here; ending
        // the service is left to the close request.
        this.notifyGrpcStop();
    }
}
