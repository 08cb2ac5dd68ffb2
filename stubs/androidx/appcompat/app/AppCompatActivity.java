/*
 * Stand-in for androidx.appcompat's AppCompatActivity, which is not served: CordovaInterfaceImpl takes one.
 * A plain Activity and nothing else; on the test classpath only.
 */
package androidx.appcompat.app;

import android.app.Activity;

/**
 * The library class extends FragmentActivity; this stub extends Activity directly.
 */
public class AppCompatActivity extends Activity {
}
