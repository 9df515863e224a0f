/* Stand-in for the OSID 1.0 API, written from this project's callers: only what they use. */
package osid;

/** The party on whose behalf a manager works; implementations override getIdString. */
public class OsidOwner implements java.io.Serializable {
    public OsidOwner() {
    }

    public String getIdString() throws osid.shared.SharedException {
        return null;
    }
}
