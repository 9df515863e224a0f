/* Stand-in for the Tamino API for Java, written from this project's callers: only what they use. It
 * talks to the Tamino database of the stand-in server in stubs/ (standin.LobsterStandIn). */
package com.softwareag.tamino.db.api.accessor;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import com.softwareag.tamino.db.api.objectModel.TXMLObject;
import com.softwareag.tamino.db.api.response.TResponse;

public class TXMLObjectAccessor {
    private final String collectionURL;

    public TXMLObjectAccessor(String collectionURL) {
        this.collectionURL = collectionURL;
    }

    /**
     * GETs collectionURL?_xql=QUERY. The answer is &lt;response&gt; holding one &lt;object id="..."&gt;
     * per result, each wrapping the result element.
     */
    public TResponse query(TQuery query) throws Exception {
        URL url = new URL(collectionURL + "?_xql=" + URLEncoder.encode(query.getExpression(), "UTF-8"));
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        dbf.setNamespaceAware(true);
        Element response;
        try (InputStream in = url.openStream()) {
            response = dbf.newDocumentBuilder().parse(in).getDocumentElement();
        }
        List objects = new ArrayList();
        for (Node object = response.getFirstChild(); object != null; object = object.getNextSibling()) {
            if (object instanceof Element) {
                Element result = firstElement(object);
                objects.add(new TXMLObject(((Element) object).getAttribute("id"), result));
            }
        }
        return new TResponse(objects);
    }

    private static Element firstElement(Node parent) {
        Node child = parent.getFirstChild();
        while (child != null && !(child instanceof Element)) {
            child = child.getNextSibling();
        }
        return (Element) child;
    }
}
