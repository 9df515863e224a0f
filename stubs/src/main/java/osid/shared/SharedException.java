/* Stand-in for the OSID 1.0 API, written from this project's callers: only what they use. */
package osid.shared;

public class SharedException extends osid.OsidException {
    public SharedException(String message) {
        super(message);
    }
}
