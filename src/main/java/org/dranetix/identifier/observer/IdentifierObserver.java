/*
 * Forwards each content change notification to an IdentifierClient, passing the identifier id and
 * key fixed at construction, or logs an error when the client is null.
 */
package org.dranetix.identifier.observer;

import android.database.ContentObserver;
import android.util.Log;

public class IdentifierObserver extends ContentObserver {
    private static final String TAG = "VMS_IDLG_SDK_Observer";
    private IdentifierClient client;
    private int identifierId;
    private String identifierKey;

    public IdentifierObserver(IdentifierClient client, int identifierId, String identifierKey) {
        // A null handler makes onChange run on whatever thread delivers the notification, not a
        // chosen looper.
        super(null);
        this.client = client;
        this.identifierId = identifierId;
        this.identifierKey = identifierKey;
    }

    @Override
    public void onChange(boolean selfChange) {
        IdentifierClient currentClient = client;
        if (currentClient != null) {
            currentClient.onIdentifierChanged(identifierId, identifierKey);
        } else {
            Log.e("VMS_IDLG_SDK_Observer", "mIdentifierIdClient is null");
        }
    }
}
