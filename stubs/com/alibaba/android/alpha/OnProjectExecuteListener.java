// Stand-in for the Alpha startup framework's project execute listener.
package com.alibaba.android.alpha;

public interface OnProjectExecuteListener {
    void onProjectStart();

    void onProjectFinish();
}
