/*
 * Decodes a SavePasswordRequest from a SafeParcel-encoded Parcel: id 1 is a nested SignInPassword
 * decoded through its own CREATOR and id 2 a string, both handed to the request builder once the
 * end offset is reached. newArray supplies typed arrays.
 */
package auth.identity.creators;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.auth.api.identity.SavePasswordRequest;
import com.google.android.gms.auth.api.identity.SignInPassword;

public final class SavePasswordRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        SignInPassword signInPassword = null;
        String field2 = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id
            int fieldId = 65535 & header;
            if (fieldId == 1) {
                // createParcelable uses the size in this header to place the cursor just past the
                // nested object, whatever the nested creator consumed.
                signInPassword = SafeParcelReader.createParcelable(parcel, header, SignInPassword.CREATOR);
            } else if (fieldId != 2) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                field2 = SafeParcelReader.createString(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Ids that never appeared are passed as null.
        return SavePasswordRequest.builder().setSignInPassword(signInPassword).zba(field2).build();
    }

    @Override
    public final Object[] newArray(int size) {
        return new SavePasswordRequest[size];
    }
}
