// Stand-in for play-services-auth-base's DeviceMetaData, whose constructor the library does not expose.
package com.google.android.gms.auth.api.accounttransfer;

import android.os.Parcelable;

import i.f.a.c.b.a.transfer.DeviceMetaDataCreator;

public class DeviceMetaData {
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
}
