/* Stand-in for the OSID 1.0 API, written from this project's callers: only what they use. */
package osid.dr;

public interface InfoRecordIterator {
    boolean hasNext() throws DigitalRepositoryException;

    InfoRecord next() throws DigitalRepositoryException;

    int getSize() throws DigitalRepositoryException;
}
