/*
 * Sends the connector's current consent settings to the bound measurement service on whatever
 * thread runs it. The kind field picks the path: 0 uses endSession for the DMA settings, any other
 * value uses resetSessionState for the storage settings. Consent state is reset only after the
 * remote call succeeds.
 */
package app.measurement;

import android.os.RemoteException;

public final class ConsentSender implements Runnable {
    /**
     * Must be assigned before run is called, because run dereferences it with no null check.
     */
    public ServiceConnector connector;
    // 0 sends the DMA consent settings, any other value the storage consent settings.
    public final int kind;

    public ConsentSender(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ServiceConnector serviceConnector = this.connector;
                MeasurementServiceInterface measurementServiceInterface = serviceConnector.service;
                // With no bound service the settings are dropped and consent state is left as it
                // was; nothing here retries the send.
                if (measurementServiceInterface == null) {
                    serviceConnector.getLogger().errorLogger.log("Failed to send Dma consent settings to service");
                    return;
                }
                try {
                    measurementServiceInterface.endSession(serviceConnector.getConsentSettings(false));
                    // Reached only when the remote call returned normally; a RemoteException skips
                    // the reset, so the consent state is kept.
                    serviceConnector.resetConsentState();
                } catch (RemoteException e) {
                    serviceConnector.getLogger().errorLogger.logWithValue("Failed to send Dma consent settings to the service", e);
                }
                return;
            default:
                ServiceConnector storageConnector = this.connector;
                MeasurementServiceInterface storageService = storageConnector.service;
                if (storageService == null) {
                    storageConnector.getLogger().errorLogger.log("Failed to send storage consent settings to service");
                    return;
                }
                try {
                    storageService.resetSessionState(storageConnector.getConsentSettings(false));
                    storageConnector.resetConsentState();
                } catch (RemoteException e) {
                    storageConnector.getLogger().errorLogger.logWithValue("Failed to send storage consent settings to the service", e);
                }
                return;
        }
    }
}
