// Stand-in for the ads SDK's background executors: each runs what it is given on the calling thread.
package e3;

import java.util.concurrent.Executor;

public final class b_2 {
    public static final Executor a = Runnable::run;
    public static final Executor b = Runnable::run;
}
