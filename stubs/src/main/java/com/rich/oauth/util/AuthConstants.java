// Stand-in for the RichAuth carrier one-key login SDK (a sign-in service): see core/RichAuth.
package com.rich.oauth.util;

public final class AuthConstants {
    /** Unchecked agreement: a toast with the check tip. */
    public static final String AUTHUNCHECKWAY_TOAST = "toast";
    /** Unchecked agreement: the agreement line shakes. */
    public static final String AUTHUNCHECKWAY_SHAKE = "shake";
    /** Unchecked agreement: the SDK asks again in a second dialog. */
    public static final String AUTHUNCHECKWAY_SECONDAUTHDIALOG = "secondAuthDialog";

    private AuthConstants() {
    }
}
