package tasks;

// A listener entry (N its lock, O the listener), or the continuation of kind 2 (N the g_2 it runs, O the r_2 task
// it completes with the next task's outcome).
public final class n_2 implements e_2, d_2, CanceledListener {
    public final Object N;
    public final Object O;

    public n_2(Object n, Object o) {
        N = n;
        O = o;
    }

    public void f(Object result) {
        ((r_2) O).s(result);
    }

    public void R(Exception e) {
        ((r_2) O).r(e);
    }

    public void b() {
        ((r_2) O).cancel();
    }
}
