package com.ixveren.v2vpn.service;

import tasks.RunnableHelper;

import app.vpn.GrpcClient;

import lazy.LazyHolder;

import collections.ArrayWrapper;

import app.settings.blacklist.BlacklistLoader;

import vpnservice.ServiceStateHolder;
import vpnservice.SocketBridgeTask;
import app.vpn2.VpnNotificationFactory;

import app.vpn.bridge.DispatchWrapper;

import runtime.Checks;

import android.app.Application;
import android.net.VpnService;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;

import com.google.android.gms.internal.measurement.y1_2;

import text.Strings;

import coroutines.CoroutineBuilders;
import coroutines.SchedulerRegistry;
import coroutines.TaskScope;

import injection.AndroidInjectorProvider;
import injector.Injector;

import java.io.File;
import java.io.FileDescriptor;
import java.util.ArrayList;
import java.util.Timer;

import libv2ray.Libv2ray;

import handlers.ResponseHandler;

import logging.LoggerHolder;

import app.messages.CloseConnectionRequest;

import scheduling.BlockingScheduler;
import scheduling.SharedScheduler;

import log.Logger;

/**
 * VPN service whose destroy, low-memory and revoke callbacks all send a close-connection request
 * through grpcClient, so grpcClient must be assigned before any of those callbacks runs.
 */
public final class SeTunnelVpnService extends VpnService {
    public static final int DEFAULT_FLAGS = 0;

    public GrpcClient grpcClient;
    public TaskScope vpnServiceScope;
    public final LazyHolder lazyConfigStore;

    public final LazyHolder lazyNotification;
    public final LazyHolder lazyDnsResolver;
    public final DispatchWrapper vpnServiceSupport;

    public final LazyHolder lazyTrafficStats;
    public ParcelFileDescriptor tunInterface;
    public BlacklistLoader statsCollector;
    public boolean running;
    public final LazyHolder lazyTunnelConfig;
    public Process tun2socksProcess;
    public long lastRxBytes;
    public long lastUpdateTime;
    public long createdTimeMillis;
    public long startTime;
    public Timer trafficTimer;
    public final LazyHolder lazyServiceState;

    public SeTunnelVpnService() {
        this.lazyTunnelConfig = new LazyHolder(new VpnNotificationFactory(this, 0));
        final int _switch_id = 1;
        this.lazyNotification = new LazyHolder(new VpnNotificationFactory(this, _switch_id));
        final int _switch_id_2 = 2;
        this.lazyTrafficStats = new LazyHolder(new VpnNotificationFactory(this, _switch_id_2));
        this.lastRxBytes = -1L;
        this.createdTimeMillis = System.currentTimeMillis();
        this.lazyServiceState = new LazyHolder(new ServiceStateHolder(0));
        this.lazyConfigStore = new LazyHolder(new VpnNotificationFactory(this, 3));
        this.lazyDnsResolver = new LazyHolder(new VpnNotificationFactory(this, 4));
        this.vpnServiceSupport = new DispatchWrapper(15, this);
    }

    /**
     * Throws if vpnServiceScope has not been assigned yet; startSocketBridge depends on it to
     * launch the bridge task.
     */
    public final TaskScope getVpnServiceScope() {
        final TaskScope socketScope;
        socketScope = this.vpnServiceScope;
        if (socketScope != null) {
            return socketScope;
        } else {
            Checks.throwUninitializedPropertyAccessException("vpnServiceScope");
            throw null;
        }
    }

    public final void startTun2Socks() {
        String[] commandLine = {new File(getApplicationContext().getApplicationInfo().nativeLibraryDir, "libtun2socks.so")
                .getAbsolutePath(), "--netif-ipaddr", "26.26.26.2", "--netif-netmask", "255.255.255.252",
                "--socks-server-addr", "127.0.0.1:10808", "--tunmtu", "1500", "--sock-path", "sock_path",
                "--enable-udprelay", "--loglevel", "notice"};
        // Copied into an ArrayList so the IPv6 address and the DNS gateway can be appended after
        // the fixed arguments.
        ArrayList command = new ArrayList<>(new ArrayWrapper(commandLine, true));
        command.add("--netif-ip6addr");
        command.add("da26:2626::2");
        command.add("--dnsgw");
        command.add("127.0.0.1:10807");
        try {
            ProcessBuilder builder = new ProcessBuilder(command);
            // Merges stderr into stdout, so all process output arrives on one stream.
            builder.redirectErrorStream(true);
            // The working directory is filesDir, which places the relative sock_path at the same
            // file that startSocketBridge builds.
            Process process = builder.directory(getApplicationContext().getFilesDir()).start();
            Checks.checkNotNullExpressionValue("start(...)", process);
            this.tun2socksProcess = process;
            new Thread(new RunnableHelper(3, this)).start();
            Logger l = LoggerHolder.logger;
            Process startedProcess = this.tun2socksProcess;
            if (startedProcess == null) {
                Checks.throwUninitializedPropertyAccessException("process");
                throw null;
            }
            startedProcess.toString();
            Object[] arrobject = new Object[0];
            l.getClass();
            Logger.log(arrobject);
            // The bridge starts only after the process has launched. A start failure goes to the
            // catch below, is logged, and skips the bridge.
            this.startSocketBridge();
            return;
        } catch (Exception e) {
            Logger l = LoggerHolder.logger;
            e.toString();
            Object[] arrobject = new Object[0];
            l.getClass();
            Logger.log(arrobject);
            return;
        }
    }

    /**
     * Requires tunInterface to be set; checkNotNull throws otherwise. Hands the tun descriptor and
     * filesDir/sock_path to SocketBridgeTask on the blocking scheduler, so this path must match
     * the --sock-path given to tun2socks.
     */
    public final void startSocketBridge() {
        final ParcelFileDescriptor parcelFileDescriptor = this.tunInterface;
        Checks.checkNotNull(parcelFileDescriptor);
        final FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
        final String sockPath = new File(this.getApplicationContext().getFilesDir(), "sock_path").getAbsolutePath();
        Logger l = LoggerHolder.logger;
        final Object[] arrobject = new Object[0];
        l.getClass();
        Logger.log(arrobject);
        final TaskScope scope = this.getVpnServiceScope();
        final SharedScheduler defaultScheduler = SchedulerRegistry.defaultScheduler;
        CoroutineBuilders.launch$default(scope, BlockingScheduler.INSTANCE, new SocketBridgeTask(sockPath, fileDescriptor, null), 2);
    }

    /**
     * Throws if grpcClient was never assigned, including when a lifecycle callback runs before
     * assignment.
     */
    public final void notifyGrpcStop() {
        final GrpcClient client = this.grpcClient;
        if (client == null) {
            Checks.throwUninitializedPropertyAccessException("grpcClient");
            throw null;
        }
        client.getClient().sendRequest(CloseConnectionRequest.create(), new ResponseHandler(10));
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        Logger l = LoggerHolder.logger;
        Object[] arrobject = new Object[0];
        l.getClass();
        Logger.logInit(arrobject);
        Application application = this.getApplication();
        // The Application must implement AndroidInjectorProvider; otherwise creation fails with a
        // RuntimeException naming both classes.
        if (!(application instanceof AndroidInjectorProvider)) {
            throw new RuntimeException(Strings.concat(application.getClass().getCanonicalName(), " does not implement ",
                    AndroidInjectorProvider.class.getCanonicalName()));
        }
        AndroidInjectorProvider provider = (AndroidInjectorProvider) application;
        Injector injector = provider.injector();
        y1_2.a(injector, "%s.androidInjector() returned null", provider.getClass());
        injector.injectCallbacks(this);
        // Lifts every StrictMode thread-policy check on the calling thread, so disk and network
        // work there is not flagged.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        Libv2ray.setVPNServiceSupportsSet(this.vpnServiceSupport);
    }

    @Override
    public final void onDestroy() {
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
        this.notifyGrpcStop();
    }
}
