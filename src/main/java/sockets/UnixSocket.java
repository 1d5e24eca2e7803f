/*
 * Lets code that only accepts a java.net.Socket talk over an Android LocalSocket. Every connect
 * ignores the endpoint it is given and goes to the one address fixed at construction. The returned
 * streams wrap the LocalSocket's own streams, and closing either stream closes the whole socket.
 * Closing happens once, guarded by the closed flag. Shutdown state is tracked in local flags,
 * timeouts pass straight through, and TCP options are accepted and dropped.
 */
package sockets;

import android.net.LocalSocket;
import android.net.LocalSocketAddress;

import java.io.FilterInputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.SocketException;

/**
 * A java.net.Socket over an android.net.LocalSocket, for code (the OkHttp transport) that only
 * takes Sockets. TCP options do not apply and are ignored.
 */
final class UnixSocket extends Socket {
    /**
     * Fixed per instance; both connect overloads use it instead of their endpoint argument.
     */
    private final LocalSocketAddress address;
    private final LocalSocket localSocket = new LocalSocket();
    /**
     * Written only inside the synchronized close and reported by isClosed.
     */
    private boolean closed;
    private boolean inputShutdown;
    private boolean outputShutdown;

    UnixSocket(LocalSocketAddress address) {
        this.address = address;
    }

    @Override
    public void connect(SocketAddress endpoint) throws IOException {
        // The endpoint may be null: UnixSocketFactory calls connect(null).
        localSocket.connect(address);
    }

    @Override
    public void connect(SocketAddress endpoint, int timeout) throws IOException {
        localSocket.connect(address, timeout);
    }

    @Override
    public void bind(SocketAddress bindpoint) {
    }

    @Override
    public InputStream getInputStream() throws IOException {
        // As with a java.net.Socket stream, closing this stream closes the socket, not just the
        // stream.
        return new FilterInputStream(localSocket.getInputStream()) {
            @Override
            public void close() throws IOException {
                UnixSocket.this.close();
            }
        };
    }

    @Override
    public OutputStream getOutputStream() throws IOException {
        return new FilterOutputStream(localSocket.getOutputStream()) {
            @Override
            public void write(byte[] bytes, int offset, int length) throws IOException {
                // Writes the whole range in one call; FilterOutputStream's inherited version would
                // write it one byte at a time.
                out.write(bytes, offset, length);
            }

            @Override
            public void close() throws IOException {
                UnixSocket.this.close();
            }
        };
    }

    @Override
    public synchronized void close() throws IOException {
        // A second close, for example from a stream and then from the socket, returns here, so
        // localSocket.close runs only once.
        if (closed) {
            return;
        }
        closed = true;
        localSocket.close();
    }

    @Override
    public boolean isClosed() {
        return closed;
    }

    @Override
    public boolean isConnected() {
        return localSocket.isConnected();
    }

    @Override
    public boolean isBound() {
        return localSocket.isBound();
    }

    @Override
    public void shutdownInput() throws IOException {
        // The flag is set before the call, so it stays true even when the LocalSocket call throws.
        inputShutdown = true;
        localSocket.shutdownInput();
    }

    @Override
    public void shutdownOutput() throws IOException {
        outputShutdown = true;
        localSocket.shutdownOutput();
    }

    @Override
    public boolean isInputShutdown() {
        return inputShutdown;
    }

    @Override
    public boolean isOutputShutdown() {
        return outputShutdown;
    }

    @Override
    public void setSoTimeout(int timeout) throws SocketException {
        try {
            localSocket.setSoTimeout(timeout);
        } catch (IOException e) {
            // The Socket signature only allows SocketException, so the IOException's message is
            // carried over into one.
            throw new SocketException(e.getMessage());
        }
    }

    @Override
    public int getSoTimeout() throws SocketException {
        try {
            return localSocket.getSoTimeout();
        } catch (IOException e) {
            throw new SocketException(e.getMessage());
        }
    }

    @Override
    public void setTcpNoDelay(boolean on) {
    }

    @Override
    public boolean getTcpNoDelay() {
        // Reports true whatever setTcpNoDelay was given, since the option is dropped.
        return true;
    }

    @Override
    public void setKeepAlive(boolean on) {
    }
}
