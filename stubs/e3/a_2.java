// Stand-in for the ads SDK's version info parcel.
package e3;

public class a_2 {
}
