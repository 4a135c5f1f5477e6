// Stand-in for firebase-common's ExecutorsRegistrar (not in the served firebase-common 20.0.0): its
// background (a), blocking (b) and lightweight (c) executors, each made on first use.
package com.google.firebase.concurrent;

import components.LazyInstance;

import java.util.concurrent.Executors;

public final class ExecutorsRegistrar {
    public static final LazyInstance a = new LazyInstance(() -> Executors.newScheduledThreadPool(4));
    public static final LazyInstance b = new LazyInstance(() -> Executors.newScheduledThreadPool(1));
    public static final LazyInstance c = new LazyInstance(() -> Executors.newScheduledThreadPool(2));

    private ExecutorsRegistrar() {
    }
}
