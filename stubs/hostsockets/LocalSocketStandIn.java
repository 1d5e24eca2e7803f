package hostsockets;

import android.net.LocalSocket;
import android.net.LocalSocketAddress;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.StandardProtocolFamily;
import java.nio.channels.SocketChannel;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host stand-in for android.net.LocalSocket under Robolectric, whose LocalSocket has no working
 * native side: a file-system LocalSocket connects through the JDK's unix-domain SocketChannel, so
 * the app's own socket code reaches a server on the host. Registered in robolectric.properties.
 */
@Implements(LocalSocket.class)
public class LocalSocketStandIn {
    private ChannelSocket socket;

    @Implementation
    protected void connect(LocalSocketAddress endpoint) throws IOException {
        SocketChannel channel = SocketChannel.open(StandardProtocolFamily.UNIX);
        // Every name is taken as a file-system path, where LocalSocket would treat ABSTRACT and
        // RESERVED names otherwise.
        channel.connect(SocketPaths.address(java.nio.file.Paths.get(endpoint.getName())));
        socket = new ChannelSocket(channel);
    }

    /**
     * LocalSocket throws UnsupportedOperationException for this overload, but here the timeout is
     * just dropped.
     */
    @Implementation
    protected void connect(LocalSocketAddress endpoint, int timeout) throws IOException {
        connect(endpoint);
    }

    @Implementation
    protected InputStream getInputStream() throws IOException {
        return connected().getInputStream();
    }

    @Implementation
    protected OutputStream getOutputStream() throws IOException {
        return connected().getOutputStream();
    }

    @Implementation
    protected void close() throws IOException {
        if (socket != null) {
            socket.close();
        }
    }

    @Implementation
    protected void shutdownInput() throws IOException {
        connected().shutdownInput();
    }

    @Implementation
    protected void shutdownOutput() throws IOException {
        connected().shutdownOutput();
    }

    @Implementation
    protected boolean isConnected() {
        return socket != null && socket.isConnected();
    }

    @Implementation
    protected boolean isBound() {
        return socket != null;
    }

    @Implementation
    protected void setSoTimeout(int timeout) {
    }

    @Implementation
    protected int getSoTimeout() {
        return 0;
    }

    private ChannelSocket connected() throws IOException {
        if (socket == null) {
            throw new IOException("socket not connected");
        }
        return socket;
    }
}
