/* Stand-in for the OSID 1.0 API, written from this project's callers: only what they use. */
package osid.dr;

public interface InfoPartIterator {
    boolean hasNext() throws DigitalRepositoryException;

    InfoPart next() throws DigitalRepositoryException;
}
