/* Stand-in for the Tamino API for Java, written from this project's callers: only what they use. It
 * talks to the Tamino database of the stand-in server in stubs/ (standin.LobsterStandIn). */
package com.softwareag.tamino.db.api.connection;

public class TConnectionFactory {
    private static final TConnectionFactory INSTANCE = new TConnectionFactory();

    public static TConnectionFactory getInstance() {
        return INSTANCE;
    }

    /** databaseURL is http://HOST/tamino/DBNAME. */
    public TConnection newConnection(String databaseURL) {
        return new TConnection(databaseURL);
    }
}
