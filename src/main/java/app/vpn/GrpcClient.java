/*
 * Opens a gRPC channel to a server listening on a Unix socket file in the app's files directory,
 * and exposes a transport stub that is created lazily. The channel builder class comes from
 * BuilderLookup and is driven by reflection, so the constructor fails at once if that class is
 * absent. The stub is made on the first getClient call by LazyInitTask kind 0, which also starts a
 * server-streaming call for log events.
 */
package app.vpn;

import android.content.Context;
import android.net.LocalSocketAddress;

import app.messages.TransportStub;

import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.analytics.FirebaseAnalytics;

import sockets.BuilderLookup;
import sockets.UnixSocketFactory;

import io.grpc.ChannelCredentials;
import io.grpc.InsecureChannelCredentials;
import io.grpc.ManagedChannel;
import io.grpc.ManagedChannelBuilder;

import java.lang.reflect.InvocationTargetException;

import javax.net.SocketFactory;

public final class GrpcClient {
    public final FirebaseAnalytics analytics;
    public final kotlin.Lazy client;
    public final ManagedChannel grpcChannel;

    public GrpcClient(Context context) {
        // The path is the files directory plus /grpc.sock: a files dir of /x gives /x/grpc.sock.
        String socketPath = context.getFilesDir().getAbsolutePath() + "/grpc.sock";
        LocalSocketAddress.Namespace namespace = LocalSocketAddress.Namespace.FILESYSTEM;
        Class<?> cls = BuilderLookup.builderClass;
        if (cls == null) {
            throw new UnsupportedOperationException("OkHttpChannelBuilder not found on the classpath");
        }
        ManagedChannelBuilder instance;
        try {
            instance = (ManagedChannelBuilder) cls.cast(cls.getMethod("forTarget", String.class, ChannelCredentials.class).invoke(null, "dns:///localhost", InsecureChannelCredentials.create()));
            // The builder this call returns is discarded, so the code relies on it configuring
            // instance in place.
            cls.getMethod("socketFactory", SocketFactory.class).invoke(instance, new UnixSocketFactory(socketPath));
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Failed to create OkHttpChannelBuilder", e);
        } catch (NoSuchMethodException e) {
            throw new RuntimeException("Failed to create OkHttpChannelBuilder", e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException("Failed to create OkHttpChannelBuilder", e);
        }
        this.grpcChannel = instance.build();
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Intrinsics.checkNotNullExpressionValue(firebaseAnalytics, "getInstance(...)");
        this.analytics = firebaseAnalytics;
        // kotlin.lazy defaults to synchronized initialization, so concurrent first calls build one
        // stub and start one stream; grpcChannel is assigned first because kind 0 reads it.
        this.client = kotlin.LazyKt.lazy(new LazyInitTask(0, this));
    }

    public final TransportStub getClient() {
        Object value = this.client.getValue();
        // A null value from the lazy throws NullPointerException here instead of being returned.
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (TransportStub) value;
    }
}
