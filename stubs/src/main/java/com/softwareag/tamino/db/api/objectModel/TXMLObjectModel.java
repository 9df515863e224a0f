/* Stand-in for the Tamino API for Java, written from this project's callers: only what they use. It
 * talks to the Tamino database of the stand-in server in stubs/ (standin.LobsterStandIn). */
package com.softwareag.tamino.db.api.objectModel;

/** The object model in which query results are handed back. */
public abstract class TXMLObjectModel {
}
