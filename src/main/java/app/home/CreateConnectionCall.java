/*
 * Implements VpnViewModelDelegate by turning gRPC's callback-style calls into coroutine
 * suspension. connect and isConnected each create a fresh rendezvous channel and wrap it in a
 * Dispatcher observer. They then start a unary call on the stub from the GrpcClient and suspend in
 * receive on that channel. closeConnection starts its call and returns at once, leaving the reply
 * to a ResponseHandler. The CreateConnection method descriptor is built on first use and cached in
 * a static field of ClientMethods under a lock on that class, so later calls skip the build.
 */
package app.home;

import app.appset.Dispatcher;
import app.messages.ClientMethods;
import app.messages.CloseConnectionRequest;
import app.messages.EmptyMessage2;
import app.messages.NetworkStatus;
import app.messages.NodeIdRequest;
import app.messages.TransportStub;
import app.vpn.GrpcClient;
import app.vpn.proto.NodeInfo;

import handlers.ResponseHandler;

import io.grpc.MethodDescriptor;
import io.grpc.protobuf.lite.ProtoLiteUtils;
import io.grpc.stub.ClientCalls;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

import vpn.VpnViewModelDelegate;

/**
 * Sends a unary CreateConnection gRPC request for one node. Replies go to responseObserver, which
 * is built around result, and the returned value is result.receive with the caller's continuation.
 */
public final class CreateConnectionCall implements VpnViewModelDelegate {

    public final GrpcClient channelProvider;
    public final CoroutineScope scope;

    public CreateConnectionCall(GrpcClient grpcClient, CoroutineScope scope) {
        this.channelProvider = grpcClient;
        this.scope = scope;
    }

    @Override
    public final Object connect(List<NodeInfo> list, Continuation<? super NetworkStatus> connectVpnAction) {
        // Only the first node's id is sent and any further nodes in list are ignored. An empty
        // list makes first throw NoSuchElementException before any call starts.
        NodeInfo node = (NodeInfo) CollectionsKt.first(list);
        com.google.protobuf.u_2 requestBuilder = NodeIdRequest.newBuilder();
        int nodeId = node.getNodeId();
        requestBuilder.l();
        NodeIdRequest.setNodeId((NodeIdRequest) requestBuilder.y, nodeId);
        NodeIdRequest request = (NodeIdRequest) requestBuilder.h();
        // Capacity 0 with SUSPEND makes a rendezvous channel: nothing is buffered, so the receive
        // at the end waits until a sender hands a value over directly.
        Channel result = ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);
        TransportStub stub = this.channelProvider.getClient();
        Dispatcher responseObserver = new Dispatcher(23, result, this, false);
        io.grpc.Channel channel = stub.getChannel();
        MethodDescriptor method = ClientMethods.createConnectionMethod;
        // Lazily builds the unary "protobuf.Client/CreateConnection" method descriptor.
        if (method == null) {
            synchronized (ClientMethods.class) {
                // The field is read again inside the lock. Two threads that both saw null above
                // enter one at a time, and the second finds the first one's descriptor instead of
                // building another.
                method = ClientMethods.createConnectionMethod;
                if (method == null) {
                    MethodDescriptor.Builder descriptorBuilder = MethodDescriptor.newBuilder();
                    descriptorBuilder.setType(MethodDescriptor.MethodType.UNARY);
                    descriptorBuilder.setFullMethodName(MethodDescriptor.generateFullMethodName("protobuf.Client", "CreateConnection"));
                    descriptorBuilder.setSampledToLocalTracing(true);
                    NodeIdRequest defaultRequest = NodeIdRequest.getDefaultInstance();
                    descriptorBuilder.setRequestMarshaller(ProtoLiteUtils.marshaller(defaultRequest));
                    NetworkStatus defaultResponse = NetworkStatus.getDefaultInstance();
                    descriptorBuilder.setResponseMarshaller(ProtoLiteUtils.marshaller(defaultResponse));
                    method = descriptorBuilder.build();
                    ClientMethods.createConnectionMethod = method;
                }
            }
        }
        // The call uses the descriptor and the stub's channel and call options. Its replies reach
        // responseObserver, not the return value directly.
        ClientCalls.asyncUnaryCall(channel.newCall(method, stub.getCallOptions()), request, responseObserver);
        return result.receive(connectVpnAction);
    }

    /** IsConnected to the core; an error counts as not connected. */
    @Override
    public final Object isConnected(Continuation continuation) {
        // This follows the same pattern as connect with Dispatcher kind 0. The request is the
        // empty default message, and the descriptor comes ready-made from getIsConnectedMethod.
        Channel result = ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);
        TransportStub stub = this.channelProvider.getClient();
        ClientCalls.asyncUnaryCall(stub.getChannel().newCall(ClientMethods.getIsConnectedMethod(), stub.getCallOptions()),
                EmptyMessage2.defaultInstance(), new Dispatcher(0, result, this, false));
        return result.receive(continuation);
    }

    /** CloseConnection to the core, not awaited; the core stops the tunnel through the VPN service. */
    @Override
    public final void closeConnection() {
        // This returns before the core replies. The reply or error goes to ResponseHandler kind
        // 10, so callers cannot tell here whether the close succeeded.
        this.channelProvider.getClient().closeConnection(CloseConnectionRequest.getDefaultInstance(), new ResponseHandler(10));
    }
}
