package rpcinternal;

public final class TransportKeys {
    public static final String SECURITY_LEVEL = "security-level";
}
