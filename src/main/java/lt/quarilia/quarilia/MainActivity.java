/*
 * Configures the Flutter engine for the main activity. Generated plugins are registered unless the
 * Flutter fragment reports that its engine comes from the host. Two method channels,
 * "quarilia/alarm_volume" and "quarilia/emergency_shake", are then each bound to an
 * ActivityMethodHandler built with this activity and a different integer argument.
 */
package lt.quarilia.quarilia;

import unnamed.ActivityMethodHandler;
import unnamed.DartExecutor;
import unnamed.FlutterEngine;
import unnamed.FlutterFragment;
import unnamed.FlutterFragmentActivity;
import unnamed.GeneratedPluginRegistrant;
import unnamed.MethodChannel;

public final class MainActivity extends FlutterFragmentActivity {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void configureFlutterEngine(FlutterEngine engine) {
        DartExecutor dartExecutor = engine.dartExecutor;
        FlutterFragment fragment = this.flutterFragment;
        // If the field is not set, the fragment is looked up by its tag. If both are null, plugins
        // are registered.
        if (fragment == null) {
            fragment = (FlutterFragment) this.getSupportFragmentManager().findFragmentByTag("flutter_fragment");
        }

        if ((fragment == null) || !fragment.delegate.isFlutterEngineFromHost) {
            GeneratedPluginRegistrant.registerWith(engine);
        }
        MethodChannel volumeChannel = new MethodChannel(dartExecutor.binaryMessenger, "quarilia/alarm_volume");
        volumeChannel.setMethodCallHandler(new ActivityMethodHandler(this, 0));

        MethodChannel shakeChannel = new MethodChannel(dartExecutor.binaryMessenger, "quarilia/emergency_shake");
        shakeChannel.setMethodCallHandler(new ActivityMethodHandler(this, 1));

    }
}
