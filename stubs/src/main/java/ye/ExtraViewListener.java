// Stand-in for the RichAuth carrier one-key login SDK (a sign-in service): see com/rich/oauth/core/RichAuth.
package ye;

/** The auth page's extra views (none is shown here). */
public interface ExtraViewListener {
}
