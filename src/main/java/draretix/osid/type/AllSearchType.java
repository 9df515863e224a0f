/*
 * Fixed search Type: domain "search", authority "draretix.osid", keyword "all".
 */
package draretix.osid.type;

import osid.shared.Type;

public class AllSearchType extends Type {
  public AllSearchType() {
    super("search", "draretix.osid", "all");
  }
}
