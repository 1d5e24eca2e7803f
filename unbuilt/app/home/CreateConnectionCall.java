package app.home;

import app.main.ConnectVpnAction;
import app.messages.MeasurementUtils;
import app.messages.NetworkStatus;
import app.messages.NodeIdRequest;
import app.vpn.GrpcClient;
import app.vpn.proto.NodeInfo;

import e6.h0_2;
import e6.j0_2;

import java.util.List;

/**
 * Sends a unary CreateConnection gRPC request for one node. Replies go to responseObserver, which
 * is built around result, and the returned value comes from result.k with the caller's action.
 */
public final class CreateConnectionCall {

    public final GrpcClient channelProvider;
    public final i7.t_2 scope;

    public CreateConnectionCall(GrpcClient grpcClient, i7.t_2 scope) {
        this.channelProvider = grpcClient;
        this.scope = scope;
    }

    public final Object createConnection(List<NodeInfo> list, ConnectVpnAction connectVpnAction) {
        // Only the first node of the list is sent. Any further nodes are ignored here.
        NodeInfo node = (NodeInfo) M6.i_2.S(list);
        com.google.protobuf.u_2 requestBuilder = NodeIdRequest.newBuilder();
        int nodeId = node.getNodeId();
        requestBuilder.l();
        NodeIdRequest.setNodeId((NodeIdRequest) requestBuilder.y, nodeId);
        NodeIdRequest request = (NodeIdRequest) requestBuilder.h();
        k7.e_2 result = m1.a_2.a(0, null, 7);
        L2.c_2 stub = this.channelProvider.getClient();
        j0.a_2 responseObserver = new j0.a_2(23, this, result, false);
        e6.f_2 channel = (e6.f_2) stub.x;
        E2.r_2 method = MeasurementUtils.createConnectionMethod;
        // Lazily builds the unary "protobuf.Client/CreateConnection" method descriptor.
        if (method == null) {
            // Double-checked locking: the field is read again under the class lock, so concurrent
            // first calls build and publish a single descriptor.
            synchronized (MeasurementUtils.class) {
                method = MeasurementUtils.createConnectionMethod;
                if (method == null) {
                    h0_2 descriptorBuilder = E2.r_2.c();
                    descriptorBuilder.d = j0_2.UNARY;
                    descriptorBuilder.e = E2.r_2.b("protobuf.Client", "CreateConnection");
                    descriptorBuilder.a = true;
                    NodeIdRequest defaultRequest = NodeIdRequest.getDefaultInstance();
                    com.google.protobuf.o_2 extensionRegistry = k6.c_2.a;
                    descriptorBuilder.b = new k6.b_2(defaultRequest);
                    NetworkStatus defaultResponse = NetworkStatus.getDefaultInstance();
                    descriptorBuilder.c = new k6.b_2(defaultResponse);
                    method = descriptorBuilder.a();
                    MeasurementUtils.createConnectionMethod = method;
                }
            }
        }
        // The call uses the descriptor and the stub's channel and stub.y. Its replies reach
        // responseObserver, not the return value directly.
        l6.f_2.a(channel.g(method, (e6.e_2) stub.y), request, responseObserver);
        return result.k(connectVpnAction);
    }
}
