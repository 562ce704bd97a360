/*
 * Reads a Credential back out of a SafeParcelable-encoded Parcel, as the Parcelable.Creator the
 * Android runtime calls when unparceling. createFromParcel walks the field headers up to the end
 * offset and fills one local variable per field id. It then checks the final position with
 * ensureAtEnd and passes the values to the Credential constructor, while newArray supplies typed
 * arrays. Fields may arrive in any order, and a field that is never written keeps its null start
 * value.
 */
package i.f.a.c.b.a.credential;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.IdToken;

import java.util.ArrayList;

/**
 * Builds a Credential. Ids 1 to 6, 9 and 10 are read, so ids 7, 8 and any others go to SafeParcelReader.skipUnknownField.
 */
public final class CredentialCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // validateObjectHeader consumes the object header and returns the absolute offset where
        // this object's fields stop, and the loop reads only up to that offset.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Every local starts as null, so an absent field reaches the constructor as null; if an id
        // repeats, the last value read wins.
        Uri uri = null;
        String stringField1 = null;
        String stringField2 = null;
        ArrayList idTokens = null;
        String stringField5 = null;
        String stringField6 = null;
        String stringField9 = null;
        String stringField10 = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch (65535 & header) {
                case 1:
                    stringField1 = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    stringField2 = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    uri = SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                    break;
                case 4:
                    idTokens = SafeParcelReader.createTypedList(parcel, header, IdToken.CREATOR);
                    break;
                case 5:
                    stringField5 = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    stringField6 = SafeParcelReader.createString(parcel, header);
                    break;
                case 9:
                    stringField9 = SafeParcelReader.createString(parcel, header);
                    break;
                case 10:
                    stringField10 = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // ensureAtEnd throws a ParseException when the position is not exactly at end, so a field
        // that ran past the object's bounds fails instead of yielding a partial Credential.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow ascending id order: 1, 2, 3, 4, 5, 6, 9, 10.
        return new Credential(stringField1, stringField2, uri, idTokens, stringField5, stringField6, stringField9, stringField10);
    }

    @Override
    public final Object[] newArray(int size) {
        // Elements start as null; Parcel uses this when it reads arrays of Credential.
        return new Credential[size];
    }
}
