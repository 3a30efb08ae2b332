/*
 * Holds a client connection's settings and close state, and opens sockets through an HTTP CONNECT
 * proxy. createProxySocket connects with the configured socket factory and sends the CONNECT
 * request with optional Basic credentials. It then uses readLine to take the status line and skip
 * the headers, returning the open socket only on a 2xx status. closeWithError and onException just
 * record what they are given, each call overwriting the last.
 */
package transport;

import analytics.FrameHandler;
import http2.ErrorCode;
import http2.Http2Variant;
import io.grpc.Attributes;
import io.grpc.HttpConnectProxiedSocketAddress;
import io.grpc.Status;
import io.grpc.StatusException;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import javax.net.SocketFactory;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocketFactory;

public final class ClientTransport {
    public InetSocketAddress address;
    public HttpConnectProxiedSocketAddress proxiedAddress;
    /**
     * createProxySocket opens the proxy connection with whichever factory is set here.
     */
    public SocketFactory socketFactory = SocketFactory.getDefault();
    public SSLSocketFactory sslSocketFactory;
    public String authority;
    public HostnameVerifier hostnameVerifier;
    public SSLParameters connectionSpec;
    public Attributes attributes = Attributes.EMPTY;
    public final Object lock = new Object();
    public Http2Variant variant = new Http2Variant();
    public FrameHandler frameHandler;
    public ErrorCode closeCode;
    public Status closeStatus;
    public Throwable failure;

    public HostnameVerifier hostnameVerifier() {
        // Falls back to the platform's default HTTPS host name verifier when none is set.
        return hostnameVerifier != null ? hostnameVerifier : HttpsURLConnection.getDefaultHostnameVerifier();
    }

    public void closeWithError(int lastStreamId, ErrorCode code, Status status) {
        closeCode = code;
        closeStatus = status;
    }

    public void onException(Throwable failure) {
        this.failure = failure;
    }

    // Connects to the proxy and asks it, by HTTP CONNECT, for a tunnel to the target.
    public static Socket createProxySocket(ClientTransport transport, InetSocketAddress target, InetSocketAddress proxy, String username, String password) throws IOException, StatusException {
        // An unresolved proxy is connected by host name so the factory resolves it; a resolved one
        // reuses its address.
        Socket socket = proxy.isUnresolved()
                ? transport.socketFactory.createSocket(proxy.getHostString(), proxy.getPort())
                : transport.socketFactory.createSocket(proxy.getAddress(), proxy.getPort());
        String host = target.getHostString();
        // A host containing a colon, as an IPv6 literal does, is bracketed: host a:b with port 443
        // gives [a:b]:443, while host h gives h:443.
        String hostPort = (host.contains(":") ? "[" + host + "]" : host) + ":" + target.getPort();
        String request = "CONNECT " + hostPort + " HTTP/1.1\r\nHost: " + hostPort + "\r\n";
        if (username != null) {
            // A null password is sent as empty, so user u alone encodes u: before Base64.
            String credentials = username + ":" + (password == null ? "" : password);
            // The basic encoder adds no line breaks, keeping the header on one line.
            request += "Proxy-Authorization: Basic " + Base64.getEncoder().encodeToString(credentials.getBytes(StandardCharsets.UTF_8)) + "\r\n";
        }
        OutputStream out = socket.getOutputStream();
        // The extra CRLF ends the header block; ISO_8859_1 writes each char as one byte.
        out.write((request + "\r\n").getBytes(StandardCharsets.ISO_8859_1));
        out.flush();
        InputStream in = socket.getInputStream();
        String statusLine = readLine(in);
        // Lines are dropped up to the empty one that ends the headers, so the socket is left at
        // the first tunneled byte.
        while (!readLine(in).isEmpty()) {
            // The response headers are not needed.
        }
        // The limit of 3 keeps the reason phrase whole; HTTP/1.1 200 OK gives parts[1] 200 and
        // passes, while 407 or a one-word line fails.
        String[] parts = statusLine.split(" ", 3);
        if (parts.length < 2 || !parts[1].startsWith("2")) {
            // The socket is closed before throwing, and the status line goes into the UNAVAILABLE
            // description.
            socket.close();
            throw new StatusException(Status.UNAVAILABLE.withDescription("Proxy CONNECT failed: " + statusLine));
        }
        return socket;
    }

    // Reads byte by byte so nothing past the proxy's response is consumed.
    private static String readLine(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        // Each byte becomes one char, and the ending newline is not kept.
        for (int c; (c = in.read()) != '\n'; ) {
            // End of stream before a newline throws EOFException, so a proxy that hangs up
            // mid-response makes createProxySocket fail.
            if (c == -1) {
                throw new EOFException("Proxy closed the connection");
            }
            // Carriage returns are dropped, so CRLF and bare LF endings read the same.
            if (c != '\r') {
                line.append((char) c);
            }
        }
        return line.toString();
    }
}
