package sockets;

import android.net.LocalSocketAddress;

import java.net.InetAddress;
import java.net.Socket;

import javax.net.SocketFactory;

/**
 * Makes the sockets of the gRPC channel: each one is connected to the unix socket at the given
 * path in the file system, whatever host and port the channel asks for.
 */
public final class UnixSocketFactory extends SocketFactory {
    private final LocalSocketAddress address;

    public UnixSocketFactory(String path) {
        this.address = new LocalSocketAddress(path, LocalSocketAddress.Namespace.FILESYSTEM);
    }

    @Override
    public Socket createSocket() {
        // Left unconnected; the transport connects it itself.
        return new UnixSocket(address);
    }

    @Override
    public Socket createSocket(String host, int port) throws java.io.IOException {
        // Host and port are ignored: every socket leads to the same unix socket path.
        return connected();
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws java.io.IOException {
        return connected();
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws java.io.IOException {
        return connected();
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws java.io.IOException {
        return connected();
    }

    private Socket connected() throws java.io.IOException {
        Socket socket = createSocket();
        // Null is accepted because UnixSocket ignores the endpoint and uses the factory's address.
        socket.connect(null);
        return socket;
    }
}
