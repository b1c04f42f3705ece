// Stand-in for the RichAuth carrier one-key login SDK (a sign-in service): see core/RichAuth.
package com.rich.oauth.util;

public final class AuthConstants {
    /** Unchecked agreement: the SDK asks again in a second dialog. */
    public static final int AUTHUNCHECKWAY_SECONDAUTHDIALOG = 1;

    private AuthConstants() {
    }
}
