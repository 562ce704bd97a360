// Stand-in for play-services-auth's SignInCredential, whose constructor the library does not expose.
package com.google.android.gms.auth.api.identity;

import android.net.Uri;

/**
 * Fields only; the library's SignInCredential is parcelable, with getters like getGoogleIdToken().
 */
public final class SignInCredential {
    public final String id, displayName, givenName, familyName;
    public final Uri profilePictureUri;
    public final String password, googleIdToken;

    public SignInCredential(String id, String displayName, String givenName, String familyName, Uri profilePictureUri, String password, String googleIdToken) {
        this.id = id;
        this.displayName = displayName;
        this.givenName = givenName;
        this.familyName = familyName;
        this.profilePictureUri = profilePictureUri;
        this.password = password;
        this.googleIdToken = googleIdToken;
    }
}
