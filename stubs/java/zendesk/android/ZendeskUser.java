/*
 * Stand-in for the Zendesk messaging SDK (not served), written for this project. See
 * zendesk.android.Zendesk.
 */
package zendesk.android;

public final class ZendeskUser {
    private final String id;
    private final String externalId;

    ZendeskUser(String id, String externalId) {
        this.id = id;
        this.externalId = externalId;
    }

    public String getId() {
        return id;
    }

    public String getExternalId() {
        return externalId;
    }
}
