/*
 * Decodes a SignInCredential from a SafeParcel-encoded Parcel. Ids 1 to 4, 6 and 7 are strings and
 * id 5 is a Uri read through Uri.CREATOR; they may appear in any order and are gathered until the
 * end offset from the header. The seven values are then passed to the constructor positionally in
 * id order. newArray supplies typed arrays.
 */
package auth.identity.creators;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.auth.api.identity.SignInCredential;

public final class SignInCredentialCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String field1 = null;
        String field2 = null;
        String field3 = null;
        String field4 = null;
        // Holds id 5, which sits between the strings for ids 4 and 6 in the constructor call.
        Uri uri = null;
        String field6 = null;
        String field7 = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id
            switch (65535 & header) {
                case 1:
                    field1 = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    field2 = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    field3 = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    field4 = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    uri = SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                    break;
                case 6:
                    field6 = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    field7 = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped by length, so extra fields from a newer writer do
                    // not break parsing.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Argument order must match id order; any id not present is passed as null.
        return new SignInCredential(field1, field2, field3, field4, uri, field6, field7);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SignInCredential[size];
    }
}
