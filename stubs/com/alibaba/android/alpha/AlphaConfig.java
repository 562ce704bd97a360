// Stand-in for the Alpha startup framework's config: whether it logs.
package com.alibaba.android.alpha;

public class AlphaConfig {
    public static boolean loggable = true;

    public static boolean isLoggable() {
        return loggable;
    }
}
