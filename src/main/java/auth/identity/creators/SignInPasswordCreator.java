/*
 * Decodes a SignInPassword, two string fields with ids 1 and 2, from a SafeParcel-encoded Parcel
 * and passes them to the constructor in id order. newArray supplies typed arrays.
 */
package auth.identity.creators;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.auth.api.identity.SignInPassword;

public final class SignInPasswordCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String field1 = null;
        String field2 = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id
            int fieldId = 65535 & header;
            if (fieldId == 1) {
                field1 = SafeParcelReader.createString(parcel, header);
            } else if (fieldId != 2) {
                // Ids other than 1 and 2 are skipped by their encoded length.
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                field2 = SafeParcelReader.createString(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Either string is null if its id was absent; swapping the arguments would swap the two
        // fields.
        return new SignInPassword(field1, field2);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SignInPassword[size];
    }
}
