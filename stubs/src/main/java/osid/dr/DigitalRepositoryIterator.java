/* Stand-in for the OSID 1.0 API, written from this project's callers: only what they use. */
package osid.dr;

public interface DigitalRepositoryIterator {
    boolean hasNext() throws DigitalRepositoryException;

    DigitalRepository next() throws DigitalRepositoryException;
}
