/*
 * One class implementing many single-method callback interfaces, with kind choosing what some of
 * them do. get returns a measurement flag value picked by kind, encode writes a drawable's frame
 * buffer to a file, the two version methods forward to ModuleVersions, and accept makes a binder
 * call to the app set service. Each static instance fixes one kind, and shared is a kind 0
 * instance made on demand by DebugLogger. The AppSetConfig constructor gives kind 9 and keeps
 * nothing from the config.
 */
package appset;

import app.ads.task.FlagRegistry;
import app.ads.task.FlagValue;

import app.appset.AppSetConfig;
import app.appset.AppSetConstants;
import app.appset.AppSetServiceClient;
import app.appset.AppSetServiceProxy;

import android.content.Context;
import android.os.Parcel;

import binder.ResultBinder;

import bytes.BufferFiles;

import callbacks.Listener;

import calls.RemoteCall;

import client.ServiceClient;

import com.google.android.gms.internal.measurement.C3_2;
import com.google.android.gms.internal.measurement.E3_2;
import com.google.android.gms.internal.measurement.F1_2;
import com.google.android.gms.internal.measurement.F3_2;
import com.google.android.gms.internal.measurement.H3_2;
import com.google.android.gms.internal.measurement.S2;
import com.google.android.gms.internal.measurement.U2;
import com.google.android.gms.internal.measurement.Y2_2;
import com.google.android.gms.internal.measurement.Z2_2;
import com.google.android.gms.internal.measurement.a3_2;
import com.google.android.gms.internal.measurement.k3;
import com.google.android.gms.internal.measurement.l3_2;
import com.google.android.gms.internal.measurement.m3_2;

import dynamite.ModuleVersions;
import dynamite.VersionLookup;

import encode.DataEncoder;
import encode.EncodeOptions;

import events.EventHandler;

import java.io.File;
import java.io.IOException;
import java.util.List;

import media.DrawableResource;
import media.FrameLoader;

import resource.ResourceHolder;

import setup.SetupCallback;

import status.StatusCallback;

import tasks.CompletionSource;

public final class FlagSupplier implements DataEncoder, RemoteCall, Listener, VersionLookup, EventHandler, SetupCallback, StatusCallback, FlagValue {

    /**
     * Set inside DebugLogger's constructor under the FlagSupplier.class lock; nothing in this
     * class assigns it.
     */
    public static FlagSupplier shared;
    /**
     * Each constant's kind picks its branch in get, and the type word in its name matches what
     * that branch returns, e.g. flagInt15 returns an Integer and flagString14 a String.
     */
    public static final FlagSupplier flagBoolean11 = new FlagSupplier(11);
    public static final FlagSupplier flagBoolean12 = new FlagSupplier(12);
    public static final FlagSupplier flagBoolean13 = new FlagSupplier(13);
    public static final FlagSupplier flagString14 = new FlagSupplier(14);
    public static final FlagSupplier flagInt15 = new FlagSupplier(15);
    public static final FlagSupplier flagLong16 = new FlagSupplier(16);
    public static final FlagSupplier flagInt17 = new FlagSupplier(17);
    public static final FlagSupplier flagLong18 = new FlagSupplier(18);
    public static final FlagSupplier flagLong19 = new FlagSupplier(19);
    public static final FlagSupplier flagLong20 = new FlagSupplier(20);
    public static final FlagSupplier flagInt21 = new FlagSupplier(21);
    public static final FlagSupplier flagLong22 = new FlagSupplier(22);
    public static final FlagSupplier flagLong23 = new FlagSupplier(23);
    public static final FlagSupplier flagInt24 = new FlagSupplier(24);
    public static final FlagSupplier flagInt25 = new FlagSupplier(25);
    public static final FlagSupplier flagString26 = new FlagSupplier(26);
    public static final FlagSupplier flagString27 = new FlagSupplier(27);
    public static final FlagSupplier flagInt28 = new FlagSupplier(28);
    public static final FlagSupplier flagBoolean29 = new FlagSupplier(29);

    /**
     * Fixed at construction; among the methods here only get reads it.
     */
    public final int kind;

    public FlagSupplier(int i10) {
        this.kind = i10;
    }

    public FlagSupplier(AppSetConfig config) {
        this.kind = 9;
    }

    @Override
    public final int getRemoteVersion(Context context, String str, boolean z4) {
        return ModuleVersions.remoteVersion(context, str, z4);
    }

    @Override
    public final int getLocalVersion(Context context, String str) {
        return ModuleVersions.localVersion(context, str);
    }

    @Override
    public final void consume(Object obj) {
    }

    @Override
    public final boolean encode(Object obj, File file, EncodeOptions options) {
        // The holder must give a DrawableResource whose loader is a FrameLoader; any other type
        // throws ClassCastException, which the catch below does not handle.
        DrawableResource drawable = (DrawableResource) ((ResourceHolder) obj).get();
        try {
            // asReadOnlyBuffer has its own position and limit, so writing the file leaves the
            // decoder's buffer position where it was.
            BufferFiles.write(((FrameLoader) drawable.state.loader).decoder.buffer.asReadOnlyBuffer(), file);
            return true;
        } catch (IOException unused) {
            // Only an IOException from the write becomes false; success returns true.
            return false;
        }
    }

    @Override
    public final int getStrategy(EncodeOptions options) {
        return 1;
    }

    // Each kind reads one measurement flag.
    @Override
    public final Object get() {
        switch (this.kind) {
            case 12:
                {
                    Z2_2 holder = (Z2_2) Y2_2.y.x.x;
                    // Unboxing into boolean throws NullPointerException if the flag value is null.
                    boolean booleanValue = (Boolean) a3_2.b.b();
                    return new Boolean(booleanValue);
                }
            case 13:
                {
                    List list = FlagRegistry.flags;
                    F3_2.y.get();
                    Boolean value = (Boolean) H3_2.c.b();
                    // getClass on a null value throws NullPointerException, so a missing flag
                    // fails here instead of reaching the caller as null.
                    value.getClass();
                    return value;
                }
            case 14:
                {
                    List list = FlagRegistry.flags;
                    S2.y.get();
                    return (String) U2.l.b();
                }
            case 15:
                {
                    List list = FlagRegistry.flags;
                    S2.y.get();
                    // The flag is stored as a Long and narrowed to int, keeping only the low 32
                    // bits: 4294967297 becomes 1. The int is then boxed to Integer.
                    return (int) ((Long) U2.r.b()).longValue();
                }
            case 16:
                {
                    List list = FlagRegistry.flags;
                    S2.y.get();
                    // Long flags are returned boxed as they are, after the same null check as the
                    // Boolean branch.
                    Long value = (Long) U2.T.b();
                    value.getClass();
                    return value;
                }
            case 17:
                {
                    List list = FlagRegistry.flags;
                    S2.y.get();
                    return (int) ((Long) U2.K.b()).longValue();
                }
            case 18:
                {
                    List list = FlagRegistry.flags;
                    S2.y.get();
                    Long value = (Long) U2.Q.b();
                    value.getClass();
                    return value;
                }
            case 19:
                {
                    List list = FlagRegistry.flags;
                    S2.y.get();
                    Long value = (Long) U2.h0.b();
                    value.getClass();
                    return value;
                }
            case 20:
                {
                    List list = FlagRegistry.flags;
                    S2.y.get();
                    Long value = (Long) U2.V.b();
                    value.getClass();
                    return value;
                }
            case 21:
                {
                    List list = FlagRegistry.flags;
                    S2.y.get();
                    return (int) ((Long) U2.s0.b()).longValue();
                }
            case 22:
                {
                    List list = FlagRegistry.flags;
                    S2.y.get();
                    Long value = (Long) U2.G.b();
                    value.getClass();
                    return value;
                }
            case 23:
                {
                    List list = FlagRegistry.flags;
                    C3_2.y.get();
                    Long value = (Long) E3_2.e.b();
                    value.getClass();
                    return value;
                }
            case 24:
                {
                    List list = FlagRegistry.flags;
                    S2.y.get();
                    return (int) ((Long) U2.u.b()).longValue();
                }
            case 25:
                {
                    List list = FlagRegistry.flags;
                    S2.y.get();
                    return (int) ((Long) U2.j0.b()).longValue();
                }
            case 26:
                {
                    List list = FlagRegistry.flags;
                    S2.y.get();
                    return (String) U2.a0.b();
                }
            case 27:
                {
                    List list = FlagRegistry.flags;
                    S2.y.get();
                    return (String) U2.b0.b();
                }
            case 28:
                {
                    List list = FlagRegistry.flags;
                    S2.y.get();
                    return (int) ((Long) U2.w.b()).longValue();
                }
            // Reached for kinds 11 and 29 and for any kind outside 12 to 28, such as 0 or 9.
            default:
                {
                    List list = FlagRegistry.flags;
                    l3_2 holder = (l3_2) k3.y.x.x;
                    Boolean value = (Boolean) m3_2.b.b();
                    value.getClass();
                    return value;
                }
        }
    }

    @Override
    public final void onFailure(int i10, Object obj) {
        if (i10 != 6 && i10 != 7 && i10 != 8) {
            return;
        }
        Throwable error = (Throwable) obj;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        try {
            ServiceClient client = (AppSetServiceClient) obj;
            CompletionSource source = (CompletionSource) obj2;
            AppSetServiceProxy appSetServiceProxy = (AppSetServiceProxy) client.getService();
            ResultBinder callerBinder = new ResultBinder(source);
            Parcel proxyData = Parcel.obtain();
            // The service checks this descriptor before reading the rest, so it must match the
            // interface exactly.
            proxyData.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetService");
            int value = AppSetConstants.value;
            proxyData.writeInt(1);
            F1_2.L(proxyData, F1_2.I(proxyData, 20293));
            proxyData.writeStrongBinder(callerBinder);
            Parcel remoteReturn = Parcel.obtain();
            try {
                // Flags 0 make a blocking two-way call, and readException rethrows any exception
                // the service wrote into the reply.
                appSetServiceProxy.remote.transact(1, proxyData, remoteReturn, 0);
                remoteReturn.readException();
            } finally {
                // Both parcels return to the pool whether or not the call threw.
                proxyData.recycle();
                remoteReturn.recycle();
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as RemoteException leave accept unwrapped, even though
            // accept declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any exception, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
