// Stand-in for androidx.lifecycle.Observer (its AAR is not on the compile class path).
package androidx.lifecycle;

public interface Observer<T> {
    void onChanged(T value);
}
