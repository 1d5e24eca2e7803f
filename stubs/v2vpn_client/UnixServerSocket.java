package v2vpn_client;

import hostsockets.ChannelSocket;
import hostsockets.SocketPaths;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.StandardProtocolFamily;
import java.net.UnixDomainSocketAddress;
import java.nio.channels.ServerSocketChannel;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.net.ServerSocketFactory;

/**
 * Part of the client-core stand-in: a ServerSocket listening on a unix socket file through the
 * JDK's ServerSocketChannel, so that the gRPC OkHttp server serves on the socket path.
 */
final class UnixServerSocket extends ServerSocket {
    private final Path path;
    private ServerSocketChannel channel;

    UnixServerSocket(Path path) throws IOException {
        this.path = path;
    }

    /**
     * Each overload ignores port, backlog and address and listens on the given path instead.
     */
    static ServerSocketFactory factory(Path path) {
        return new ServerSocketFactory() {
            @Override
            public ServerSocket createServerSocket() throws IOException {
                return new UnixServerSocket(path);
            }

            @Override
            public ServerSocket createServerSocket(int port) throws IOException {
                return new UnixServerSocket(path);
            }

            @Override
            public ServerSocket createServerSocket(int port, int backlog) throws IOException {
                return new UnixServerSocket(path);
            }

            @Override
            public ServerSocket createServerSocket(int port, int backlog, java.net.InetAddress address) throws IOException {
                return new UnixServerSocket(path);
            }
        };
    }

    @Override
    public void bind(SocketAddress endpoint) throws IOException {
        bind(endpoint, 0);
    }

    @Override
    public void bind(SocketAddress endpoint, int backlog) throws IOException {
        // The endpoint is ignored, unlike in ServerSocket.bind, and any file already at the path
        // is deleted first.
        Files.deleteIfExists(path);
        channel = ServerSocketChannel.open(StandardProtocolFamily.UNIX);
        channel.bind(SocketPaths.address(path), backlog);
    }

    @Override
    public Socket accept() throws IOException {
        return new ChannelSocket(channel.accept());
    }

    @Override
    public SocketAddress getLocalSocketAddress() {
        // Answers the path even before bind, where ServerSocket gives null.
        return UnixDomainSocketAddress.of(path);
    }

    @Override
    public boolean isBound() {
        return channel != null;
    }

    @Override
    public boolean isClosed() {
        return channel != null && !channel.isOpen();
    }

    @Override
    public void close() throws IOException {
        if (channel != null) {
            channel.close();
            Files.deleteIfExists(path);
        }
    }
}
