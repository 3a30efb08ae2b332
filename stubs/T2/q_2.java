// Stand-in for the ads SDK's request configuration: -1 marks a setting left unset.
package T2;

public class q_2 {
    public int a = -1;
    public int b = -1;
}
