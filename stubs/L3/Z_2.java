// Stand-in for the ads plugin's ad instance manager: O_3 its method channel to the Dart side.
package L3;

public class Z_2 {
    public J6.r_2 O_3;
}
