/*
 * Supplies lazily computed values, choosing the work by the kind code given at construction and
 * casting value to the type that kind expects. Kind 0 builds the transport stub for a GrpcClient
 * and starts its log-event stream. Kind 4 and every other kind read a view model factory from a
 * fragment and throw if it was never set.
 */
package app.vpn;

import app.di.ViewModelFactory;
import app.messages.AnalyticsEvent;
import app.messages.ClientService;
import app.messages.EmptyRequest;
import app.messages.TransportStub;
import app.vpn.bridge.DispatchWrapper;

import kotlin.jvm.internal.Intrinsics;

import com.ixveren.v2vpn.ui.nodelist.NodeListFragment;
import com.ixveren.v2vpn.ui.quarator.QuaraTorFragment;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.ClientCall;
import io.grpc.ManagedChannel;
import io.grpc.MethodDescriptor;
import io.grpc.protobuf.lite.ProtoLiteUtils;
import io.grpc.stub.ClientCalls;

import kotlin.jvm.functions.Function0;

// Kinds 0, 3 and 4 are here; the other kinds are kept in the twin under unbuilt/app/vpn/.
public final class LazyInitTask implements Function0 {
    public final int kind;
    public final Object value;

    public LazyInitTask(int kind, Object obj) {
        this.kind = kind;
        this.value = obj;
    }

    @Override
    public final Object invoke() {
        int currentKind = this.kind;
        // Any kind other than 0 or 4 reaches the default branch, so value must then be a
        // QuaraTorFragment or the cast throws ClassCastException.
        switch (currentKind) {
            case 0:
                GrpcClient grpcClient = (GrpcClient) this.value;
                ManagedChannel channel = grpcClient.grpcChannel;
                CallOptions callOptions = CallOptions.DEFAULT;
                TransportStub call = new TransportStub(channel, callOptions);
                EmptyRequest request = (EmptyRequest) EmptyRequest.newBuilder().build();
                // Streamed responses are delivered to this callback, which holds the GrpcClient.
                DispatchWrapper callback = new DispatchWrapper(4, grpcClient);
                Channel callChannel = call.getChannel();
                // the streaming method descriptor is built once and cached
                MethodDescriptor method = ClientService.logEventStreamMethod;
                // Double-checked locking: the fast path skips the lock once a descriptor exists,
                // and the recheck inside the lock stops two threads from each building and storing
                // one.
                if (method == null) {
                    synchronized (ClientService.class) {
                        method = ClientService.logEventStreamMethod;
                        if (method == null) {
                            MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                            builder.setType(MethodDescriptor.MethodType.SERVER_STREAMING);
                            builder.setFullMethodName(MethodDescriptor.generateFullMethodName("protobuf.Client", "LogEventStream"));
                            builder.setSampledToLocalTracing(true);
                            EmptyRequest defaultRequest = EmptyRequest.defaultInstance();
                            builder.setRequestMarshaller(ProtoLiteUtils.marshaller(defaultRequest));
                            AnalyticsEvent defaultEvent = AnalyticsEvent.defaultInstance();
                            builder.setResponseMarshaller(ProtoLiteUtils.marshaller(defaultEvent));
                            MethodDescriptor built = builder.build();
                            ClientService.logEventStreamMethod = built;
                            method = built;
                        }
                    }
                }
                ClientCall remoteCall = callChannel.newCall(method, call.getCallOptions());
                // Sends one empty request and returns at once; events arrive on the callback while
                // the stub is handed back as the lazy's value.
                ClientCalls.asyncServerStreamingCall(remoteCall, request, callback);
                return call;
            case 4:
                ViewModelFactory nodeListFactory = ((NodeListFragment) this.value).pendingBinding;
                if (nodeListFactory != null) {
                    return nodeListFactory;
                }
                // This call always throws UninitializedPropertyAccessException naming
                // viewModelFactory, so the throw null after it is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
                throw null;
            default: // kind 3
                ViewModelFactory blackListFactory = ((QuaraTorFragment) this.value).viewModelFactory;
                if (blackListFactory != null) {
                    return blackListFactory;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
                throw null;
        }
    }
}
