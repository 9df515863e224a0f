/*
 * Hands out the InfoStructure objects of a caller's Vector in index order. hasNext and next share
 * one index that only grows, and the Vector is held by reference, so later changes to it show
 * through.
 */
package draretix.osid.dr.lobster;

import java.util.Vector;

import osid.dr.DigitalRepositoryException;

	public class InfoStructureIterator implements osid.dr.InfoStructureIterator {

		private Vector vector = new Vector();
		private int index = 0;
        
		public InfoStructureIterator (Vector vector) 
			throws DigitalRepositoryException {
				this.vector = vector;
		}

		public boolean hasNext() throws DigitalRepositoryException {
			return index < vector.size();
		}

		public osid.dr.InfoStructure next () 
			throws DigitalRepositoryException {
				if (index >= vector.size()) 
					throw new DigitalRepositoryException("Iterator has no more elements ");
				return (osid.dr.InfoStructure)vector.elementAt(index++);
		}
	}
