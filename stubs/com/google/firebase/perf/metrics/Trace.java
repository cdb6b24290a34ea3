// Stand-in for Firebase Performance Monitoring (not served): a named trace, logged when stopped.
package com.google.firebase.perf.metrics;

import android.util.Log;

public class Trace {
    private final String name;
    private long start;

    public Trace(String name) {
        this.name = name;
    }

    public void start() {
        start = System.currentTimeMillis();
    }

    public void stop() {
        Log.d("FirebasePerformance", name + " " + (System.currentTimeMillis() - start) + " ms");
    }
}
