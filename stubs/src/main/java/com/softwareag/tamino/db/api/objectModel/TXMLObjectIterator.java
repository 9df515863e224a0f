/* Stand-in for the Tamino API for Java, written from this project's callers: only what they use. It
 * talks to the Tamino database of the stand-in server in stubs/ (standin.LobsterStandIn). */
package com.softwareag.tamino.db.api.objectModel;

import java.util.Iterator;

public class TXMLObjectIterator {
    private final Iterator objects;

    public TXMLObjectIterator(Iterator objects) {
        this.objects = objects;
    }

    public boolean hasNext() {
        return objects.hasNext();
    }

    public TXMLObject next() {
        return (TXMLObject) objects.next();
    }
}
