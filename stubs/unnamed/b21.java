package unnamed;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for Flutter's FlutterFragmentActivity: on create it makes an engine and hands it to
 * {@link #l(l01)} (configureFlutterEngine) for the app to bind its channels.
 */
public class b21 extends Activity {

    /** The Flutter fragment, when the host gave one; none here. */
    public a21 S;

    /** The engine made in onCreate, on which the Dart side's part is played. */
    public l01 flutterEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterEngine = new l01(this);
        l(flutterEngine);
    }

    /** configureFlutterEngine: the app overrides it. */
    public void l(l01 engine) {
    }

    /** The fragment manager. */
    public FragmentLookup t() {
        return new FragmentLookup();
    }

    /** Stand-in for the support fragment manager: this host holds no fragments. */
    public static final class FragmentLookup {
        /** findFragmentByTag. */
        public Object D(String tag) {
            return null;
        }
    }
}
