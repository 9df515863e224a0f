/* Stand-in for the Tamino API for Java, written from this project's callers: only what they use. It
 * talks to the Tamino database of the stand-in server in stubs/ (standin.LobsterStandIn). */
package com.softwareag.tamino.db.api.objectModel.dom;

import com.softwareag.tamino.db.api.objectModel.TXMLObjectModel;

/** Results as DOM elements. */
public class TDOMObjectModel extends TXMLObjectModel {
    private static final TDOMObjectModel INSTANCE = new TDOMObjectModel();

    public static TDOMObjectModel getInstance() {
        return INSTANCE;
    }
}
