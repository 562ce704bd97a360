/*
 * Reads a HintRequest from a SafeParcelable Parcel and rebuilds it through HintRequest.Builder
 * rather than a constructor. The loop reads one header per field up to the end offset, stores each
 * value by its id and hands unrecognized ids to skipUnknownField, so they are passed over without
 * stopping the read. After ensureAtEnd confirms the final position, the collected values go to the
 * builder in one chained call.
 */
package i.f.a.c.b.a.credential;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.HintRequest;

public final class HintRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Absent fields keep null or false, and those are the values the builder receives.
        String[] strings = null;
        String stringField6 = null;
        String stringField7 = null;
        CredentialPickerConfig pickerConfig = null;
        boolean boolField2 = false;
        boolean boolField3 = false;
        boolean boolField5 = false;
        int versionCode = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            int fieldId = 65535 & header;
            // Ids 1000 and 5 are checked first, and every other id goes to the switch.
            if (fieldId == 1000) {
                versionCode = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId != 5) {
                switch (fieldId) {
                    case 1:
                        pickerConfig = SafeParcelReader.createParcelable(parcel, header, CredentialPickerConfig.CREATOR);
                        // continue resumes the while loop directly; since nothing follows the if
                        // chain inside the loop, it acts the same as break would here.
                        continue;
                    case 2:
                        boolField2 = SafeParcelReader.readBoolean(parcel, header);
                        continue;
                    case 3:
                        boolField3 = SafeParcelReader.readBoolean(parcel, header);
                        continue;
                    case 4:
                        strings = SafeParcelReader.createStringArray(parcel, header);
                        continue;
                    default:
                        // The inner switch covers ids 6 and 7, so only ids outside 1 to 7 and 1000
                        // reach skipUnknownField.
                        switch (fieldId) {
                            case 6:
                                stringField6 = SafeParcelReader.createString(parcel, header);
                                continue;
                            case 7:
                                stringField7 = SafeParcelReader.createString(parcel, header);
                                continue;
                            default:
                                SafeParcelReader.skipUnknownField(parcel, header);
                                continue;
                        }
                }
            } else {
                boolField5 = SafeParcelReader.readBoolean(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The public builder sets its own version code (id 1000) and takes the fields in id order.
        return new HintRequest.Builder().setHintPickerConfig(pickerConfig).setEmailAddressIdentifierSupported(boolField2).setPhoneNumberIdentifierSupported(boolField3).setAccountTypes(strings).setIdTokenRequested(boolField5).setServerClientId(stringField6).setIdTokenNonce(stringField7).build();
    }

    @Override
    public final Object[] newArray(int size) {
        return new HintRequest[size];
    }
}
