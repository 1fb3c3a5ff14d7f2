// Stand-in for Google Sign-In and the Credentials hint picker (com.google.android.gms:play-services-auth):
// signs nobody in and reaches no Google service; only the members this app calls, so that its code runs.
package com.google.android.gms.auth.api.credentials;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picked hint: its id is the phone number or e-mail address. It comes back in the picker's
 * result under {@link #EXTRA_KEY}.
 */
public class Credential implements Parcelable {

    public static final String EXTRA_KEY = "com.google.android.gms.credentials.Credential";

    public static final Creator<Credential> CREATOR = new Creator<Credential>() {
        @Override
        public Credential createFromParcel(Parcel source) {
            return new Credential(source.readString());
        }

        @Override
        public Credential[] newArray(int size) {
            return new Credential[size];
        }
    };

    /**
     * Only the id is kept and parcelled; the real Credential also carries a name, password and
     * account type.
     */
    private final String id;

    public Credential(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
    }
}
