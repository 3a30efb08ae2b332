// Stand-in for play services' repairable exception.
package u3;

public class h_2 extends Exception {
}
