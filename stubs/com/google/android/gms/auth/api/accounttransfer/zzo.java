// Stand-in for play-services-auth-base's internal account-transfer string lists, whose constructor the library does not expose.
package com.google.android.gms.auth.api.accounttransfer;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import i.f.a.c.b.a.transfer.TransferStringListsCreator;

import java.util.ArrayList;

/**
 * Holds string lists that TransferStringListsCreator builds from a parcel; writeToParcel throws in
 * this stub, whereas the library's class writes its fields.
 */
public final class zzo extends AbstractSafeParcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<zzo> CREATOR = new TransferStringListsCreator();

    public final int intField1;
    public final ArrayList<String> stringList2, stringList3, stringList4, stringList5, stringList6;

    public zzo(int intField1, ArrayList<String> stringList2, ArrayList<String> stringList3, ArrayList<String> stringList4, ArrayList<String> stringList5, ArrayList<String> stringList6) {
        this.intField1 = intField1;
        this.stringList2 = stringList2;
        this.stringList3 = stringList3;
        this.stringList4 = stringList4;
        this.stringList5 = stringList5;
        this.stringList6 = stringList6;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        throw new UnsupportedOperationException("read from a parcel only");
    }
}
