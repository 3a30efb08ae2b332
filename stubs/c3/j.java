// Stand-in for an AppCompat delegate: N its host.
package c3;

public class j {
    public d_2 N;
}
