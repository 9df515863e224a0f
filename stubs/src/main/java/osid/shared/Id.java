/* Stand-in for the OSID 1.0 API, written from this project's callers: only what they use. */
package osid.shared;

public interface Id {
    String getIdString() throws SharedException;

    boolean isEqual(Id id) throws SharedException;
}
