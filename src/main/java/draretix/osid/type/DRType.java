package draretix.osid.type;

import osid.shared.Type;

public class DRType extends Type {
  public DRType(String domain, String authority, String keyword) {
    super(domain, authority, keyword);
  }
  /**
   * The no-argument form fixes domain "repository", authority "draretix" (not "draretix.osid") and
   * keyword "lobster".
   */
  public DRType() {
    super("repository", "draretix", "lobster");
  }
}
