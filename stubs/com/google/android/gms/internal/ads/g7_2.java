// Stand-in for the ads SDK's flags: each flag holds its own value (Boolean flags false, c a delay in ms, Y a tag id
// name); a(context) keeps the context the flags were loaded for.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class g7_2 {
    public static final g7_2 Ka = new g7_2(false), K4 = new g7_2(false), p7 = new g7_2(false), r7 = new g7_2(false),
            P1 = new g7_2(false), c = new g7_2(1000), Y = new g7_2("ad_content_tag");
    public static Context context;
    public Object v;

    public g7_2(Object v) {
        this.v = v;
    }

    public static void a(Context c) {
        context = c;
    }
}
