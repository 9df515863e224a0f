/* Stand-in for the Tamino API for Java, written from this project's callers: only what they use. It
 * talks to the Tamino database of the stand-in server in stubs/ (standin.LobsterStandIn). */
package com.softwareag.tamino.db.api.response;

import java.util.List;

import com.softwareag.tamino.db.api.objectModel.TXMLObjectIterator;

public class TResponse {
    private final List objects;

    public TResponse(List objects) {
        this.objects = objects;
    }

    public TXMLObjectIterator getXMLObjectIterator() {
        return new TXMLObjectIterator(objects.iterator());
    }
}
