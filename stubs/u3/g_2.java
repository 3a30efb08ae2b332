// Stand-in for play services' not-available exception.
package u3;

public class g_2 extends Exception {
}
