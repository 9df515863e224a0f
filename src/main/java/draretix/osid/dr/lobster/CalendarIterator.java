/*
 * Yields Calendar values from a Vector one at a time through the OSID shared CalendarIterator
 * interface, using an index cursor over the caller's Vector, which is kept by reference rather
 * than copied.
 */
package draretix.osid.dr.lobster;

import java.util.Calendar;
import java.util.Vector;

import osid.shared.SharedException;

public class CalendarIterator
    implements osid.shared.CalendarIterator
{
    private Vector vector = new Vector();
    private int i = 0;

    public CalendarIterator(Vector vector)
        throws osid.shared.SharedException
    {
        this.vector = vector;
    }             //Constructor

    public boolean hasNext()
        throws osid.shared.SharedException
    {
        return (i < vector.size()) ? true : false;
    }             // hasNext()

    public Calendar next()
        throws osid.shared.SharedException
    {
        // The cursor advances only on success. Past the end, each call throws SharedException and
        // the cursor stays put.
        if (i < vector.size()) return (Calendar) vector.elementAt(i++ );

        else
        {
            throw new SharedException("Iterator has no more elements ");
        }
    }             // next()
}  // Class
