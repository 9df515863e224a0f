/* Stand-in for the Tamino API for Java, written from this project's callers: only what they use. It
 * talks to the Tamino database of the stand-in server in stubs/ (standin.LobsterStandIn). */
package com.softwareag.tamino.db.api.objectModel;

/** One query result: its element and the id of the document it came from. */
public class TXMLObject {
    private String id;
    private String docname;
    private final Object element;

    public TXMLObject(String id, Object element) {
        this.id = id;
        this.element = element;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setDocname(String docname) {
        this.docname = docname;
    }

    public Object getElement() {
        return element;
    }
}
