package unnamed;

import android.hardware.camera2.params.DynamicRangeProfiles;

/**
 * Dynamic range profiles a capture can use.
 */
public final class RangeProfiles {
    public static final long STANDARD = DynamicRangeProfiles.STANDARD;

    private RangeProfiles() {
    }
}
