package rpc;

public enum SecurityLevel { NONE, PRIVACY_AND_INTEGRITY }
