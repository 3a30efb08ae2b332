// Stand-in for the play-services preconditions: h checks a reference is not null.
package x3;

public final class B_2 {
    public static void h(Object o) {
        if (o == null) throw new IllegalStateException("null reference");
    }
}
