// Stand-in for the Alpha startup framework's config: whether it logs.
package com.alibaba.android.alpha;

public class b {
    public static boolean loggable = true;

    public static boolean b() {
        return loggable;
    }
}
