package auth.identity.creators;

import android.os.Parcel;
import android.os.Parcelable;

import i.f.a.c.d.l.s.SysUtil;
import com.google.android.gms.auth.api.identity.BeginSignInRequest;

/**
 * Rebuilds a BeginSignInRequest from a parcel. Ids 1 and 2 hold nested option objects, each read
 * with its own CREATOR.
 */
public final class BeginSignInRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SysUtil.N(parcel);
        // A field whose id never appears keeps this default; the builder refuses null options.
        BeginSignInRequest.PasswordRequestOptions passwordOptions = null;
        BeginSignInRequest.GoogleIdTokenRequestOptions idTokenOptions = null;
        String field3 = null;
        boolean field4 = false;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits of the header hold the field id
            int fieldId = 65535 & readInt;
            // Fields may arrive in any order, and if an id repeats, the later value overwrites the
            // earlier one.
            if (fieldId == 1) {
                passwordOptions = SysUtil.r(parcel, readInt, BeginSignInRequest.PasswordRequestOptions.CREATOR);
            } else if (fieldId != 2) {
                if (fieldId != 3) {
                    if (fieldId != 4) {
                        SysUtil.L(parcel, readInt);
                    } else {
                        field4 = SysUtil.D(parcel, readInt);
                    }
                } else {
                    field3 = SysUtil.s(parcel, readInt);
                }
            } else {
                idTokenOptions = SysUtil.r(parcel, readInt, BeginSignInRequest.GoogleIdTokenRequestOptions.CREATOR);
            }
        }
        SysUtil.y(parcel, end);
        return BeginSignInRequest.builder().setPasswordRequestOptions(passwordOptions).setGoogleIdTokenRequestOptions(idTokenOptions).zba(field3).setAutoSelectEnabled(field4).build();
    }

    @Override
    public final Object[] newArray(int size) {
        return new BeginSignInRequest[size];
    }
}
