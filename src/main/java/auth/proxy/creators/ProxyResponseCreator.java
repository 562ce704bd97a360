/*
 * Decodes a ProxyResponse from a SafeParcel-encoded Parcel: two ints, a PendingIntent, a Bundle
 * and a byte array are collected by id, along with the int under id 1000, and passed to the public
 * constructor. newArray supplies typed arrays.
 */
package auth.proxy.creators;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.auth.api.proxy.ProxyResponse;

public final class ProxyResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        PendingIntent pendingIntent = null;
        Bundle bundle = null;
        byte[] bytes = null;
        // The int fields from ids 1 and 3 default to 0 when absent; the object fields default to
        // null.
        int field1 = 0;
        int field3 = 0;
        int field1000 = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id
            int fieldId = 65535 & header;
            if (fieldId == 1) {
                field1 = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == 2) {
                // The PendingIntent is decoded by its own CREATOR from within this field's bounds.
                pendingIntent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
            } else if (fieldId == 3) {
                field3 = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == 4) {
                bundle = SafeParcelReader.createBundle(parcel, header);
            } else if (fieldId == 5) {
                bytes = SafeParcelReader.createByteArray(parcel, header);
            } else if (fieldId != 1000) {
                // Unknown ids are skipped by the length in their header, so the loop stays
                // aligned.
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                field1000 = SafeParcelReader.readInt(parcel, header);
            }
        }
        // Fails if the cursor overshot or fell short of end, so a bad field length is caught here.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The public constructor sets its own version code (id 1000) and takes the Bundle (id 4) before the bytes (id 5).
        return new ProxyResponse(field1, pendingIntent, field3, bundle, bytes);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ProxyResponse[size];
    }
}
