package draretix.osid.dr.lobster;

public class Type extends osid.shared.Type {

	/**
	 * Protected, so only this package and subclasses build types. All values are passed to the
	 * superclass.
	 */
	protected Type (String domain, String authority, String keyword) {
		super(domain,authority,keyword);  // call of super class constructor
	}
			
	protected Type (String domain, String authority, String keyword, String description) {
		super(domain,authority,keyword,description);  // call of super class constructor
	}
		
}
