// Stand-in for androidx ViewDragHelper: f() uses up one of the frames still left to settle, true while some were.
package W;

public class d_2 {
    public int frames;

    public boolean f() {
        return frames-- > 0;
    }
}
