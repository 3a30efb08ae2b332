/*
 * Holds the ChannelImpl it works for, fixed at construction.
 */
package rpcinternal;

public final class BalancerHelper {
    public final ChannelImpl channel;

    public BalancerHelper(ChannelImpl channel) {
        this.channel = channel;
    }
}
