package unnamed;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for Flutter's FlutterFragmentActivity: on create it makes an engine and hands it to
 * {@link #configureFlutterEngine(FlutterEngine)} for the app to bind its channels.
 */
public class FlutterFragmentActivity extends Activity {

    /** The Flutter fragment, when the host gave one; none here. */
    public FlutterFragment flutterFragment;

    /** The engine made in onCreate, on which the Dart side's part is played. */
    public FlutterEngine flutterEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterEngine = new FlutterEngine(this);
        configureFlutterEngine(flutterEngine);
    }

    /** The app overrides it to register its plugins and bind its channels. */
    public void configureFlutterEngine(FlutterEngine engine) {
    }

    /** The fragment manager. */
    public FragmentManager getSupportFragmentManager() {
        return new FragmentManager();
    }

    /** Stand-in for the support fragment manager: this host holds no fragments. */
    public static final class FragmentManager {
        public Object findFragmentByTag(String tag) {
            return null;
        }
    }
}
