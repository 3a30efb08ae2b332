// Stand-in for the ads SDK's MobileAds manager: init state (c running, d done), waiting listeners, settings service.
package a3;

import V6.U_2;
import android.content.Context;
import android.os.RemoteException;
import java.util.ArrayList;

public final class J0_2 {
    static final J0_2 instance = new J0_2();
    public final Object a = new Object();
    public final ArrayList<U_2> b = new ArrayList<>();
    public boolean c;
    public boolean d;
    public final Object e = new Object();
    public SettingManager f;
    public T2.q_2 h = new T2.q_2();
    public Context context;

    public static J0_2 e() {
        return instance;
    }

    // Connects the settings service.
    public void c(Context context) throws RemoteException {
        this.context = context;
        if (f == null) f = new SettingManager();
    }

    // The status: whether initialization is done.
    public Object d() {
        return d;
    }

    // Finishes initialization and hands the status to the waiting listeners.
    public void b(Context context) {
        ArrayList<U_2> listeners;
        synchronized (a) {
            c = false;
            d = true;
            listeners = new ArrayList<>(b);
            b.clear();
        }
        for (U_2 listener : listeners) listener.a(d());
    }
}
