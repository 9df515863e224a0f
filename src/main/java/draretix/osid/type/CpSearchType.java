package draretix.osid.type;

import osid.shared.Type;

/**
 * Search type with keyword "course". Only the keyword sets it apart from the other draretix.osid
 * search types.
 */
public class CpSearchType extends Type {
  public CpSearchType() {
    super("search", "draretix.osid", "course");
  }
}
