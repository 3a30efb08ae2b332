// Stand-in for an ads SDK holder: a its kind, L what it is pointed at.
package K2;

public class b_2 {
    public final int a;
    public Object L;

    public b_2(int a) {
        this.a = a;
    }
}
