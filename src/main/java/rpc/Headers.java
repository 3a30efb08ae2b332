package rpc;

public final class Headers {
}
