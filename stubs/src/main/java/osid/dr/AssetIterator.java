/* Stand-in for the OSID 1.0 API, written from this project's callers: only what they use. */
package osid.dr;

public interface AssetIterator {
    boolean hasNext() throws DigitalRepositoryException;

    Asset next() throws DigitalRepositoryException;
}
