/*
 * Holds gRPC method descriptors for the protobuf.Client service in volatile static fields. build
 * turns a method type, a short method name and two default message instances into a descriptor.
 * That descriptor's full name is service and method joined, and its marshallers read and write
 * those message types with protobuf-lite. The four getters each build their descriptor on first
 * use and then return the cached one. They lock on the class with a double check, so concurrent
 * first callers share one descriptor and later callers read the field without locking.
 */
package app.messages;

import app.vpn.proto.NodeListResponse;
import app.vpn.proto.UserInfoResponse;

import com.google.protobuf.MessageLite;

import io.grpc.MethodDescriptor;
import io.grpc.protobuf.lite.ProtoLiteUtils;

/**
 * The method descriptors of the client core's gRPC service protobuf.Client, each built once and
 * then cached in its field. Callers that build a descriptor themselves cache it here too;
 * ClientService and EnrollmentGrpc are other names callers use for this holder.
 */
public class ClientMethods {
    /**
     * The service part of every full method name built here; changing it changes where all of
     * these calls go.
     */
    public static final String SERVICE_NAME = "protobuf.Client";
    /**
     * volatile lets a getter's unlocked first check see a fully built descriptor once another
     * thread has stored it.
     */
    public static volatile MethodDescriptor closeConnectionMethod;
    public static volatile MethodDescriptor queryStatMethod;
    public static volatile MethodDescriptor verifyPurchase;
    public static volatile MethodDescriptor onNetworkChanged;
    public static volatile MethodDescriptor createConnectionMethod;
    public static volatile MethodDescriptor logEventStreamMethod;
    public static volatile MethodDescriptor getNodeListMethod;
    public static volatile MethodDescriptor getUserInfoMethod;
    public static volatile MethodDescriptor enrollMethod;
    public static volatile MethodDescriptor isConnectedMethod;

    public static MethodDescriptor build(MethodDescriptor.MethodType type, String name, MessageLite request, MessageLite response) {
        // Example: name "GetNodeList" gives the full method name "protobuf.Client/GetNodeList".
        return MethodDescriptor.<MessageLite, MessageLite>newBuilder()
                .setType(type)
                .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, name))
                .setSampledToLocalTracing(true)
                .setRequestMarshaller(ProtoLiteUtils.marshaller(request))
                .setResponseMarshaller(ProtoLiteUtils.marshaller(response))
                .build();
    }

    public static MethodDescriptor getGetNodeListMethod() {
        if (getNodeListMethod == null) {
            synchronized (ClientMethods.class) {
                // The second check inside the lock stops a thread that waited on the lock from
                // building a second descriptor.
                if (getNodeListMethod == null) {
                    getNodeListMethod = build(MethodDescriptor.MethodType.UNARY, "GetNodeList", TestDelayRequest.getDefaultInstance(), NodeListResponse.getDefaultInstance());
                }
            }
        }
        return getNodeListMethod;
    }

    public static MethodDescriptor getGetUserInfoMethod() {
        if (getUserInfoMethod == null) {
            synchronized (ClientMethods.class) {
                if (getUserInfoMethod == null) {
                    // The request type is EmptyResponse; its default instance only tells the
                    // marshaller which message type to write.
                    getUserInfoMethod = build(MethodDescriptor.MethodType.UNARY, "GetUserInfo", EmptyResponse.getDefaultInstance(), UserInfoResponse.getDefaultInstance());
                }
            }
        }
        return getUserInfoMethod;
    }

    public static MethodDescriptor getEnrollMethod() {
        if (enrollMethod == null) {
            synchronized (ClientMethods.class) {
                if (enrollMethod == null) {
                    enrollMethod = build(MethodDescriptor.MethodType.UNARY, "Enroll", DeviceInfo.getDefaultInstance(), StatusReply.getDefaultInstance());
                }
            }
        }
        return enrollMethod;
    }

    public static MethodDescriptor getIsConnectedMethod() {
        if (isConnectedMethod == null) {
            synchronized (ClientMethods.class) {
                if (isConnectedMethod == null) {
                    isConnectedMethod = build(MethodDescriptor.MethodType.UNARY, "IsConnected", EmptyMessage2.defaultInstance(), ConnectStatus.defaultInstance());
                }
            }
        }
        return isConnectedMethod;
    }
}
