/*
 * Reads a whole text file into one string by concatenating its lines in order.
 */
package draretix.osid.dr.lobster;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/*
 *  This class is used to read a String from a file.
 *  @param sourceFile The file path
 */
public class ReadSource {
    public String ReadFile(String sourceFile) {

        String  stringLine, content = new String();
        int lineCount = 0;
        boolean eof = false;

        try (BufferedReader buff = new BufferedReader (new FileReader(sourceFile))) {
            while (eof== false) {
                lineCount++;
                stringLine = buff.readLine();
                if (stringLine == null)
                    eof = true;
                else {
                    // readLine strips line terminators and none are added back, so lines "ab" and
                    // "cd" come out as "abcd".
                    content = content.concat (stringLine);                        
                }

            }
        }
        catch (IOException e) {
            // The error goes to standard output, and the text read so far is returned, so a file
            // that cannot be opened gives the empty string, just as an empty file does.
            System.out.println ("Error -- " + e.toString());
        }

        return content;

    }


}
