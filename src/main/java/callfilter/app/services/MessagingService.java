/*
 * Treats every incoming push message only as a trigger to schedule updates through a network
 * helper; the message payload is never read.
 */
package callfilter.app.services;

import callfilter.app.net.CallFilterNetwork;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public final class MessagingService extends FirebaseMessagingService {

    /**
     * Called when a message is received.
     */
    @Override
    public final void onMessageReceived(final RemoteMessage remoteMessage) {
        new CallFilterNetwork(this, false, false).scheduleUpdates();
    }
}
