/*
 * Holds one Serializable value with its display name and InfoPart, plus a list of child fields.
 * The InfoStructure is taken from the InfoPart once, at construction. createInfoField searches
 * that structure's InfoParts for the requested Id. On a match it builds a child field with the
 * same display name, stores it, and makes the matched part this field's InfoPart. deleteInfoField
 * removes children by Id, and getInfoFields wraps the child vector in
 * osid.dr.impl.InfoFieldIterator together with the configuration field.
 */
package draretix.osid.dr.lobster;

import java.io.Serializable;
import java.util.Map;
import java.util.Vector;

import osid.OsidException;
import osid.dr.DigitalRepositoryException;
import osid.shared.SharedException;

/**
 * Built with its value, its InfoPart, the InfoStructure of that part and no sub-fields. getId
 * returns null until id is assigned.
 */
public class InfoField
    implements osid.dr.InfoField {

  private Serializable value;
  private osid.dr.InfoPart infoPart;
  private osid.OsidOwner owner;
  private Map configuration;
  private Vector infoFieldVector;
  private osid.dr.InfoStructure infoStructure;
  private osid.shared.Id id;
  private String displayName = "";

  public InfoField(Serializable value, osid.dr.InfoPart infoPart, String displayName) throws DigitalRepositoryException {
    this.value = value;
    this.infoPart = infoPart;
    this.displayName = displayName;

    // A null infoPart fails here. Later calls to createInfoField search this saved structure, not
    // the structure of any part assigned afterwards.
    this.infoStructure = infoPart.getInfoStructure();
    this.infoFieldVector = new Vector();
  }

  public osid.shared.Id getId() throws DigitalRepositoryException {
    return this.id;
  }

  public Serializable getValue() throws DigitalRepositoryException {
    return this.value;
  }

  public String getDisplayName() throws DigitalRepositoryException {
    return this.displayName;
  }

  public osid.dr.InfoPart getInfoPart() throws DigitalRepositoryException {
    return this.infoPart;
  }

  public osid.dr.InfoField createInfoField(osid.shared.Id infoPartId, Serializable value) throws DigitalRepositoryException {
    if ((infoPartId == null) || (value == null)) {
      throw new DigitalRepositoryException("Null argument");
    }


    osid.dr.InfoField infoField = null;

    osid.dr.InfoPartIterator ipi = infoStructure.getInfoParts();

    // A structure with no parts has nothing to match, so the call is rejected as an unknown Id.
    if (! ipi.hasNext()) {
      throw new DigitalRepositoryException("Unknown Id");
    }
    osid.dr.InfoPart infoPart = ipi.next();

    try {

      // Walks the parts in order until one matches or the iterator runs out. For parts A then B
      // with infoPartId equal to B's Id, A fails the test, B is fetched, and the child is built
      // from B.
      do {
        if (infoPartId.isEqual(infoPart.getId())) {
          infoField = new InfoField(value, infoPart, this.displayName);
          this.infoFieldVector.addElement(infoField);
          this.infoPart = infoPart;
          return infoField;
        }
        infoPart = ipi.hasNext() ? ipi.next() : null;
      }
      while (infoPart != null);
      throw new DigitalRepositoryException("Unknown Id");

    }
    catch (SharedException e) {
      // If comparing Ids throws SharedException, the trace is printed and the method returns null,
      // because infoField is still unset.
      e.printStackTrace();
    }

    return infoField;
  }

  public void deleteInfoField(osid.shared.Id infoFieldId) throws DigitalRepositoryException {
    if (infoFieldId == null) {
      throw new DigitalRepositoryException("Null argument ");
    }
    osid.dr.InfoField infoField;
    // Removes only the first child whose Id matches. It returns at once, so the removal shifting
    // later indexes never affects the loop.
    for (int i = 0; i < this.infoFieldVector.size(); i++) {
      infoField = (osid.dr.InfoField) this.infoFieldVector.elementAt(i);
      try {
        if (infoFieldId.isEqual(infoField.getId())) {
          this.infoFieldVector.removeElementAt(i);
          return;
        }
      }
      catch (OsidException oex) {
        throw new DigitalRepositoryException("Operation failed ");
      }
    }
    throw new DigitalRepositoryException("Unknown Id ");
  }

  public osid.dr.InfoFieldIterator getInfoFields() throws DigitalRepositoryException {
    return new osid.dr.impl.InfoFieldIterator(this.infoFieldVector, this.configuration);
  }

  public void updateValue(Serializable value) throws DigitalRepositoryException {
    if (value == null) {
      throw new DigitalRepositoryException("Null argument ");
    }
    // Replaces only the value; the display name and InfoPart stay as they were.
    this.value = value;
  }

}
