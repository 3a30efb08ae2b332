// Stand-in for the ads SDK's request configuration parcel: the configuration it carries.
package a3;

public class X0_2 {
    public final T2.q_2 a;

    public X0_2(T2.q_2 a) {
        this.a = a;
    }
}
