/*
 * Serialises a DOM node to a string with a JAXP transformer that has no stylesheet, so the node is
 * copied to text unchanged.
 */
package it.cynerix.util.xml;

import java.io.StringWriter;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Node;

/**
 * Turns DOM nodes into XML text.
 */
public class XMLTransformer {

  /**
   * The node serialised as XML text, without an XML declaration.
   */
  public static String transform(Node node) throws TransformerException {
    Transformer transformer = TransformerFactory.newInstance().newTransformer();
    // Without this setting the output would begin with an XML declaration before the node's
    // markup.
    transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
    StringWriter writer = new StringWriter();
    transformer.transform(new DOMSource(node), new StreamResult(writer));
    return writer.toString();
  }
}
