/*
 * Walks a Vector of InfoParts in order by index. The vector is kept by reference and its size is
 * read on each call.
 */
package draretix.osid.dr.lobster;

import java.util.Vector;

import osid.dr.DigitalRepositoryException;

public class InfoPartIterator
  implements osid.dr.InfoPartIterator
{

  private Vector vect = new Vector();
  private int	 i = 0;

  public InfoPartIterator(Vector v)
    throws DigitalRepositoryException
  {
    this.vect = v;
  }

  public boolean hasNext() throws DigitalRepositoryException
  {
    return (i < this.vect.size());
  }

  public osid.dr.InfoPart next() throws DigitalRepositoryException
  {
    if (i >= this.vect.size()) {
      throw new DigitalRepositoryException("Iterator has no more elements ");
    }
    // Returns the current element, then advances. Past the end it throws rather than returning
    // null.
    return (osid.dr.InfoPart)this.vect.elementAt(i++);
  }
}
