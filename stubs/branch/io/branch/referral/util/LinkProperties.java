// Stand-in for the Branch SDK (io.branch.sdk.android:library): records nothing, sends nothing and
// resolves no links; only the members this app calls, so that its code runs.
package io.branch.referral.util;

/**
 * The properties of a Branch link (channel, campaign ...) that opened the app.
 */
public class LinkProperties {
}
