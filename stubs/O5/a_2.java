// Stand-in for the ads SDK's JavaScript engine factory: a the script path or markup, d the context, e the version info.
package O5;

import android.content.Context;

public class a_2 {
    public String a;
    public Context d;
    public e3.a_2 e;
}
