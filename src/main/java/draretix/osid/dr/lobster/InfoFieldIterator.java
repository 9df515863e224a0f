/*
 * Walks a Vector of InfoFields in order. The vector is held by reference, and hasNext checks its
 * current size, so fields appended before the cursor reaches the end are still returned.
 */
package draretix.osid.dr.lobster;

import java.util.Vector;

import osid.dr.DigitalRepositoryException;

/**
 *
 *   InfoFieldIterator interface
 *
 */

public class InfoFieldIterator
  implements osid.dr.InfoFieldIterator
{

  private Vector vector = new Vector();
  private int	 i = 0;

  public InfoFieldIterator(Vector vector)
    throws DigitalRepositoryException
  {
    this.vector = vector;
  }

  public boolean hasNext() throws DigitalRepositoryException {
    return (i < this.vector.size());
  }

  public osid.dr.InfoField next() throws DigitalRepositoryException {
    if (i >= this.vector.size()) {
      throw new DigitalRepositoryException("Iterator has no more elements ");
    }
    // Returns the element at the cursor, then advances. Past the end it throws instead of
    // returning null.
    return (osid.dr.InfoField)this.vector.elementAt(i++);
  }
}
