/*
 * A base class that only remembers the object owning a component, set once at construction.
 */
package analytics;

public class BaseComponent {
    public final Object owner;

    public BaseComponent(Object owner) {
        this.owner = owner;
    }
}
