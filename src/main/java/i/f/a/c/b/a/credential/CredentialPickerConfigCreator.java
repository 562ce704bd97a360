/*
 * Reads a CredentialPickerConfig from a SafeParcelable Parcel: three booleans at ids 1 to 3, an
 * int at id 4 and a version code at id 1000, with other ids skipped. The values go through
 * CredentialPickerConfig.Builder instead of a constructor, so the result is shaped by what the
 * builder does with them.
 */
package i.f.a.c.b.a.credential;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;

public final class CredentialPickerConfigCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // When a field is absent, its default applies: false for the three flags and 0 for the
        // prompt value from id 4.
        boolean boolField1 = false;
        boolean boolField2 = false;
        boolean boolField3 = false;
        int intField4 = 0;
        int versionCode = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            int fieldId = 65535 & header;
            if (fieldId == 1) {
                boolField1 = SafeParcelReader.readBoolean(parcel, header);
            } else if (fieldId == 2) {
                boolField2 = SafeParcelReader.readBoolean(parcel, header);
            } else if (fieldId == 3) {
                boolField3 = SafeParcelReader.readBoolean(parcel, header);
            } else if (fieldId == 4) {
                intField4 = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId != 1000) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                versionCode = SafeParcelReader.readInt(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The public builder sets its own version code (id 1000).
        return new CredentialPickerConfig.Builder().setShowAddAccountButton(boolField1).setShowCancelButton(boolField2).setForNewAccount(boolField3).setPrompt(intField4).build();
    }

    @Override
    public final Object[] newArray(int size) {
        return new CredentialPickerConfig[size];
    }
}
