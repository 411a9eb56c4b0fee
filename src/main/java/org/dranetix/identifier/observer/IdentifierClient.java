package org.dranetix.identifier.observer;

/**
 * Receives the change notices an {@link IdentifierObserver} forwards for one identifier.
 */
public interface IdentifierClient {

    /**
     * Called when the identifier watched by the observer has changed.
     *
     * @param identifierId  the id the observer was created with
     * @param identifierKey the key the observer was created with
     */
    void onIdentifierChanged(int identifierId, String identifierKey);
}
