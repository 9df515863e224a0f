/* Stand-in for the OSID 1.0 API, written from this project's callers: only what they use. */
package osid.shared;

public interface TypeIterator {
    boolean hasNext() throws SharedException;

    osid.shared.Type next() throws SharedException;
}
