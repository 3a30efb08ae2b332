// Stand-in for the ads SDK's engine-loaded listener: the factory, messages, start time, future and engine it is given.
package E5;

import com.google.android.gms.internal.ads.J9;
import com.google.android.gms.internal.ads.T9;
import java.util.List;

public class O_2 {
    public long L;
    public O5.a_2 M;
    public List<Object> N;
    public T9 O;
    public J9 P;
}
