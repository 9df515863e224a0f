/* Stand-in for the OSID 1.0 API, written from this project's callers: only what they use. */
package osid;

public class OsidLoader {
    /**
     * Makes the class implPackageName + "." + the simple name of the interface with its no-arg
     * constructor, checks that it implements the interface and hands it the owner.
     */
    public static OsidManager getManager(String osidInterfaceName, String implPackageName, OsidOwner owner)
        throws OsidException {
        Object manager;
        try {
            Class osidInterface = Class.forName(osidInterfaceName);
            Class implClass = Class.forName(implPackageName + "." + osidInterface.getSimpleName());
            manager = implClass.getDeclaredConstructor().newInstance();
            if (!osidInterface.isInstance(manager) || !(manager instanceof OsidManager)) {
                throw new OsidException(implClass.getName() + " does not implement " + osidInterfaceName);
            }
        } catch (OsidException e) {
            throw e;
        } catch (Exception e) {
            throw new OsidException("Cannot load " + osidInterfaceName + " from " + implPackageName + ": " + e);
        }
        ((OsidManager) manager).updateOwner(owner);
        return (OsidManager) manager;
    }
}
