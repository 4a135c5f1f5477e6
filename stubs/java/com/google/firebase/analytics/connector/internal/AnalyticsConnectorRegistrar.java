// Stand-in for firebase-analytics' AnalyticsConnectorRegistrar (not on the classpath): its component factory; AnalyticsConnectorImpl is not here, so there is no connector.
package com.google.firebase.analytics.connector.internal;

import com.google.firebase.components.ComponentContainer;

public final class AnalyticsConnectorRegistrar {
    private AnalyticsConnectorRegistrar() {
    }

    public static Object _lambda$getComponents$0(ComponentContainer container) {
        return null;
    }
}
