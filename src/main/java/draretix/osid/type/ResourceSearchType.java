/*
 * Fixed search Type with keyword "resource", domain "search", authority "draretix.osid".
 */
package draretix.osid.type;

import osid.shared.Type;

public class ResourceSearchType extends Type {
  public ResourceSearchType() {
    super("search", "draretix.osid", "resource");
  }
}
