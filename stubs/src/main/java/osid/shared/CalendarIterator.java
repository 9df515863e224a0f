/* Stand-in for the OSID 1.0 API, written from this project's callers: only what they use. */
package osid.shared;

public interface CalendarIterator {
    boolean hasNext() throws SharedException;

    java.util.Calendar next() throws SharedException;
}
