// Stand-in for Guava's SequentialExecutor: M its queue, N its state (1 idle .. 4 running), O the run count, Q its logger.
package b5;

import java.util.ArrayDeque;
import java.util.logging.Logger;

public class i_2 {
    public static final Logger Q = Logger.getLogger(i_2.class.getName());
    public final ArrayDeque<Runnable> M = new ArrayDeque<>();
    public int N = 1;
    public long O;
}
