package draretix.osid.type;

import osid.shared.Type;

/**
 * Search type with keyword "qti". It shares domain "search" and authority "draretix.osid".
 */
public class QtiSearchType extends Type {
  public QtiSearchType() {
    super("search", "draretix.osid", "qti");
  }
}
