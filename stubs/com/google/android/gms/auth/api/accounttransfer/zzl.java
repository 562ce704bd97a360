// Stand-in for play-services-auth-base's internal account-transfer payload, whose constructor the library does not expose.
package com.google.android.gms.auth.api.accounttransfer;

import java.util.ArrayList;
import java.util.Set;

/**
 * Holds an account-transfer payload's fields exactly as the constructor receives them.
 */
public final class zzl {
    public final Set<Integer> presentFields;
    public final int intField1;
    public final ArrayList<zzr> sessions;
    public final int intField3;
    public final zzo stringLists;

    public zzl(Set<Integer> presentFields, int intField1, ArrayList<zzr> sessions, int intField3, zzo stringLists) {
        this.presentFields = presentFields;
        this.intField1 = intField1;
        this.sessions = sessions;
        this.intField3 = intField3;
        this.stringLists = stringLists;
    }
}
