// Stand-in for the China Mobile quick-login SDK's auth page host, which the RichAuth stand-in
// never opens (see com.rich.oauth.core.RichAuth).
package com.cmic.gen.sdk.view;

import android.app.Activity;

public class GenLoginAuthActivity extends Activity {
}
