package draretix.osid.dr.lobster;

import osid.shared.SharedException;

/**
 *
 * <p>Title: Id (shared)</p>
 *
 * <p>This is a wrapper to the osid.shared.Id interface.</p>
 *
 *
 */
public class Id
    implements osid.shared.Id {

  private String identifier;

  /**
   *
   * @param id String
   */
  Id(String id) {
    this.identifier = id;
  }

  /**
   *
   * @throws SharedException
   * @return String
   */
  public String getIdString() throws SharedException {
    return this.identifier;
  }

  /**
   *
   * @param id Id
   * @throws SharedException
   * @return boolean
   */
  public boolean isEqual(osid.shared.Id id) throws SharedException {

    // Ids are equal only when their identifier strings match exactly, case included.
    if (this.identifier.equals(id.getIdString())) {
      return true;
    }
    else {
      return false;
    }
  }
}
