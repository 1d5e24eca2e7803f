package app.main;

import app.messages.ClientMethods;
import app.messages.EmptyMessage;
import app.messages.NetTransportConfig;

import async.Scope;
import com.ixveren.v2vpn.MainActivity;
import kcore.UnitValue;
import kcoroutines.SuspendBlock;
import kfunctions.TwoArgFunction;
import kresult.ResultChecks;
import kruntime.Checks;
import ksuspend.ResumeHandle;
import nettypes.NetTransportType;
import protomarshal.ProtoMarshaller;
import protomarshal.ProtoMarshalling;
import rpc.RpcClient;
import rpccalls.UnaryCalls;
import rpcchannel.MethodBuilder;
import rpcchannel.MethodKind;
import rpcchannel.RpcCallOptions;
import rpcchannel.RpcChannel;
import rpcmethods.RpcMethod;
import stubs.ClientStub;

/**
 * Reports the current transport type to the client service over a unary call; one instance per
 * network change.
 */
public final class NetworkChangeCoroutine extends SuspendBlock implements TwoArgFunction {
   public final MainActivity activity;
   public final NetTransportType transport;

   public NetworkChangeCoroutine(MainActivity activity, NetTransportType transport, ResumeHandle completion) {
      this.activity = activity;
      this.transport = transport;
      super(2, completion);
   }

   public final Object invoke(Object scope, Object completion) {
      Scope coroutineScope = (Scope)scope;
      NetworkChangeCoroutine coroutine = (NetworkChangeCoroutine)this.create((ResumeHandle)completion, coroutineScope);
      UnitValue unit = UnitValue.INSTANCE;
      // The block runs straight through without suspending, so invoke returns only after the call
      // has been started.
      coroutine.invokeSuspend(unit);
      return unit;
   }

   public final ResumeHandle create(ResumeHandle completion, Object value) {
      return new NetworkChangeCoroutine(this.activity, this.transport, completion);
   }

   public final Object invokeSuspend(Object result) {
      ResultChecks.rethrowFailure(result);
      RpcClient client = this.activity.grpcClient;
      // The client is set up later in the activity; reaching here before that throws rather than
      // sending the report.
      if (client == null) {
         Checks.throwUninitialized("grpcClient");
         throw null;
      }

      ClientStub stub = client.getClient();
      com.google.protobuf.u_2 builder = NetTransportConfig.newBuilder();
      NetTransportType type = this.transport;
      builder.l();
      NetTransportConfig.setTransport((NetTransportConfig)builder.y, type);
      NetTransportConfig config = (NetTransportConfig)builder.h();
      VerifyObserver observer = new VerifyObserver();
      RpcChannel channel = (RpcChannel)stub.channel;
      RpcMethod method = ClientMethods.onNetworkChanged;
      // The check is repeated inside the lock so only the first caller builds the descriptor and
      // later readers skip the lock.
      if (method == null) {
         // lazily build the shared method descriptor
         synchronized (ClientMethods.class) {
            method = ClientMethods.onNetworkChanged;
            if (method == null) {
               MethodBuilder methodBuilder = RpcMethod.newBuilder();
               methodBuilder.type = MethodKind.UNARY;
               methodBuilder.fullMethodName = RpcMethod.fullName("protobuf.Client", "OnNetworkChanged");
               methodBuilder.sampled = true;
               NetTransportConfig defaultConfig = NetTransportConfig.getDefaultInstance();
               com.google.protobuf.o_2 registry = ProtoMarshalling.extensionRegistry;
               methodBuilder.requestMarshaller = new ProtoMarshaller(defaultConfig);
               EmptyMessage defaultResponse = EmptyMessage.getDefaultInstance();
               methodBuilder.responseMarshaller = new ProtoMarshaller(defaultResponse);
               method = methodBuilder.build();
               ClientMethods.onNetworkChanged = method;
            }
         }
      }

      // The call is started and not awaited; its outcome reaches only the observer, which discards
      // it.
      UnaryCalls.start(channel.newCall(method, (RpcCallOptions)stub.callOptions), config, observer);
      return UnitValue.INSTANCE;
   }
}
