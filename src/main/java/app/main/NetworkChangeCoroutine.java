/*
 * Reports a change of network transport to the VPN back end as one unary gRPC call. invokeSuspend
 * takes the activity's GrpcClient, builds a NetTransportConfig holding the transport given at
 * construction, and sends it as protobuf.Client/OnNetworkChanged. The call uses the stub's channel
 * and call options, and a VerifyObserver receives the reply. The body never suspends: invoke makes
 * a fresh copy and runs invokeSuspend directly. The method descriptor is built once and kept in a
 * static field of ClientMethods for later calls.
 */
package app.main;

import app.messages.ClientMethods;
import app.messages.EmptyMessage;
import app.messages.NetTransportConfig;

import app.messages.TransportStub;
import app.vpn.GrpcClient;
import com.ixveren.v2vpn.MainActivity;
import io.grpc.Channel;
import io.grpc.MethodDescriptor;
import io.grpc.protobuf.lite.ProtoLiteUtils;
import io.grpc.stub.ClientCalls;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;
import vpn.NetTransportType;

public final class NetworkChangeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final MainActivity activity;
   public final NetTransportType transport;

   public NetworkChangeCoroutine(MainActivity activity, NetTransportType transport, Continuation completion) {
      super(2, completion);
      this.activity = activity;
      this.transport = transport;
   }

   /**
    * Runs the body at once on the calling thread; the RPC itself is asynchronous, so the coroutine
    * ends before any reply arrives.
    */
   public final Object invoke(Object scope, Object completion) {
      CoroutineScope coroutineScope = (CoroutineScope)scope;
      NetworkChangeCoroutine coroutine = (NetworkChangeCoroutine)this.create(coroutineScope, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   /**
    * Copies the captured activity and transport into a new instance bound to the given
    * continuation; the scope argument is not used.
    */
   public final Continuation create(Object value, Continuation completion) {
      return new NetworkChangeCoroutine(this.activity, this.transport, completion);
   }

   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      GrpcClient client = this.activity.vpnController;
      // An unset vpnController throws UninitializedPropertyAccessException naming grpcClient, so
      // the coroutine fails before any request is built.
      if (client == null) {
         Intrinsics.throwUninitializedPropertyAccessException("grpcClient");
         throw null;
      }

      TransportStub stub = client.getClient();
      com.google.protobuf.u_2 builder = NetTransportConfig.newBuilder();
      NetTransportType type = this.transport;
      builder.l();
      NetTransportConfig.setNetTransportType((NetTransportConfig)builder.y, type);
      NetTransportConfig config = (NetTransportConfig)builder.h();
      VerifyObserver observer = new VerifyObserver();
      Channel channel = stub.getChannel();
      MethodDescriptor method = ClientMethods.onNetworkChanged;
      if (method == null) {
         // lazily build the shared method descriptor
         synchronized (ClientMethods.class) {
            // Read again under the lock so that two threads passing the first null check together
            // build only one descriptor, and the second reuses the first's.
            method = ClientMethods.onNetworkChanged;
            if (method == null) {
               MethodDescriptor.Builder methodBuilder = MethodDescriptor.newBuilder();
               methodBuilder.setType(MethodDescriptor.MethodType.UNARY);
               methodBuilder.setFullMethodName(MethodDescriptor.generateFullMethodName("protobuf.Client", "OnNetworkChanged"));
               methodBuilder.setSampledToLocalTracing(true);
               NetTransportConfig defaultConfig = NetTransportConfig.getDefaultInstance();
               methodBuilder.setRequestMarshaller(ProtoLiteUtils.marshaller(defaultConfig));
               EmptyMessage defaultResponse = EmptyMessage.getDefaultInstance();
               methodBuilder.setResponseMarshaller(ProtoLiteUtils.marshaller(defaultResponse));
               method = methodBuilder.build();
               ClientMethods.onNetworkChanged = method;
            }
         }
      }

      ClientCalls.asyncUnaryCall(channel.newCall(method, stub.getCallOptions()), config, observer);
      return Unit.INSTANCE;
   }
}
