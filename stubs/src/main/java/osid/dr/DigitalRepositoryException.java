/* Stand-in for the OSID 1.0 API, written from this project's callers: only what they use. */
package osid.dr;

public class DigitalRepositoryException extends osid.OsidException {
    public DigitalRepositoryException(String message) {
        super(message);
    }
}
