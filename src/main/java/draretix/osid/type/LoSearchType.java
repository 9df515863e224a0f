/*
 * Fixed search Type: domain "search", authority "draretix.osid", keyword "lo".
 */
package draretix.osid.type;

import osid.shared.Type;

public class LoSearchType extends Type {
  public LoSearchType() {
    super("search", "draretix.osid", "lo");
  }
}
