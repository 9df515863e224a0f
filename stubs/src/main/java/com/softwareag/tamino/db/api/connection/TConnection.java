/* Stand-in for the Tamino API for Java, written from this project's callers: only what they use. It
 * talks to the Tamino database of the stand-in server in stubs/ (standin.LobsterStandIn). */
package com.softwareag.tamino.db.api.connection;

import com.softwareag.tamino.db.api.accessor.TAccessLocation;
import com.softwareag.tamino.db.api.accessor.TXMLObjectAccessor;
import com.softwareag.tamino.db.api.objectModel.TXMLObjectModel;

public class TConnection {
    private String databaseURL;

    TConnection(String databaseURL) {
        this.databaseURL = databaseURL;
    }

    public TXMLObjectAccessor newXMLObjectAccessor(TAccessLocation location, TXMLObjectModel model) {
        if (databaseURL == null) {
            throw new IllegalStateException("Connection is closed");
        }
        return new TXMLObjectAccessor(databaseURL + "/" + location.getCollection());
    }

    public void close() {
        databaseURL = null;
    }
}
