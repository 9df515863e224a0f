/*
 * Walks a Vector of assets by index for OSID callers. hasNext compares the cursor with the
 * Vector's current size, and next returns the element at the cursor and advances it. The Vector is
 * kept by reference, and the configuration map is stored alongside it.
 */
package draretix.osid.dr.lobster;

import java.util.Map;
import java.util.Vector;

import osid.dr.DigitalRepositoryException;

public class AssetIterator
    implements osid.dr.AssetIterator
{
    /**
     * Replaced by the constructor's argument; a null argument makes hasNext and next throw
     * NullPointerException.
     */
    Vector vector = new Vector();
    int i = 0;
    Map configuration = null;

    public AssetIterator(Vector vector)
        throws osid.dr.DigitalRepositoryException
    {
        this.vector = vector;
    }             //Constructor

    public AssetIterator(Vector vector, Map configuration)
        throws osid.dr.DigitalRepositoryException
    {
        this.vector = vector;
        this.configuration = configuration;
    }             //Constructor

    public boolean hasNext()
        throws osid.dr.DigitalRepositoryException
    {
        return (i < vector.size()) ? true : false;
    }             // hasNext()

    public osid.dr.Asset next()
        throws osid.dr.DigitalRepositoryException
    {
        // Past the end this throws DigitalRepositoryException instead of returning null; with two
        // elements, for example, the third call throws.
        if (i < vector.size()) return (osid.dr.Asset) vector.elementAt(i++ );

        else
        {
            throw new DigitalRepositoryException("Iterator has no more elements ");
        }
    }             // next()
}  // Class
