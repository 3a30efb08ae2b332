package rpc;

public final class TransportAttrs {
    public static final String REMOTE_ADDRESS = "remote-address";
    public static final String LOCAL_ADDRESS = "local-address";
    public static final String SSL_SESSION = "ssl-session";
}
