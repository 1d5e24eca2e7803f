/*
 * Turns gRPC stream callbacks into coroutine launches: each reply or error starts a new coroutine
 * in a scope taken from primary, with secondary passed along as the Channel that coroutine works
 * with. The kind fixed at construction picks which coroutine runs for each callback. Because of
 * that, primary and secondary must hold the types that the chosen branch casts them to, or the
 * first callback fails with ClassCastException. Completion of the stream launches nothing.
 */
package app.appset;

import app.home.ConsentCheckCoroutine;
import app.home.ConsentResetCoroutine;
import app.home.ConsentSettingsCoroutine;
import app.home.ConsentSourceCoroutine;
import app.home.CreateConnectionCall;
import app.messages.ConnectStatus;
import app.messages.NetworkStatus;
import app.messages.TrafficCounters;
import app.vpn2.ProbeRunner;
import app.vpn2.SpeedSampler;

import com.ixveren.v2vpn.service.SeTunnelVpnService;

import io.grpc.stub.StreamObserver;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.Channel;

public final class Dispatcher implements StreamObserver {
    public final int kind;
    public Object primary;
    public Object secondary;

    /**
     * The boolean is not stored. This overload differs from the next one only in the order of its
     * parameters.
     */
    public Dispatcher(int kind, Object secondaryValue, Object primaryValue, boolean flag) {
        this.kind = kind;
        this.secondary = secondaryValue;
        this.primary = primaryValue;
    }

    public Dispatcher(Object primaryValue, int kind, Object secondaryValue) {
        this.kind = kind;
        this.primary = primaryValue;
        this.secondary = secondaryValue;
    }

    @Override
    public void onNext(Object obj) {
        // Kind 22 runs in the VPN service scope. Every other kind assumes primary is a
        // CreateConnectionCall: kind 23 takes the CreateConnection reply, the others IsConnected's.
        switch (this.kind) {
            case 22:
                // CoroutineStart.DEFAULT schedules the sampler at once on the service scope, so
                // onNext returns without waiting for the sampler to finish.
                BuildersKt.launch(((SeTunnelVpnService) this.primary).getVpnServiceScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SpeedSampler((TrafficCounters) obj, (Channel) this.secondary, null));
                return;
            case 23:
                BuildersKt.launch(((CreateConnectionCall) this.primary).scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConsentSourceCoroutine((Channel) this.secondary, (NetworkStatus) obj, null));
                return;
            default:
                BuildersKt.launch(((CreateConnectionCall) this.primary).scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConsentSettingsCoroutine((Channel) this.secondary, (ConnectStatus) obj, null));
                return;
        }
    }

    /**
     * Errors pass no payload on. The Throwable is dropped and only the channel reaches the
     * coroutine, with the same scope choice per kind as onNext.
     */
    @Override
    public void onError(Throwable error) {
        switch (this.kind) {
            case 22:
                BuildersKt.launch(((SeTunnelVpnService) this.primary).getVpnServiceScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProbeRunner((Channel) this.secondary, null));
                return;
            case 23:
                BuildersKt.launch(((CreateConnectionCall) this.primary).scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConsentCheckCoroutine((Channel) this.secondary, null));
                return;
            default:
                BuildersKt.launch(((CreateConnectionCall) this.primary).scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConsentResetCoroutine((Channel) this.secondary, null));
                return;
        }
    }

    /**
     * A stream that ends without a reply or an error leaves the channel untouched by this
     * observer.
     */
    @Override
    public void onCompleted() {
    }
}
