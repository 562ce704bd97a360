// Stand-in for the Alpha startup framework's project execute listener.
package com.alibaba.android.alpha;

public interface i_2 {
    void onProjectStart();

    void onProjectFinish();
}
