/*
 * Provides a static step that turns an already connected socket into a TLS socket whose host name
 * has been checked.
 */
package transport;

import java.io.IOException;
import java.net.Socket;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public final class TlsSockets {
    // Layers TLS over the connected socket, completes the handshake and checks the peer's host name.
    public static SSLSocket upgrade(SSLSocketFactory factory, Socket socket, String host, HostnameVerifier verifier, SSLParameters spec) throws IOException {
        // autoClose true makes closing the TLS socket close the underlying one too; host is passed
        // for the handshake.
        SSLSocket ssl = (SSLSocket) factory.createSocket(socket, host, socket.getPort(), true);
        if (spec != null) {
            ssl.setSSLParameters(spec);
        }
        // Handshaking now makes certificate errors surface here instead of at the first read or
        // write.
        ssl.startHandshake();
        // The host name is checked against the finished session; on mismatch the socket is closed
        // before the throw.
        if (!verifier.verify(host, ssl.getSession())) {
            ssl.close();
            throw new SSLPeerUnverifiedException("Cannot verify hostname: " + host);
        }
        return ssl;
    }
}
