/*
 * Steps through a caller's Vector by one shared index, returning each element cast to
 * Serializable. hasNext and next read the same index, and next throws SharedException once the
 * index reaches the size.
 */
package draretix.osid.dr.lobster;

import java.io.Serializable;
import java.util.Vector;

import osid.shared.SharedException;

public class SerializableObjectIterator implements osid.shared.SerializableObjectIterator {

 private Vector vector = new Vector();
		private int index = 0;

		public SerializableObjectIterator (Vector vector)
			throws SharedException {
				this.vector = vector;
		}

		public boolean hasNext() throws SharedException {
			return index < vector.size();
		}

		public Serializable next ()
			throws SharedException {
				if (index < vector.size())
					return (Serializable)vector.elementAt(index++);
				else
					throw new SharedException("Iterator has no more elements ");
		}
	}
