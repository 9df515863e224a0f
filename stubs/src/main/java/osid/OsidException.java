/* Stand-in for the OSID 1.0 API, written from this project's callers: only what they use. */
package osid;

public class OsidException extends Exception {
    public OsidException(String message) {
        super(message);
    }
}
