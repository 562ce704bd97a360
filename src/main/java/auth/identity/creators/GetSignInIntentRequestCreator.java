/*
 * Decodes a GetSignInIntentRequest from a SafeParcel-encoded Parcel: three string fields, ids 1 to
 * 3, are collected in any order until the end offset taken from the header, then fed to the
 * request builder in id order. newArray supplies typed arrays.
 */
package auth.identity.creators;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.auth.api.identity.GetSignInIntentRequest;

public final class GetSignInIntentRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String field1 = null;
        String field2 = null;
        String field3 = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id
            int fieldId = 65535 & header;
            if (fieldId == 1) {
                field1 = SafeParcelReader.createString(parcel, header);
            } else if (fieldId != 2) {
                if (fieldId != 3) {
                    // Any id besides 1, 2 or 3 is skipped by its encoded length, keeping the
                    // cursor aligned for the next header.
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    field3 = SafeParcelReader.createString(parcel, header);
                }
            } else {
                field2 = SafeParcelReader.createString(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Strings whose ids are absent reach the builder as null; the argument order follows ids
        // 1, 2, 3.
        return GetSignInIntentRequest.builder().setServerClientId(field1).filterByHostedDomain(field2).zba(field3).build();
    }

    @Override
    public final Object[] newArray(int size) {
        return new GetSignInIntentRequest[size];
    }
}
