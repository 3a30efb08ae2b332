// Stand-in for a pending ad session value.
package a3;

public class o_2 {
}
