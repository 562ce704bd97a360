// Stand-in for play-services-auth-base's internal account-transfer request, whose constructor the library does not expose.
package com.google.android.gms.auth.api.accounttransfer;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import i.f.a.c.b.a.transfer.TransferRequestCreator;

import java.util.Set;

public final class zzt extends AbstractSafeParcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<zzt> CREATOR = new TransferRequestCreator();

    public final Set<Integer> presentFields;
    public final int intField1;
    public final String stringField2;
    public final int intField3;
    public final byte[] bytes;
    public final PendingIntent pendingIntent;
    public final DeviceMetaData deviceMetaData;

    public zzt(Set<Integer> presentFields, int intField1, String stringField2, int intField3, byte[] bytes, PendingIntent pendingIntent, DeviceMetaData deviceMetaData) {
        this.presentFields = presentFields;
        this.intField1 = intField1;
        this.stringField2 = stringField2;
        this.intField3 = intField3;
        this.bytes = bytes;
        this.pendingIntent = pendingIntent;
        this.deviceMetaData = deviceMetaData;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing always throws in this stub, unlike the library's class, which writes its fields
        // into the parcel, so instances can only come from CREATOR.
        throw new UnsupportedOperationException("read from a parcel only");
    }
}
