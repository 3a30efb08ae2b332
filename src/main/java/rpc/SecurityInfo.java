/*
 * Wraps an SSLSession, fixed at construction.
 */
package rpc;

import javax.net.ssl.SSLSession;

public final class SecurityInfo {
    public final SSLSession session;

    public SecurityInfo(SSLSession session) {
        this.session = session;
    }
}
