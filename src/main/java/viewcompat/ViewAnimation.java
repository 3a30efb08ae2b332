/*
 * A class with no members or behavior of its own.
 */
package viewcompat;

public class ViewAnimation {
}
