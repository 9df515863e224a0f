/*
 * Wraps an owner string fixed by the package-private constructor and returns it unchanged from
 * getIdString.
 */
package draretix.osid.dr.lobster;

import osid.shared.SharedException;

public class OsidOwner extends osid.OsidOwner {
    
    private String osidOwner;
    
    OsidOwner(String owner){
        osidOwner = owner;
    }
    
    public java.lang.String getIdString()
    throws SharedException {
        return osidOwner;
    }
    
}
