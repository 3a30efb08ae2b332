package rpc;

public final class CallStatusException extends Exception {
    public final CallStatus status;

    public CallStatusException(CallStatus status) {
        super(status.code + ": " + status.description);
        this.status = status;
    }
}
