// Stand-in for DBFlow 4.x (not served by the registry): the stand-in logs nothing, so the level
// is only kept.
package com.raizlabs.android.dbflow.config;

public class FlowLog {
    public enum Level { V, D, I, W, E, WTF }

    private static Level minimumLevel = Level.E;

    public static void setMinimumLoggingLevel(Level level) {
        minimumLevel = level;
    }
}
