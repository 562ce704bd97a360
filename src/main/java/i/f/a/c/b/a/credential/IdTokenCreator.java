package i.f.a.c.b.a.credential;

import android.os.Parcel;
import android.os.Parcelable;

import i.f.a.c.d.l.s.SysUtil;
import com.google.android.gms.auth.api.credentials.IdToken;

/**
 * Builds an IdToken from two strings at ids 1 and 2. Any other id goes to SysUtil.L.
 */
public final class IdTokenCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SysUtil.N(parcel);
        String stringField1 = null;
        String stringField2 = null;
        // Either string stays null if its id is absent, and a repeated id keeps its last value.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            int fieldId = 65535 & header;
            if (fieldId == 1) {
                stringField1 = SysUtil.s(parcel, header);
            } else if (fieldId != 2) {
                SysUtil.L(parcel, header);
            } else {
                stringField2 = SysUtil.s(parcel, header);
            }
        }
        SysUtil.y(parcel, end);
        return new IdToken(stringField1, stringField2);
    }

    @Override
    public final Object[] newArray(int size) {
        return new IdToken[size];
    }
}
