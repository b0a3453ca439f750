/*
 * Wraps the socket factory of a default-initialised TLS SSLContext and limits the sockets it
 * returns to the TLSv1.2 protocol. Each createSocket overload delegates first, then passes the
 * result through enableTls12 before returning it. Cipher suite queries go straight to the
 * delegate. Only SSLSocket instances are changed, so any plain Socket from the delegate is
 * returned untouched.
 */
package app.security.ssl;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * A SSLSocketFactory that only allows TLS 1.2 protocol.
 */
public final class Tls12SocketFactory extends SSLSocketFactory {
    public final SSLSocketFactory delegate;

    public Tls12SocketFactory() throws KeyManagementException, NoSuchAlgorithmException {
        // Use the default SSL context
        SSLContext context = SSLContext.getInstance("TLS");
        // Null arguments make the context use the default key managers, trust managers and source
        // of randomness.
        context.init(null, null, null);
        this.delegate = context.getSocketFactory();
    }

    /**
     * setEnabledProtocols replaces the whole enabled list, so every other version, including
     * TLSv1.3, is turned off. It throws IllegalArgumentException if the socket does not support
     * TLSv1.2.
     */
    public static void enableTls12(Socket socket) {
        if (socket instanceof SSLSocket) {
            SSLSocket sslSocket = (SSLSocket) socket;
            sslSocket.setEnabledProtocols(new String[]{"TLSv1.2"});
        }
    }

    @Override
    public final Socket createSocket() throws IOException {
        // The socket is still unconnected here, so the protocol limit is in place before the
        // caller connects it.
        Socket socket = delegate.createSocket();
        enableTls12(socket);
        return socket;
    }

    @Override
    public final String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public final String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public final Socket createSocket(String host, int port) throws IOException {
        Socket socket = delegate.createSocket(host, port);
        enableTls12(socket);
        return socket;
    }

    @Override
    public final Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        Socket socket = delegate.createSocket(host, port, localHost, localPort);
        enableTls12(socket);
        return socket;
    }

    @Override
    public final Socket createSocket(InetAddress host, int port) throws IOException {
        Socket socket = delegate.createSocket(host, port);
        enableTls12(socket);
        return socket;
    }

    @Override
    public final Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        Socket socket = delegate.createSocket(address, port, localAddress, localPort);
        enableTls12(socket);
        return socket;
    }

    @Override
    public final Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // Layers TLS over the existing socket s; autoClose decides whether closing the returned
        // socket also closes s.
        Socket socket = delegate.createSocket(s, host, port, autoClose);
        enableTls12(socket);
        return socket;
    }
}
