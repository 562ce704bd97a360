// Stand-in for play-services-auth-base's internal account-transfer session, whose constructor the library does not expose.
package com.google.android.gms.auth.api.accounttransfer;

import android.os.Parcelable;

import i.f.a.c.b.a.transfer.TransferSessionCreator;

import java.util.Set;

/**
 * Holds a transfer session's fields as passed in; TransferSessionCreator builds instances from
 * parcels.
 */
public final class zzr {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<zzr> CREATOR = new TransferSessionCreator();

    public final Set<Integer> presentFields;
    public final int intField1;
    public final zzt request;
    public final String stringField3, stringField4, stringField5;

    public zzr(Set<Integer> presentFields, int intField1, zzt request, String stringField3, String stringField4, String stringField5) {
        this.presentFields = presentFields;
        this.intField1 = intField1;
        this.request = request;
        this.stringField3 = stringField3;
        this.stringField4 = stringField4;
        this.stringField5 = stringField5;
    }
}
