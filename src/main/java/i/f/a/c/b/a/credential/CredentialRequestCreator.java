/*
 * Reads a CredentialRequest from a SafeParcelable Parcel and passes the decoded values, including
 * the version code from id 1000, straight to its constructor. The loop reads headers until the end
 * offset returned by validateObjectHeader, dispatches on the field id and skips ids it does not
 * know. ensureAtEnd then rejects a read that stopped anywhere but that offset. The picker configs
 * at ids 3 and 4 are each rebuilt by CredentialPickerConfig.CREATOR.
 */
package i.f.a.c.b.a.credential;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.CredentialRequest;

public final class CredentialRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String[] strings = null;
        String stringField6 = null;
        String stringField7 = null;
        CredentialPickerConfig pickerConfig3 = null;
        CredentialPickerConfig pickerConfig4 = null;
        boolean boolField1 = false;
        boolean boolField5 = false;
        // versionCode stays 0 if id 1000 never appears, and that 0 is what the constructor
        // receives.
        int versionCode = 0;
        boolean boolField8 = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            int fieldId = 65535 & header;
            // Ids 1000 and 8 are tested before the switch, and id 8 lands in the final else
            // branch, so the switch only sees the remaining ids.
            if (fieldId == 1000) {
                versionCode = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId != 8) {
                switch (fieldId) {
                    case 1:
                        boolField1 = SafeParcelReader.readBoolean(parcel, header);
                        break;
                    case 2:
                        strings = SafeParcelReader.createStringArray(parcel, header);
                        break;
                    case 3:
                        pickerConfig3 = SafeParcelReader.createParcelable(parcel, header, CredentialPickerConfig.CREATOR);
                        break;
                    case 4:
                        pickerConfig4 = SafeParcelReader.createParcelable(parcel, header, CredentialPickerConfig.CREATOR);
                        break;
                    case 5:
                        boolField5 = SafeParcelReader.readBoolean(parcel, header);
                        break;
                    case 6:
                        stringField6 = SafeParcelReader.createString(parcel, header);
                        break;
                    case 7:
                        stringField7 = SafeParcelReader.createString(parcel, header);
                        break;
                    default:
                        SafeParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            } else {
                boolField8 = SafeParcelReader.readBoolean(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments run versionCode and then ids 1 to 8 in order; swapping pickerConfig3 and
        // pickerConfig4 would still compile, because both share a type, but would mix up the two
        // configs.
        return new CredentialRequest(versionCode, boolField1, strings, pickerConfig3, pickerConfig4, boolField5, stringField6, stringField7, boolField8);
    }

    @Override
    public final Object[] newArray(int size) {
        return new CredentialRequest[size];
    }
}
