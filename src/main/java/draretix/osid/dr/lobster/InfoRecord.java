/*
 * Stores IMS manifests as XML text inside InfoFields. createInfoField takes a DOM node, reads its
 * title from metadata, lom or record, general, title and langstring, serialises the node with
 * XMLTransformer, and stores the text in an InfoField built on the first InfoPart of the record's
 * InfoStructure. The first constructor sets up the structure and the field vector that
 * createInfoField, getInfoFields and getInfoStructure use. The second constructor stores only the
 * Id and a manifest node.
 */
package draretix.osid.dr.lobster;

import it.cynerix.util.xml.XMLTransformer;

import java.io.Serializable;
import java.util.Vector;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import osid.dr.DigitalRepositoryException;

public class InfoRecord
    implements osid.dr.InfoRecord {

  private osid.shared.Id id = null;
  private Serializable value = null;
  private osid.dr.InfoStructure infoStructure;
  private Vector infoFieldVector;
  private Node manifestNode;

  protected InfoRecord(osid.shared.Id id) throws DigitalRepositoryException {
    this.id = id;
    this.infoStructure = new InfoStructure();
    this.infoFieldVector = new Vector();
  }

  /**
   * Only id and manifestNode are set here. infoStructure and infoFieldVector are not assigned by
   * this constructor.
   */
  protected InfoRecord(osid.shared.Id id, Node manifestNode) throws DigitalRepositoryException {
    this.manifestNode = manifestNode;
    this.id = id;
  }

  public osid.shared.Id getId() throws DigitalRepositoryException {
    return this.id;
  }

  public osid.dr.InfoField createInfoField(osid.shared.Id infoPartId, Serializable value) throws DigitalRepositoryException {
    if (infoPartId == null) {
      throw new DigitalRepositoryException("Null argument ");
    }

    // value must be a DOM Node; any other Serializable fails this cast. infoPartId is checked only
    // for null and is not used to choose a part. The title is read before serialisation, so a node
    // with no title still produces a field, with a null display name.
    String manifestTitle = this.extractTitle((Node)value);
    //Asset in xml String format
    String strManifestNode = "";
    // If serialisation fails, the error is printed and no field is created.
    try {
      strManifestNode = XMLTransformer.transform((Node)value);
    }
    catch (Exception e) {
      e.printStackTrace();
      throw new DigitalRepositoryException("Operation failed ");
    }

    // Uses whatever the structure's InfoParts iterator returns first. The field's display name is
    // the extracted title.
    InfoField infoField = new InfoField(strManifestNode, this.infoStructure.getInfoParts().next(), manifestTitle);
    // Storing the field makes it visible to getInfoFields, in the order the fields were created.
    this.infoFieldVector.addElement(infoField);
    return infoField;

  }


  public void deleteInfoField(osid.shared.Id infoFieldId) throws DigitalRepositoryException {
    if (infoFieldId == null) {
      throw new DigitalRepositoryException("Null argument ");
    }
    throw new DigitalRepositoryException("Unimplemented method ");

  }

  public osid.dr.InfoFieldIterator getInfoFields() throws DigitalRepositoryException {
    return new InfoFieldIterator(this.infoFieldVector);
  }

  public boolean isMultivalued() throws DigitalRepositoryException {
    throw new DigitalRepositoryException("Unimplemented method ");
  }

  public osid.dr.InfoStructure getInfoStructure() throws DigitalRepositoryException {
    return this.infoStructure;
  }

  /**
   * Descends five levels: metadata, then lom or record, then general, then title, then langstring.
   * Every matching branch is visited and each hit overwrites the last, so the last langstring
   * found wins. For a title with langstrings "A" then "B" the result is "B". It returns null when
   * no langstring with a child exists.
   */
  private String extractTitle(Node manifestNode){

    String manifestTitle = null;

    NodeList manifestChildrenList = manifestNode.getChildNodes();

    for (int j = 0; j < manifestChildrenList.getLength(); j++) {

      if (manifestChildrenList.item(j).getNodeName().equals("metadata")) {
        Node metadataChidrenNode = manifestChildrenList.item(j);
        NodeList metadataChidrenNodeList = metadataChidrenNode.getChildNodes();

        for (int k = 0; k < metadataChidrenNodeList.getLength(); k++) {

          if (metadataChidrenNodeList.item(k).getNodeName().equals("lom") || metadataChidrenNodeList.item(k).getNodeName().equals("record")) {
            Node lomChidrenNode = metadataChidrenNodeList.item(k);
            NodeList lomChidrenNodeList = lomChidrenNode.getChildNodes();
            for (int p = 0; p < lomChidrenNodeList.getLength(); p++) {

              if (lomChidrenNodeList.item(p).getNodeName().equals("general")) {
                Node generalChidrenNode = lomChidrenNodeList.item(p);
                NodeList generalChidrenNodeList = generalChidrenNode.getChildNodes();

                for (int q = 0; q < generalChidrenNodeList.getLength(); q++) {
                  if (generalChidrenNodeList.item(q).getNodeName().equals("title")) {
                    Node titleChidrenNode = generalChidrenNodeList.item(q);
                    NodeList titleChidrenNodeList = titleChidrenNode.getChildNodes();
                    for (int r = 0; r < titleChidrenNodeList.getLength(); r++) {
                      if (titleChidrenNodeList.item(r).getNodeName().equals("langstring") && titleChidrenNodeList.item(r).getFirstChild() != null) {
                        // A langstring with no child node is skipped. Appending "" turns a null
                        // node value into the text "null".
                        manifestTitle = titleChidrenNodeList.item(r).getFirstChild().getNodeValue() + "";

                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    return manifestTitle;
  }

}
