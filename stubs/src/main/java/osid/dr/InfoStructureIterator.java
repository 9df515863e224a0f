/* Stand-in for the OSID 1.0 API, written from this project's callers: only what they use. */
package osid.dr;

public interface InfoStructureIterator {
    boolean hasNext() throws DigitalRepositoryException;

    InfoStructure next() throws DigitalRepositoryException;
}
