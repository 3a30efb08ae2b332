// Stand-in for the ads SDK's content fetch outcome: a and b count what was found.
package N1;

public class G_2 {
    public int a;
    public int b;
}
