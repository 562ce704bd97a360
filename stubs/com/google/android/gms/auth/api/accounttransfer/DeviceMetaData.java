// Stand-in for play-services-auth-base's DeviceMetaData, whose constructor the library does not expose.
package com.google.android.gms.auth.api.accounttransfer;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import i.f.a.c.b.a.transfer.DeviceMetaDataCreator;

public class DeviceMetaData extends AbstractSafeParcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<DeviceMetaData> CREATOR = new DeviceMetaDataCreator();

    public final int versionCode;
    public final boolean lockScreenSolved;
    public final long minAgeOfLockScreen;
    public final boolean challengeAllowed;

    public DeviceMetaData(int versionCode, boolean lockScreenSolved, long minAgeOfLockScreen, boolean challengeAllowed) {
        this.versionCode = versionCode;
        this.lockScreenSolved = lockScreenSolved;
        this.minAgeOfLockScreen = minAgeOfLockScreen;
        this.challengeAllowed = challengeAllowed;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Throws in this stub; play-services-auth-base's DeviceMetaData writes its fields to the
        // parcel.
        throw new UnsupportedOperationException("read from a parcel only");
    }
}
