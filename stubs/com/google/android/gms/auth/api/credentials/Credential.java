// Stand-in for play-services-auth's Credential, whose constructor the library does not expose.
package com.google.android.gms.auth.api.credentials;

import android.net.Uri;

import java.util.List;

/**
 * Public fields only; the library's Credential is parcelable, with getters such as getId().
 */
public class Credential {
    public final String id, name;
    public final Uri profilePictureUri;
    public final List<IdToken> idTokens;
    public final String password, accountType, givenName, familyName;

    public Credential(String id, String name, Uri profilePictureUri, List<IdToken> idTokens, String password, String accountType, String givenName, String familyName) {
        this.id = id;
        this.name = name;
        this.profilePictureUri = profilePictureUri;
        this.idTokens = idTokens;
        this.password = password;
        this.accountType = accountType;
        this.givenName = givenName;
        this.familyName = familyName;
    }
}
