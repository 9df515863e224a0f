/* Stand-in for the OSID 1.0 API, written from this project's callers: only what they use. */
package osid.dr;

public interface InfoFieldIterator {
    boolean hasNext() throws DigitalRepositoryException;

    InfoField next() throws DigitalRepositoryException;
}
