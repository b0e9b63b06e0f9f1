package lt.quarilia.quarilia;

import unnamed.ActivityMethodHandler;
import unnamed.MethodChannel;
import unnamed.a21;
import unnamed.b21;
import unnamed.cv2;
import unnamed.gv5;
import unnamed.l01;
import unnamed.zc0;

public final class MainActivity extends b21 {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void l(l01 flutterEngine) {
        final l01 engine = flutterEngine;
        zc0 dartExecutor = engine.c;
        a21 fragment = this.S;
        if (fragment == null) {
            fragment = (a21) this.t().D("flutter_fragment");
        }

        if ((fragment == null) || !fragment.q0.g) {
            gv5.a(engine);
        }
        // Both channels are built from the same dartExecutor field. Their handlers differ only in
        // the int argument.
        MethodChannel volumeChannel = new MethodChannel((cv2) dartExecutor.f, "quarilia/alarm_volume");
        volumeChannel.setMethodCallHandler(new ActivityMethodHandler(this, 0));

        MethodChannel shakeChannel = new MethodChannel((cv2) dartExecutor.f, "quarilia/emergency_shake");
        shakeChannel.setMethodCallHandler(new ActivityMethodHandler(this, 1));

    }
}
