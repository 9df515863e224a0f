/*
 * Walks a Vector of InfoRecords in order by index. The two constructors differ only in whether a
 * configuration map is stored, and no method here reads that map.
 */
package draretix.osid.dr.lobster;

import java.util.Map;
import java.util.Vector;

import osid.dr.DigitalRepositoryException;

public class InfoRecordIterator
    implements osid.dr.InfoRecordIterator {

  Vector vector = new Vector();
  Map configuration;
  int i;

  public InfoRecordIterator(Vector irVector)
      throws DigitalRepositoryException {

    i = 0;
    this.vector = irVector;
  }

  public InfoRecordIterator(Vector irVector, Map configuration)
      throws DigitalRepositoryException {

    i = 0;
    this.vector = irVector;
    this.configuration = configuration;
  }

  public boolean hasNext() throws DigitalRepositoryException {

      return (i < this.vector.size());
  }

  public osid.dr.InfoRecord next() throws DigitalRepositoryException {

      if (i >= this.vector.size()) {
        throw new DigitalRepositoryException("Iterator has no more elements ");
      }
      else {
        // Returns the record at the cursor, then advances. Past the end it throws.
        return (osid.dr.InfoRecord) vector.elementAt(i++);
      }
  }

  /**
   * Reports the vector's full size, not the number of records still ahead. With 3 records and 2
   * already returned by next, it still returns 3.
   */
  public int getSize() throws DigitalRepositoryException {

    return this.vector.size();
  }
}
