/*
 * A fixed InfoPart for IMS manifest XML. Every instance carries the same Id string, reports itself
 * mandatory and not repeatable, and accepts only this package's InfoField.
 */
package draretix.osid.dr.lobster;

import java.util.Vector;

import osid.dr.DigitalRepositoryException;

public class InfoPart
    implements osid.dr.InfoPart {

  private osid.shared.Id id = null;

  protected InfoPart() throws DigitalRepositoryException {
    // All instances share this Id string, so isEqual between any two of them is true.
    this.id = new Id("draretix.osid.InfoPart.1.0");
  }

  public String getDisplayName() throws DigitalRepositoryException {
    return "IMS Manifest XML";
  }

  public String getDescription() throws DigitalRepositoryException {
    return "This InfoPart is the Infofield";
  }

  public osid.shared.Id getId() throws DigitalRepositoryException {
    return id;
  }

  public osid.dr.InfoPartIterator getInfoParts() throws DigitalRepositoryException {
    Vector v = new Vector();
    // Always empty: this part has no sub-parts.
    InfoPartIterator ipi = new InfoPartIterator(v);
    return ipi;
  }

  public osid.dr.InfoStructure getInfoStructure() throws DigitalRepositoryException {
    // Each call returns a new InfoStructure instance, so callers never share one structure object
    // through this method.
    return new InfoStructure();
  }

  public boolean isMandatory() throws DigitalRepositoryException {
    return true;
  }

  public boolean isPopulatedByDR() throws DigitalRepositoryException {
    throw new DigitalRepositoryException("Unimplemented method ");
  }

  public boolean isRepeatable() throws DigitalRepositoryException {
    return false;
  }

  public boolean validateInfoField(osid.dr.InfoField infoField) throws DigitalRepositoryException {
    // A null argument is not an instance of InfoField, so null yields false.
    if (! (infoField instanceof InfoField)) {
      return false;
    }
    return true;
  }
}
