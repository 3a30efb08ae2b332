/*
 * Groups a channel's parts: executor, helper and picker are assigned from outside, while the state
 * tracker, delayed transport and logger are created with the channel and cannot be replaced.
 */
package rpcinternal;

import connectivity.StateTracker;
import java.util.concurrent.Executor;
import rpc.Picker;

public final class ChannelImpl {
    public Executor executor;
    public BalancerHelper helper;
    public Picker picker;
    public final StateTracker stateTracker = new StateTracker();
    public final DelayedTransport delayedTransport = new DelayedTransport();
    public final ChannelLogger channelLogger = new ChannelLogger();
}
