/*
 * Returns the elements of a caller's Vector as osid.shared.Type in stored order, advancing one
 * shared index per next call. Past the end, next throws SharedException instead of returning null.
 */
package draretix.osid.dr.lobster;

import java.util.Vector;

import osid.shared.SharedException;

public class TypeIterator implements osid.shared.TypeIterator {

	private Vector vector = new Vector();
		private int index = 0;

		public TypeIterator (Vector vector)
			throws SharedException {
				this.vector = vector;
		}

		public boolean hasNext() throws SharedException {
			return index < vector.size();
		}

		public osid.shared.Type next ()
			throws SharedException {
				if (index < vector.size())
					return (osid.shared.Type)vector.elementAt(index++);
				else
					throw new SharedException("Iterator has no more elements ");
		}
	}
