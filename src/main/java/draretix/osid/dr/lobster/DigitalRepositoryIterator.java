/*
 * Yields DigitalRepository objects from a Vector one at a time, using an index cursor over the
 * caller's Vector, which is kept by reference, so elements added before iteration finishes are
 * still returned.
 */
package draretix.osid.dr.lobster;

import java.util.Vector;

import osid.dr.DigitalRepositoryException;

public class DigitalRepositoryIterator
    implements osid.dr.DigitalRepositoryIterator
{
    private Vector vector = new Vector();
    private int i = 0;

    public DigitalRepositoryIterator(Vector vector)
        throws osid.dr.DigitalRepositoryException
    {
        this.vector = vector;
    }             //Constructor

    public boolean hasNext()
        throws osid.dr.DigitalRepositoryException
    {
        return (i < vector.size()) ? true : false;
    }             // hasNext()

    public osid.dr.DigitalRepository next()
        throws osid.dr.DigitalRepositoryException
    {
        // Past the last element this throws DigitalRepositoryException instead of returning null,
        // and the cursor stays where it is.
        if (i < vector.size()) return (osid.dr.DigitalRepository) vector.elementAt(i++ );

        else
        {
            throw new DigitalRepositoryException("Iterator has no more elements ");
        }
    }             // next()
}  // Class
