package tasks;

// The executor that task continuations run their listeners on.
public final class j {
    public static final q_2 b = new q_2();
}
