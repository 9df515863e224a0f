/* Stand-in for the OSID 1.0 API, written from this project's callers: only what they use. */
package osid;

public interface OsidManager {
    OsidOwner getOwner() throws OsidException;

    void updateOwner(OsidOwner owner) throws OsidException;

    void updateConfiguration(java.util.Map configuration) throws OsidException;
}
