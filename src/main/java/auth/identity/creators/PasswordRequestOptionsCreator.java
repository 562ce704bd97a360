/*
 * Decodes BeginSignInRequest.PasswordRequestOptions from a SafeParcel-encoded Parcel; its single
 * known field, id 1, is the boolean passed to setSupported. newArray supplies typed arrays.
 */
package auth.identity.creators;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.auth.api.identity.BeginSignInRequest;

public final class PasswordRequestOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Stays false when id 1 is absent, so a parcel with no fields yields options marked as not
        // supported.
        boolean field1 = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id
            if ((65535 & header) != 1) {
                // Other ids are skipped by the length in their header.
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                field1 = SafeParcelReader.readBoolean(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return BeginSignInRequest.PasswordRequestOptions.builder().setSupported(field1).build();
    }

    @Override
    public final Object[] newArray(int size) {
        return new BeginSignInRequest.PasswordRequestOptions[size];
    }
}
