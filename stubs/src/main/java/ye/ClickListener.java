// Stand-in for the RichAuth carrier one-key login SDK (a sign-in service): see com/rich/oauth/core/RichAuth.
package ye;

/** Clicks on the auth page (none is shown here). */
public interface ClickListener {
}
