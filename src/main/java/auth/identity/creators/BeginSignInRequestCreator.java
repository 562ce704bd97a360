/*
 * Rebuilds a BeginSignInRequest from a SafeParcel-encoded Parcel. createFromParcel reads the
 * object header to learn where the object ends, then loops over tagged fields in whatever order
 * they arrive. It hands the two nested option objects to their own CREATORs, reads a string and a
 * boolean inline, and finally passes everything through the request builder. newArray supplies
 * typed arrays for the Parcelable framework.
 */
package auth.identity.creators;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.auth.api.identity.BeginSignInRequest;

public final class BeginSignInRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Returns the parcel position just past this object; the loop below stops there so it
        // never reads into whatever follows in the parcel.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // A field whose id never appears keeps this default; the builder refuses null options.
        BeginSignInRequest.PasswordRequestOptions passwordOptions = null;
        BeginSignInRequest.GoogleIdTokenRequestOptions idTokenOptions = null;
        String field3 = null;
        boolean field4 = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id
            int fieldId = 65535 & header;
            if (fieldId == 1) {
                passwordOptions = SafeParcelReader.createParcelable(parcel, header, BeginSignInRequest.PasswordRequestOptions.CREATOR);
            } else if (fieldId != 2) {
                if (fieldId != 3) {
                    if (fieldId != 4) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        field4 = SafeParcelReader.readBoolean(parcel, header);
                    }
                } else {
                    field3 = SafeParcelReader.createString(parcel, header);
                }
            } else {
                idTokenOptions = SafeParcelReader.createParcelable(parcel, header, BeginSignInRequest.GoogleIdTokenRequestOptions.CREATOR);
            }
        }
        // Fails if the cursor did not land exactly on end, so a wrong field length is reported
        // here instead of leaving the parcel misaligned.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Field 4 stays false when its id is absent, so auto-select is off unless the parcel says
        // otherwise.
        return BeginSignInRequest.builder().setPasswordRequestOptions(passwordOptions).setGoogleIdTokenRequestOptions(idTokenOptions).zba(field3).setAutoSelectEnabled(field4).build();
    }

    @Override
    public final Object[] newArray(int size) {
        return new BeginSignInRequest[size];
    }
}
