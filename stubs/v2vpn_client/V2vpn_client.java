package v2vpn_client;

import com.google.gson.Gson;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;

import io.grpc.InsecureServerCredentials;
import io.grpc.MethodDescriptor;
import io.grpc.Server;
import io.grpc.ServerCallHandler;
import io.grpc.ServerServiceDefinition;
import io.grpc.okhttp.OkHttpServerBuilder;
import io.grpc.stub.ServerCalls;
import io.grpc.stub.StreamObserver;

import libv2ray.Libv2ray;
import libv2ray.VPNServiceSupportsSet;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.UnixDomainSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the native client core (gomobile package v2vpn_client). init serves the gRPC
 * service protobuf.Client on the unix socket filesDir/grpc.sock. Nodes with their delays, the
 * user, whether the device is enrolled and the traffic rates come from the data file
 * stubs/v2vpn_client/core-data.json, or the file the system property v2vpn.core.data names.
 * CreateConnection calls the VPN service's callbacks (Libv2ray.setVPNServiceSupportsSet) as the
 * real core does once its proxy is up; nothing is proxied. Purchases are never verified (unpaid).
 */
public final class V2vpn_client {
    static final String DATA_PROPERTY = "v2vpn.core.data";
    static final String DEFAULT_DATA = "stubs/v2vpn_client/core-data.json";
    // StatusCode numbers of the service
    static final int OK = 0;
    static final int ERROR = 1;
    static final int USER_NOT_EXIST_ERROR = 2;
    static final int VERIFY_ORDER_ERROR = 8;
    static final int VPN_ERROR = 9;

    private static Server server;
    private static Data data;
    private static boolean enrolled;
    private static Node connectedNode;
    private static final Map<String, long[]> lastQuery = new HashMap<>();
    private static final List<StreamObserver<byte[]>> eventStreams = new CopyOnWriteArrayList<>();
    /** The VerifyPurchase requests received since init, by field number (for tests). */
    public static final List<Map<Integer, Object>> verifyPurchaseRequests = new CopyOnWriteArrayList<>();

    /** The data file's content; field names follow the service's messages. */
    static final class Data {
        boolean enrolled;
        User userInfo;
        List<Node> nodes;
        Map<String, long[]> trafficPerSecond;
    }

    static final class User {
        String uuid = "";
        String firebaseAccountId = "";
        long remainTrafficBytes;
        String sku = "";
        long packageStartTime;
        long packageEndTime;
        int packageResetDayOfMonth;
        long lastActiveTime;
        int rewardedTimes;
        long rewardedTraffic;
    }

    static final class Node {
        int nodeId;
        String ip = "";
        int areaType;
        int vpsType;
        int maxTrafficMbps;
        int activeUserCount;
        int trafficSpeedMbps;
        String domain = "";
        String ipv6 = "";
        boolean isBannedByGFW;
        int network;
        int delay;
        int quality;
    }

    public static synchronized void init(String filesDir, long version) {
        stop();
        data = load();
        enrolled = data.enrolled;
        connectedNode = null;
        lastQuery.clear();
        verifyPurchaseRequests.clear();
        try {
            Path socket = Paths.get(filesDir, "grpc.sock");
            server = OkHttpServerBuilder.forPort(UnixDomainSocketAddress.of(socket), InsecureServerCredentials.create())
                    .socketFactory(UnixServerSocket.factory(socket))
                    .addService(service())
                    .build()
                    .start();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Stops serving; the socket file is removed. */
    public static synchronized void stop() {
        for (StreamObserver<byte[]> stream : eventStreams) {
            stream.onCompleted();
        }
        eventStreams.clear();
        if (server != null) {
            server.shutdownNow();
            server = null;
        }
    }

    private static Data load() {
        Path file = Paths.get(System.getProperty(DATA_PROPERTY, DEFAULT_DATA));
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, Data.class);
        } catch (IOException e) {
            throw new UncheckedIOException("client-core stand-in: cannot read " + file.toAbsolutePath(), e);
        }
    }

    private static ServerServiceDefinition service() {
        return ServerServiceDefinition.builder("protobuf.Client")
                .addMethod(method("GetNodeList"), unary(V2vpn_client::getNodeList))
                .addMethod(method("GetUserInfo"), unary(V2vpn_client::getUserInfo))
                .addMethod(method("Enroll"), unary(V2vpn_client::enroll))
                .addMethod(method("CreateConnection"), unary(V2vpn_client::createConnection))
                .addMethod(method("CloseConnection"), unary(V2vpn_client::closeConnection))
                .addMethod(method("IsConnected"), unary(V2vpn_client::isConnected))
                .addMethod(method("QueryStat"), unary(V2vpn_client::queryStat))
                .addMethod(method("VerifyPurchase"), unary(V2vpn_client::verifyPurchase))
                .addMethod(method("OnNetworkChanged"), unary(request -> new byte[0]))
                .addMethod(method(MethodDescriptor.MethodType.SERVER_STREAMING, "LogEventStream"),
                        ServerCalls.<byte[], byte[]>asyncServerStreamingCall((request, stream) -> eventStreams.add(stream)))
                .build();
    }

    interface Handler {
        byte[] answer(Map<Integer, Object> request);
    }

    private static ServerCallHandler<byte[], byte[]> unary(Handler handler) {
        return ServerCalls.asyncUnaryCall((request, response) -> {
            byte[] answer;
            synchronized (V2vpn_client.class) {
                answer = handler.answer(fields(request));
            }
            response.onNext(answer);
            response.onCompleted();
        });
    }

    private static MethodDescriptor<byte[], byte[]> method(String name) {
        return method(MethodDescriptor.MethodType.UNARY, name);
    }

    private static MethodDescriptor<byte[], byte[]> method(MethodDescriptor.MethodType type, String name) {
        MethodDescriptor.Marshaller<byte[]> bytes = new MethodDescriptor.Marshaller<byte[]>() {
            @Override
            public InputStream stream(byte[] value) {
                return new ByteArrayInputStream(value);
            }

            @Override
            public byte[] parse(InputStream stream) {
                try {
                    return stream.readAllBytes();
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        };
        return MethodDescriptor.<byte[], byte[]>newBuilder()
                .setType(type)
                .setFullMethodName(MethodDescriptor.generateFullMethodName("protobuf.Client", name))
                .setRequestMarshaller(bytes)
                .setResponseMarshaller(bytes)
                .build();
    }

    private static byte[] getNodeList(Map<Integer, Object> request) {
        Wire response = new Wire().varint(1, OK);
        for (Node node : data.nodes) {
            response.message(2, new Wire().varint(1, node.nodeId).string(2, node.ip).varint(3, node.areaType)
                    .varint(4, node.vpsType).varint(5, node.maxTrafficMbps).varint(6, node.activeUserCount)
                    .varint(7, node.trafficSpeedMbps).string(8, node.domain).string(9, node.ipv6)
                    .varint(10, node.isBannedByGFW ? 1 : 0).varint(11, node.network).varint(12, node.delay)
                    .varint(13, node.quality).bytes());
        }
        return response.bytes();
    }

    private static byte[] getUserInfo(Map<Integer, Object> request) {
        if (!enrolled) {
            return new Wire().varint(1, USER_NOT_EXIST_ERROR).bytes();
        }
        User user = data.userInfo;
        return new Wire().varint(1, OK).message(2, new Wire().string(1, user.uuid).string(2, user.firebaseAccountId)
                .varint(3, user.remainTrafficBytes).string(5, user.sku).varint(6, user.packageStartTime)
                .varint(7, user.packageEndTime).varint(8, user.packageResetDayOfMonth).varint(9, user.lastActiveTime)
                .varint(10, user.rewardedTimes).varint(11, user.rewardedTraffic).bytes()).bytes();
    }

    private static byte[] enroll(Map<Integer, Object> request) {
        enrolled = true;
        return new Wire().varint(1, OK).bytes();
    }

    private static byte[] createConnection(Map<Integer, Object> request) {
        long nodeId = (Long) request.getOrDefault(1, 0L);
        Node node = null;
        for (Node candidate : data.nodes) {
            if (candidate.nodeId == nodeId) {
                node = candidate;
            }
        }
        if (node == null) {
            return new Wire().varint(1, ERROR).bytes();
        }
        VPNServiceSupportsSet service = Libv2ray.supportsSet;
        // the VPN service, started with the request, registers its callbacks when it is created
        for (int i = 0; service == null && i < 100; i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
            service = Libv2ray.supportsSet;
        }
        if (service == null) {
            return new Wire().varint(1, VPN_ERROR).bytes();
        }
        connectedNode = node;
        lastQuery.clear();
        service.onStateChanged(true);
        boolean ipv6 = !node.ipv6.isEmpty();
        byte[] event = new Wire().string(1, "core_connect")
                .message(2, new Wire().string(1, "node_id").varint(2, 1).varint(5, node.nodeId).bytes())
                .message(2, new Wire().string(1, "ip_version").varint(2, 2).string(3, ipv6 ? "ipv6" : "ipv4").bytes())
                .bytes();
        for (StreamObserver<byte[]> stream : eventStreams) {
            stream.onNext(event);
        }
        return new Wire().varint(1, OK).varint(2, ipv6 ? 1 : 0).bytes();
    }

    /** Records the request; no purchase is ever paid. */
    private static byte[] verifyPurchase(Map<Integer, Object> request) {
        verifyPurchaseRequests.add(request);
        return new Wire().varint(1, VERIFY_ORDER_ERROR).bytes();
    }

    private static byte[] closeConnection(Map<Integer, Object> request) {
        if (connectedNode != null) {
            connectedNode = null;
            VPNServiceSupportsSet service = Libv2ray.supportsSet;
            if (service != null) {
                service.onStateChanged(false);
            }
        }
        return new byte[0];
    }

    private static byte[] isConnected(Map<Integer, Object> request) {
        return new Wire().varint(1, connectedNode != null ? 1 : 0).bytes();
    }

    /** Bytes counted since the last query for the tag (reset on each query), at the data file's rates. */
    private static byte[] queryStat(Map<Integer, Object> request) {
        String tag = (String) request.getOrDefault(1, "");
        long[] rate = data.trafficPerSecond.get(tag);
        if (connectedNode == null || rate == null) {
            return new byte[0];
        }
        long now = System.currentTimeMillis();
        long[] last = lastQuery.get(tag);
        long since = last == null ? now : last[0];
        lastQuery.put(tag, new long[] {now});
        return new Wire().varint(1, rate[0] * (now - since) / 1000).varint(2, rate[1] * (now - since) / 1000).bytes();
    }

    /** The fields of a request: varints as Long, length-delimited ones as String. */
    private static Map<Integer, Object> fields(byte[] message) {
        Map<Integer, Object> fields = new HashMap<>();
        CodedInputStream in = CodedInputStream.newInstance(message);
        try {
            for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
                int field = WireFormat.getTagFieldNumber(tag);
                switch (WireFormat.getTagWireType(tag)) {
                    case WireFormat.WIRETYPE_VARINT:
                        fields.put(field, in.readInt64());
                        break;
                    case WireFormat.WIRETYPE_LENGTH_DELIMITED:
                        fields.put(field, in.readStringRequireUtf8());
                        break;
                    default:
                        in.skipField(tag);
                        break;
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return fields;
    }

    /** Writes one message in protobuf wire format. */
    static final class Wire {
        private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        private final CodedOutputStream out = CodedOutputStream.newInstance(bytes);

        Wire varint(int field, long value) {
            try {
                out.writeInt64(field, value);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return this;
        }

        Wire string(int field, String value) {
            try {
                out.writeString(field, value);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return this;
        }

        Wire message(int field, byte[] value) {
            try {
                out.writeByteArray(field, value);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return this;
        }

        byte[] bytes() {
            try {
                out.flush();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return bytes.toByteArray();
        }
    }
}
