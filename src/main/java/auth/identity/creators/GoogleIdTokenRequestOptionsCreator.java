/*
 * Decodes the ID token options nested inside a BeginSignInRequest. Six tagged fields, two
 * booleans, three strings and a string list, are read in whatever order the parcel holds them,
 * bounded by the end offset from the header. They are then applied to the options builder, with
 * the linked-account pair applied only when its string is present. newArray supplies typed arrays.
 */
package auth.identity.creators;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.auth.api.identity.BeginSignInRequest;

import java.util.ArrayList;

public final class GoogleIdTokenRequestOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String field2 = null;
        String field3 = null;
        String field5 = null;
        // Holds id 6; stays null when absent and is only used together with field5.
        ArrayList<String> arrayList = null;
        boolean field1 = false;
        boolean field4 = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id
            switch (65535 & header) {
                case 1:
                    field1 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 2:
                    field2 = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    field3 = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    field4 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 5:
                    field5 = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    arrayList = SafeParcelReader.createStringList(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        BeginSignInRequest.GoogleIdTokenRequestOptions.Builder builder = BeginSignInRequest.GoogleIdTokenRequestOptions.builder().setSupported(field1).setServerClientId(field2).setNonce(field3).setFilterByAuthorizedAccounts(field4);
        // associateLinkedAccounts runs only when field5 (id 5) was read, so the list from id 6 is
        // dropped without it; for example a parcel holding ids 1 and 6 only yields options with no
        // linked accounts.
        return (field5 == null ? builder : builder.associateLinkedAccounts(field5, arrayList)).build();
    }

    @Override
    public final Object[] newArray(int size) {
        return new BeginSignInRequest.GoogleIdTokenRequestOptions[size];
    }
}
