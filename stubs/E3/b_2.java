// Stand-in for the play-services object wrapper: b_2(o) wraps an object, b0 unwraps it.
package E3;

public final class b_2 implements a_2 {
    public final Object L;

    public b_2(Object o) {
        L = o;
    }

    public static Object b0(a_2 wrapper) {
        return ((b_2) wrapper).L;
    }
}
