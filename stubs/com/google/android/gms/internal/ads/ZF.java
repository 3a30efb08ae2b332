// Stand-in for the media library's player: L its internals, k the listener set and p the analytics collector.
package com.google.android.gms.internal.ads;

public class ZF {
    public final Player L = new Player();

    public static class Player {
        public final bl k = new bl();
        public final OG p = new OG();
    }
}
