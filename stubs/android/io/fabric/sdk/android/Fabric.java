package io.fabric.sdk.android;

import android.content.Context;

/**
 * Stand-in for the Fabric SDK, which no registry serves: with() accepts the kits and starts no
 * reporting.
 */
public class Fabric {
    /**
     * Ignores all arguments; the real Fabric.with initializes the kits.
     */
    public static void with(Context context, Object... kits) {
    }
}
