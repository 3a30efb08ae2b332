// Stand-in for the ads SDK's initialization-complete callback: its kind and the manager it reports to.
package a3;

public class I0_2 {
    public final int a;
    public final J0_2 b;

    public I0_2(int a, J0_2 b) {
        this.a = a;
        this.b = b;
    }
}
