// Stand-in for the ads SDK's remote settings service that J0_2.f holds: keeps each call's argument.
package a3;

import android.os.RemoteException;
import com.google.android.gms.internal.ads.la;
import java.util.ArrayList;
import java.util.List;

public class SettingManager {
    public final List<Object> calls = new ArrayList<>();

    public void B3(I0_2 listener) throws RemoteException {
        calls.add(listener);
    }

    public void O0(la adapterCreator) throws RemoteException {
        calls.add(adapterCreator);
    }

    public void o1(X0_2 config) throws RemoteException {
        calls.add(config);
    }
}
