// Stand-in for the RichAuth carrier one-key login SDK (a sign-in service): see com/rich/oauth/core/RichAuth.
package ye;

public interface CheckedChangeListener {
    void onCheckedChanged(boolean checked);
}
