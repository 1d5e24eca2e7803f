package app.messages;

import calls.ResponseSink;
import calls.UnaryCalls;

import com.google.protobuf.o_2;

import descriptors.RpcMethod;

import marshal.ProtoMarshaller;
import marshal.ProtoMarshalling;

import rpc.CallSettings;
import rpc.MethodBuilder;
import rpc.MethodKind;
import rpc.RpcChannel;

import stubs.BaseStub;

public final class TransportStub extends BaseStub {

    public TransportStub(RpcChannel rpcChannel, CallSettings callSettings) {
        super(rpcChannel, callSettings);
    }

    public final void closeConnection(CloseConnectionRequest closeConnectionRequest, ResponseSink sink) {
        RpcChannel channel = (RpcChannel) this.channel;
        RpcMethod closeConnectionMethod = ClientMethods.closeConnectionMethod;
        if (closeConnectionMethod == null) {
            synchronized (ClientMethods.class) {
                closeConnectionMethod = ClientMethods.closeConnectionMethod;
                if (closeConnectionMethod == null) {
                    MethodBuilder builder = RpcMethod.newBuilder();
                    builder.type = MethodKind.UNARY;
                    builder.fullMethodName = RpcMethod.fullName("protobuf.Client", "CloseConnection");
                    builder.sampled = true;
                    CloseConnectionRequest defaultRequest = CloseConnectionRequest.getDefaultInstance();
                    o_2 registry = ProtoMarshalling.extensionRegistry;
                    builder.requestMarshaller = new ProtoMarshaller(defaultRequest);
                    CloseConnectionResponse defaultResponse = CloseConnectionResponse.getDefaultInstance();
                    builder.responseMarshaller = new ProtoMarshaller(defaultResponse);
                    closeConnectionMethod = builder.build();
                    ClientMethods.closeConnectionMethod = closeConnectionMethod;
                }
            }
        }
        UnaryCalls.asyncCall(channel.newCall(closeConnectionMethod, (CallSettings) this.callSettings), closeConnectionRequest, sink);
    }

    public final void queryStat(TagMessage tagMessage, ResponseSink sink) {
        RpcChannel channel = (RpcChannel) this.channel;
        RpcMethod queryStatMethod = ClientMethods.queryStatMethod;
        if (queryStatMethod == null) {
            synchronized (ClientMethods.class) {
                queryStatMethod = ClientMethods.queryStatMethod;
                if (queryStatMethod == null) {
                    MethodBuilder builder = RpcMethod.newBuilder();
                    builder.type = MethodKind.UNARY;
                    builder.fullMethodName = RpcMethod.fullName("protobuf.Client", "QueryStat");
                    builder.sampled = true;
                    TagMessage defaultRequest = TagMessage.getDefaultInstance();
                    o_2 registry = ProtoMarshalling.extensionRegistry;
                    builder.requestMarshaller = new ProtoMarshaller(defaultRequest);
                    TrafficCounters defaultResponse = TrafficCounters.getDefaultInstance();
                    builder.responseMarshaller = new ProtoMarshaller(defaultResponse);
                    queryStatMethod = builder.build();
                    ClientMethods.queryStatMethod = queryStatMethod;
                }
            }
        }
        UnaryCalls.asyncCall(channel.newCall(queryStatMethod, (CallSettings) this.callSettings), tagMessage, sink);
    }
}
