/* Stand-in for the Tamino API for Java, written from this project's callers: only what they use. It
 * talks to the Tamino database of the stand-in server in stubs/ (standin.LobsterStandIn). */
package com.softwareag.tamino.db.api.accessor;

public class TAccessLocation {
    private final String collection;

    private TAccessLocation(String collection) {
        this.collection = collection;
    }

    public static TAccessLocation newInstance(String collection) {
        return new TAccessLocation(collection);
    }

    public String getCollection() {
        return collection;
    }
}
