// Stand-in for Google Play services (com.google.android.gms:play-services-base): connects to no
// Google service; only the members this app calls, so that its code runs.
package com.google.android.gms.common.api;

/**
 * Names one Google API that a {@link GoogleApiClient} is built with.
 *
 * @param <O> the type of the options given with it
 */
public final class Api<O> {

    private final String name;

    /**
     * Takes only a name, unlike Play services' Api, which also needs a client builder and key.
     */
    public Api(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
