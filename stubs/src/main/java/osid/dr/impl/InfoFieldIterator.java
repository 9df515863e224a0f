/* Stand-in for the OSID 1.0 API, written from this project's callers: only what they use. */
package osid.dr.impl;

import java.util.Map;
import java.util.Vector;

import osid.dr.DigitalRepositoryException;

/** Walks the given vector of InfoFields; the configuration is only kept. */
public class InfoFieldIterator implements osid.dr.InfoFieldIterator {
    private final Vector vector;
    private final Map configuration;
    private int i = 0;

    public InfoFieldIterator(Vector vector, Map configuration) {
        this.vector = vector;
        this.configuration = configuration;
    }

    public boolean hasNext() {
        return i < vector.size();
    }

    public osid.dr.InfoField next() throws DigitalRepositoryException {
        if (i >= vector.size()) {
            throw new DigitalRepositoryException("Iterator has no more elements ");
        }
        return (osid.dr.InfoField) vector.elementAt(i++);
    }
}
