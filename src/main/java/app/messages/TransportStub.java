/*
 * Asynchronous gRPC client stub for the protobuf.Client service. Each public method sends one
 * unary call on the stub's channel with its call options and hands the reply or error to the given
 * StreamObserver. closeConnection and queryStat build their MethodDescriptor on first use and
 * store it in static fields of ClientMethods, so later calls from any stub instance reuse it.
 * getNodeList and getUserInfo take their descriptors from ClientMethods getters. Marshallers come
 * from message default instances, which ties each call to the parser that message creates.
 */
package app.messages;

import app.vpn.proto.NodeListResponse;
import app.vpn.proto.UserInfoResponse;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.MethodDescriptor;
import io.grpc.protobuf.lite.ProtoLiteUtils;
import io.grpc.stub.AbstractAsyncStub;
import io.grpc.stub.ClientCalls;
import io.grpc.stub.StreamObserver;

public final class TransportStub extends AbstractAsyncStub {

    public TransportStub(Channel rpcChannel, CallOptions callSettings) {
        super(rpcChannel, callSettings);
    }

    /**
     * The stub framework calls this when a with-style option makes a copy, so the copy keeps this
     * class and its call methods.
     */
    @Override
    protected TransportStub build(Channel rpcChannel, CallOptions callSettings) {
        return new TransportStub(rpcChannel, callSettings);
    }

    public final void closeConnection(CloseConnectionRequest closeConnectionRequest, StreamObserver sink) {
        Channel channel = getChannel();
        MethodDescriptor closeConnectionMethod = ClientMethods.closeConnectionMethod;
        // The unlocked read is the fast path. Re-reading under the ClientMethods lock means a
        // thread that lost the race reuses the descriptor the winner stored instead of building a
        // second one.
        if (closeConnectionMethod == null) {
            synchronized (ClientMethods.class) {
                closeConnectionMethod = ClientMethods.closeConnectionMethod;
                if (closeConnectionMethod == null) {
                    MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                    builder.setType(MethodDescriptor.MethodType.UNARY);
                    // generateFullMethodName joins service and method with a slash, giving
                    // "protobuf.Client/CloseConnection", which is the path the server matches.
                    builder.setFullMethodName(MethodDescriptor.generateFullMethodName("protobuf.Client", "CloseConnection"));
                    builder.setSampledToLocalTracing(true);
                    CloseConnectionRequest defaultRequest = CloseConnectionRequest.getDefaultInstance();
                    builder.setRequestMarshaller(ProtoLiteUtils.marshaller(defaultRequest));
                    CloseConnectionResponse defaultResponse = CloseConnectionResponse.getDefaultInstance();
                    // Replies are parsed with the parser obtained from this default instance, so
                    // the server's reply for this method must decode as this message type.
                    builder.setResponseMarshaller(ProtoLiteUtils.marshaller(defaultResponse));
                    closeConnectionMethod = builder.build();
                    ClientMethods.closeConnectionMethod = closeConnectionMethod;
                }
            }
        }
        ClientCalls.asyncUnaryCall(channel.newCall(closeConnectionMethod, getCallOptions()), closeConnectionRequest, sink);
    }

    public final void queryStat(TagMessage tagMessage, StreamObserver sink) {
        Channel channel = getChannel();
        MethodDescriptor queryStatMethod = ClientMethods.queryStatMethod;
        if (queryStatMethod == null) {
            synchronized (ClientMethods.class) {
                queryStatMethod = ClientMethods.queryStatMethod;
                if (queryStatMethod == null) {
                    MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                    builder.setType(MethodDescriptor.MethodType.UNARY);
                    builder.setFullMethodName(MethodDescriptor.generateFullMethodName("protobuf.Client", "QueryStat"));
                    builder.setSampledToLocalTracing(true);
                    TagMessage defaultRequest = TagMessage.getDefaultInstance();
                    builder.setRequestMarshaller(ProtoLiteUtils.marshaller(defaultRequest));
                    TrafficCounters defaultResponse = TrafficCounters.getDefaultInstance();
                    builder.setResponseMarshaller(ProtoLiteUtils.marshaller(defaultResponse));
                    queryStatMethod = builder.build();
                    ClientMethods.queryStatMethod = queryStatMethod;
                }
            }
        }
        ClientCalls.asyncUnaryCall(channel.newCall(queryStatMethod, getCallOptions()), tagMessage, sink);
    }

    /**
     * The request is a TestDelayRequest while the observer receives NodeListResponse values; the
     * descriptor from ClientMethods decides how each is marshalled.
     */
    public final void getNodeList(TestDelayRequest request, StreamObserver<NodeListResponse> sink) {
        ClientCalls.asyncUnaryCall(getChannel().newCall(ClientMethods.getGetNodeListMethod(), getCallOptions()), request, sink);
    }

    public final void getUserInfo(EmptyResponse request, StreamObserver<UserInfoResponse> sink) {
        ClientCalls.asyncUnaryCall(getChannel().newCall(ClientMethods.getGetUserInfoMethod(), getCallOptions()), request, sink);
    }
}
