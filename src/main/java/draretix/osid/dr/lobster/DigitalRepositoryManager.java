/*
 * Builds the set of LOBSTER digital repositories when constructed and answers repository and asset
 * lookups over them. The constructor reads availableLobster.xml from the class path, parses it,
 * and makes one DigitalRepository for each LOBSTER element. It keeps each repository in drVector
 * and its Id in drIdVector at the same index. getDigitalRepository depends on that pairing: it
 * finds the Id's index and returns the repository at that index. getAssets merges the assets of
 * several repositories into one AssetIterator. The delete, copy and asset-by-Id methods check
 * their arguments for null and then throw "Unimplemented method".
 */
package draretix.osid.dr.lobster;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import osid.OsidException;
import osid.OsidLoader;
import osid.dr.DigitalRepositoryException;
import osid.shared.SharedManager;

/**
 *
 *   DigitalRepositoryManager interface
 *
 *   Main class of the implementing DR component. In this implementation
 *   it imports the LOBSTER DRs listed in availableLobster.xml.
 *
 */

public class DigitalRepositoryManager
  implements osid.dr.DigitalRepositoryManager
{

	private osid.OsidOwner	owner = null;
  /**
   * Starts empty, and updateConfiguration can replace it. createDigitalRepository passes the
   * current map to each repository it builds. The repositories loaded from the file are built
   * without it.
   */
  private Map		configuration = null;
  /**
   * Parallel to drIdVector: index i of this vector holds the repository whose Id is at index i
   * there. The constructor and createDigitalRepository each add to both vectors one after the
   * other, which keeps the two in step.
   */
  Vector drVector;
  Vector drIdVector;

  public DigitalRepositoryManager()
  {
    this.configuration = new HashMap();
    drVector = new Vector();
    drIdVector = new Vector();
    //reading the availableLobster file
    try
    {

      // read the configuration file (availableLobster.xml)
      InputStream istream = ClassLoader.getSystemResourceAsStream("availableLobster.xml");
      // If the resource is missing, istream is null and building the reader throws. The outer
      // catch reports that, and the manager is left with no repositories.
      BufferedReader br = new BufferedReader( new InputStreamReader(istream) );
      String outputFileStr = "";
      String thisLine = "";
      try
      {
        while (( thisLine = br.readLine() ) != null)
        {
          // Collects the whole file into one string and restores a newline after each line, so the
          // parser sees the same line structure as the file.
          outputFileStr = (outputFileStr + thisLine + "\n");
        }
      }
      finally
      {
        // Closing in finally releases the reader even when a read fails partway.
        br.close();
      }


        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        // These three settings turn off external general entities, external parameter entities and
        // loading of an external DTD. Parsing the file therefore reads only the file's own
        // content. If the parser does not support a feature, the outer catch aborts the whole
        // load.
        dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
        dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        DocumentBuilder db = dbf.newDocumentBuilder();
        ByteArrayInputStream bais = new ByteArrayInputStream(outputFileStr.getBytes());
        Document doc =  db.parse(bais);
        // Matches LOBSTER elements at any depth, in document order. Repositories are created in
        // that same order.
        NodeList lobsterList = doc.getElementsByTagName("LOBSTER");

        for(int j =0; j<lobsterList.getLength(); j++)
        {
          Node nodeLobster = lobsterList.item(j);
          NodeList elList = nodeLobster.getChildNodes();
          // Every field starts as the empty string. A tag that is missing, or that has no content,
          // reaches the DigitalRepository constructor as "".
          String lobsterWsdlLocation = "";
          String lobsterHost = "";
          String lobsterDomain = "";
          String lobsterDBName = "";
          String lobsterUser = "";
          String lobsterPassword = "";
          String lobsterHostContent = "";
          for(int p=0; p<elList.getLength(); p++)
          {
            Node el = elList.item(p);
            String elName = el.getNodeName();
            // Whitespace text between elements is skipped, and other nodes match no name. An
            // element with no content leaves its field as the empty string.
            if(!elName.equals("#text") && el.getFirstChild() != null)
            {
              if(elName.equals("WSDLLOCATION"))
                lobsterWsdlLocation = el.getFirstChild().getNodeValue();
              if(elName.equals("HOST"))
                lobsterHost = el.getFirstChild().getNodeValue();
              if(elName.equals("DOMAIN"))
                lobsterDomain = el.getFirstChild().getNodeValue();
              if(elName.equals("DBNAME"))
                lobsterDBName = el.getFirstChild().getNodeValue();
              if(elName.equals("USER"))
                lobsterUser = el.getFirstChild().getNodeValue();
              if(elName.equals("PASSWORD"))
                lobsterPassword = el.getFirstChild().getNodeValue();
              if(elName.equals("HOSTCONTENT"))
                lobsterHostContent = el.getFirstChild().getNodeValue();
            }
          }
          String drDescription = "";
          drDescription = "\n\n"+
                          "<info>\n"+
                          "<wsdl>"+lobsterWsdlLocation+"</wsdl>"+
                          "\n<ip>"+lobsterHost+"</ip>"+
                          "\n<domain>"+lobsterDomain+"</domain>"+
                          "\n</info>\n\n";

          System.out.println("Searching for asset IP:"+lobsterHost+" Domain: "+lobsterDomain);

          DigitalRepository dr = new DigitalRepository(
                                "Draretix Interactive Labs:",
                                drDescription,
                                null,
                                null,
                                lobsterWsdlLocation,
                                lobsterDomain,
                                lobsterDBName,
                                lobsterUser,
                                lobsterPassword,
                                lobsterHost,
                                lobsterHostContent);
          drVector.add(dr);
          // Each repository is found by its own Id (HOST:DOMAIN). Entries with equal Ids resolve
          // to the first one in getDigitalRepository.
          drIdVector.add(dr.getId());
        }

    }
    catch (Exception ex)
    {
      // Any exception ends the load at that point. Repositories added before the failure are kept,
      // and the ones after it are never created.
      System.out.println("Error found = "+ex.getMessage());
    }
  }

  private String extractIpAddress(String lobsterWsdlLocation)
  {
    String ipAddress = "";
    ipAddress = lobsterWsdlLocation.substring(lobsterWsdlLocation.indexOf("http://") + 7);
    ipAddress = ipAddress.substring(0,ipAddress.indexOf("/"));
    return ipAddress;
  }

	public osid.OsidOwner getOwner() throws DigitalRepositoryException {
    return this.owner;
  }

  public void updateOwner(osid.OsidOwner owner) throws DigitalRepositoryException {
    this.owner = owner;
  }

  /**
   * Repositories built later receive this map. Repositories that already exist are not touched by
   * this call.
   */
  public void updateConfiguration(Map configuration) throws DigitalRepositoryException {
    this.configuration = configuration;
  }

  /**
   * All three arguments are required. The repository is found by its own Id, which it takes from
   * the SharedManager named by Shared_Implementation in the configuration.
   */
  public osid.dr.DigitalRepository createDigitalRepository(String displayName, String description, osid.shared.Type digitalRepositoryType) throws DigitalRepositoryException {
    if ((displayName == null) || (description == null) || (digitalRepositoryType == null)) {
      throw new DigitalRepositoryException("Null argument ");
    }
    // The cast requires this package's Type class. A Type from another implementation fails here
    // with a ClassCastException.
    DigitalRepository dr = new DigitalRepository(displayName, description, (Type)digitalRepositoryType, this, this.configuration);
    drVector.addElement(dr);
    drIdVector.add(dr.getId());
    return dr;
  }

  public void deleteDigitalRepository(osid.shared.Id digitalRepositoryId) throws DigitalRepositoryException {
    if ((digitalRepositoryId == null)) {
      throw new DigitalRepositoryException("Null argument ");
    }
    // A null Id is rejected first as "Null argument". Any other Id reaches "Unimplemented method".
    // getAsset, getAssetByDate and copyAsset follow the same pattern.
    throw new DigitalRepositoryException("Unimplemented method ");
  }

  public osid.dr.DigitalRepositoryIterator getDigitalRepositories() throws DigitalRepositoryException {
    DigitalRepositoryIterator drIterator = new DigitalRepositoryIterator(drVector);
    return drIterator;
  }

  public osid.dr.DigitalRepositoryIterator getDigitalRepositoriesByType(osid.shared.Type digitalRepositoryType) throws DigitalRepositoryException {
    if ((digitalRepositoryType == null)) {
      throw new DigitalRepositoryException("Null argument ");
    }
    Vector result = new Vector();
    // Filters the full list in insertion order. Only repositories whose Type equals the argument
    // are kept, and if none match, the iterator is empty.
    DigitalRepositoryIterator drIterator = (DigitalRepositoryIterator)this.getDigitalRepositories();
    while(drIterator.hasNext()){
      DigitalRepository dr = (DigitalRepository)drIterator.next();
      osid.shared.Type drType = dr.getType();

      if(drType.equals(digitalRepositoryType)){
        result.add(dr);
      }
    }
    return new DigitalRepositoryIterator(result);
  }

  public osid.dr.DigitalRepository getDigitalRepository(osid.shared.Id digitalRepositoryId) throws DigitalRepositoryException {
    if (digitalRepositoryId == null) {
      throw new DigitalRepositoryException("Null argument ");
    }
    osid.shared.Id drId;
    // Linear scan that returns the first repository whose Id matches. It returns null, not an
    // exception, when no Id matches.
    for (int i = 0; i < this.drIdVector.size(); i++)
    {
      drId = (osid.shared.Id)this.drIdVector.elementAt(i);
      try
      {
        if (digitalRepositoryId.isEqual(drId))
        {
          return (osid.dr.DigitalRepository)this.drVector.elementAt(i);
        }
      }
      catch (OsidException oex)
      {
        // An OsidException thrown while comparing Ids becomes a DigitalRepositoryException.
        throw new DigitalRepositoryException("Operation failed ");
      }

    }
    return null;
  }

  public osid.dr.Asset getAsset(osid.shared.Id assetId) throws DigitalRepositoryException {
    if (assetId == null) {
      throw new DigitalRepositoryException("Null argument ");
    }
    throw new DigitalRepositoryException("Unimplemented method ");
  }

  public osid.dr.Asset getAssetByDate(osid.shared.Id assetId, Calendar date) throws DigitalRepositoryException {
    if ((assetId == null) || (date == null)) {
      throw new DigitalRepositoryException("Null argument ");
    }
    throw new DigitalRepositoryException("Unimplemented method ");
  }

  public osid.shared.CalendarIterator getAssetDates(osid.shared.Id assetId) throws DigitalRepositoryException {
    if (assetId == null) {
      throw new DigitalRepositoryException("Null argument ");
    }
    Vector result = new Vector();

    try {
      // For any non-null Id this always returns an iterator with no dates.
      CalendarIterator calendarIterator = new CalendarIterator(result);
      return calendarIterator;
    }
    catch (OsidException oex) {
      System.out.println(oex.getMessage());
      throw new DigitalRepositoryException("Operation failed ");
    }
  }

  public osid.dr.AssetIterator getAssets(osid.dr.DigitalRepository[] digitalRepositories, Serializable searchCriteria, osid.shared.Type searchType) throws DigitalRepositoryException {
    if ((digitalRepositories == null) || (searchCriteria == null)) {
      throw new DigitalRepositoryException("Null argument ");
    }
    Vector result = new Vector();
    try {
      osid.dr.AssetIterator assetIterator;
      // searchType may be null; it is passed on unchanged. A null element in the array throws, and
      // the catch below then turns that into "Operation failed".
      for (int i = 0, length = digitalRepositories.length; i < length; i++) {
        // Empty criteria select getAssets().
        if (!"".equals(searchCriteria)) {
          assetIterator = digitalRepositories[i].getAssetsBySearch(searchCriteria, searchType);
        }
        else {
          assetIterator = digitalRepositories[i].getAssets();
        }
        while (assetIterator.hasNext()) {
          result.addElement(assetIterator.next());
        }
      }
    }
    catch (Exception ex) {
      // A failure in any repository discards every asset collected so far, from all repositories,
      // and only "Operation failed" is thrown.
      System.out.println(ex.getMessage());
      throw new DigitalRepositoryException("Operation failed ");
    }
    return new AssetIterator(result);
  }

  public osid.shared.Id copyAsset(osid.dr.DigitalRepository digitalRepository, osid.shared.Id assetId) throws DigitalRepositoryException {
    if ((digitalRepository == null) || (assetId == null)) {
      throw new DigitalRepositoryException("Null argument ");
    }
    throw new DigitalRepositoryException("Unimplemented method ");
  }

  public osid.shared.TypeIterator getDigitalRepositoryTypes() throws DigitalRepositoryException {
    try {
      Vector result = new Vector();
      // The only type this manager reports.
      result.addElement(new Type("repository", "draretix", "lobster"));
      TypeIterator typeIterator = new TypeIterator(result);
      return typeIterator;
    }
    catch (OsidException oex) {
      System.out.println(oex.getMessage());
      throw new DigitalRepositoryException("Operation failed ");
    }
    }

  /**
   * Empty by design. Being callable is all that marks the interface version.
   */
  public void osidVersion_1_0() throws DigitalRepositoryException {}
}
