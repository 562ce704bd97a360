package i.f.a.c.d.l.s;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

/**
 * The safe-parcel reader routines under the short names the parcel creators call (the build had
 * merged them into soloader's SysUtil, which keeps its own members).
 */
public final class SysUtil {
    public static int N(Parcel parcel) {
        return SafeParcelReader.validateObjectHeader(parcel);
    }

    public static void L(Parcel parcel, int header) {
        SafeParcelReader.skipUnknownField(parcel, header);
    }

    public static void y(Parcel parcel, int end) {
        SafeParcelReader.ensureAtEnd(parcel, end);
    }

    public static String s(Parcel parcel, int header) {
        return SafeParcelReader.createString(parcel, header);
    }

    public static boolean D(Parcel parcel, int header) {
        return SafeParcelReader.readBoolean(parcel, header);
    }

    public static int G(Parcel parcel, int header) {
        return SafeParcelReader.readInt(parcel, header);
    }

    public static long I(Parcel parcel, int header) {
        return SafeParcelReader.readLong(parcel, header);
    }

    public static byte[] p(Parcel parcel, int header) {
        return SafeParcelReader.createByteArray(parcel, header);
    }

    public static Bundle o(Parcel parcel, int header) {
        return SafeParcelReader.createBundle(parcel, header);
    }

    public static String[] t(Parcel parcel, int header) {
        return SafeParcelReader.createStringArray(parcel, header);
    }

    public static ArrayList<String> u(Parcel parcel, int header) {
        return SafeParcelReader.createStringList(parcel, header);
    }

    public static <T> ArrayList<T> w(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createTypedList(parcel, header, creator);
    }

    // The nested object's own creator reads it; the parcel then moves past the field's size.
    public static <T> T r(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = SafeParcelReader.readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        T result = creator.createFromParcel(parcel);
        parcel.setDataPosition(start + size);
        return result;
    }
}
