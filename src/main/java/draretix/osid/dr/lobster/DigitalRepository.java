package draretix.osid.dr.lobster;

import com.cynerix.www.Lobster.wsdl.LexSOAPConnectorSoapBindingStub;
import com.softwareag.tamino.db.api.accessor.TAccessLocation;
import com.softwareag.tamino.db.api.accessor.TQuery;
import com.softwareag.tamino.db.api.accessor.TXMLObjectAccessor;
import com.softwareag.tamino.db.api.connection.TConnection;
import com.softwareag.tamino.db.api.objectModel.TXMLObject;
import com.softwareag.tamino.db.api.objectModel.TXMLObjectIterator;
import com.softwareag.tamino.db.api.objectModel.TXMLObjectModel;
import com.softwareag.tamino.db.api.objectModel.dom.TDOMObjectModel;
import com.softwareag.tamino.db.api.response.TResponse;

import draretix.osid.type.CpSearchType;
import draretix.osid.type.DRType;
import draretix.osid.type.LoSearchType;
import draretix.osid.type.QtiSearchType;
import draretix.osid.type.ResourceSearchType;

import it.cynerix.database.connection.ConnectionManager;
import it.cynerix.database.connection.ConnectionManagerFactory;

import java.io.ByteArrayInputStream;
import java.io.Serializable;
import java.net.URL;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.axis.types.UnsignedInt;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import osid.OsidException;
import osid.OsidLoader;
import osid.dr.DigitalRepositoryException;
import osid.shared.SharedException;
import osid.shared.SharedManager;

/**
 * Lobster-backed implementation of a digital repository
 */
public class DigitalRepository implements osid.dr.DigitalRepository { 	
    
    DigitalRepositoryManager drManager =  null;
    Map configuration;
    osid.OsidOwner owner = null;
    
    private osid.shared.Id id = null;
    private osid.shared.Type digitalRepositoryType = null;
    private String drDisplayName = null;
    private String drDescription = null;
    
    private String lobsterLocation = null;	
    private String domain =  null;
	private String dbName = null;
	private String usr = null;
	private String pwd = null;
	private String ipAddress = null; 
	private LexSOAPConnectorSoapBindingStub lex;
	private String lobsterHostContent = "";
	
	/**
	 * Set by buildFilterQueryLOM and read by translateForTamino. It keeps its value between
	 * searches.
	 */
	private boolean canDoQuery =  false;
	
    Vector infoStructureVector;
    Vector mandatoryInfoStructureVector;
    Vector assetVector;
    HashMap assetStatusMap;
    Vector assetTypeVector;
    Vector searchTypeVector;
    Vector statusTypeVector;
    Vector manifestTypesVector;
    
    
    /**
     * Updates the displayName to the specified value
     * @param The new displayName
     * @exception osid.dr.DigitalRepositoryException if the new displayName is null 
     *            or if the update operation fails
     */ 
    public void updateDisplayName(java.lang.String displayName)
	throws osid.dr.DigitalRepositoryException {
	if (displayName == null) {
	    throw new osid.dr.DigitalRepositoryException("Null argument");
	}
	drDisplayName = displayName;
    }
    
    /**
     * Updates the description to the specified value
     * @param The new description
     * @exception osid.dr.DigitalRepositoryException if the new odescription is null 
     *            or if the update operation fails
     */ 
    public void updateDescription(java.lang.String description)
	throws osid.dr.DigitalRepositoryException {
	if (description == null) {
	    throw new osid.dr.DigitalRepositoryException("Null argument");
	}
	drDescription = description;
    }
    
    /**
     * Gets the display name of the digital repository
     * @exception osid.dr.DigitalRepositoryException if the operation fails
     */
    public java.lang.String getDisplayName() 
	throws osid.dr.DigitalRepositoryException {
	return drDisplayName;
    }
    
    /**
     * Gets the description of the digital repository
     * @exception osid.dr.DigitalRepositoryException if the operation fails
     */
    public java.lang.String getDescription() throws 
	osid.dr.DigitalRepositoryException {
	return drDescription;
    }
    
    /**
     * Construtor made for the DigitalRepositoryManager object
     */
    protected DigitalRepository(java.lang.String displayName, 
				java.lang.String description, 
				Type digitalRepositoryType,
				DigitalRepositoryManager drManager,
				Map configuration) throws DigitalRepositoryException {
	
    	
    	this.infoStructureVector = new Vector();
	    this.mandatoryInfoStructureVector = new Vector();
	    this.assetVector = new Vector();
	    this.assetStatusMap = new HashMap();
     	this.assetTypeVector = new Vector();
     	this.searchTypeVector = new Vector();
     	this.statusTypeVector = new Vector();
    	this.drDisplayName = displayName;
	    this.drDescription = description;
	    // save the drManager who instantiated the DR
	    this.drManager = drManager;  
	    this.configuration = configuration;
	    this.digitalRepositoryType = digitalRepositoryType;
	    
	    try {
	    	// retrieve the owner from the drManager which instantiated the DR
	    	this.owner =  drManager.getOwner();  
	    	// instantiate a SharedManager with that owner in order to create an id for this repository			
	        SharedManager sharedManager = (SharedManager)OsidLoader.getManager("osid.shared.SharedManager",
						(String)configuration.get("Shared_Implementation"),owner);	
	        // the id will be generated by the framework itself
	        this.id = sharedManager.createId();
	    } catch (OsidException oex) { 
	    	// The cause of the OsidException is dropped and only a generic message is kept.
	    	throw new DigitalRepositoryException("Operation failed ");
        } 
    }

    /**
     * Instantiates the Digital Repository connected to a Lobster server
     */
    public DigitalRepository(java.lang.String displayName, 
    					  java.lang.String description, 
					  osid.shared.Type digitalRepositoryType,
					  osid.OsidOwner owner, 
					  String lobsterLocation,
					  String domain,
					  String dbName,
					  String usr,
					  String pwd, 
					  String ipAddress,
					  String lobsterHostContent) throws DigitalRepositoryException {
		
		// The domain is appended directly to the display name. Example: "Repo-" and "d1" give
		// "Repo-d1".
		this.drDisplayName = (displayName + domain);
		this.digitalRepositoryType = digitalRepositoryType;
		this.lobsterLocation = lobsterLocation;
		this.domain =  domain;
		this.dbName = dbName;
		this.ipAddress = ipAddress;
		this.usr = usr;
		this.pwd = pwd;
		this.drDescription = description;
		this.lobsterHostContent = lobsterHostContent;
		// The digitalRepositoryType argument is overwritten here, so getType always reports a
		// DRType.
		this.digitalRepositoryType = new DRType();
		// Example: ipAddress "host:80" and domain "d1" give the id "host:80:d1".
		this.id = new Id(ipAddress+":"+domain);
		
		try {	
				// A bad URL or stub failure is only printed. lex then stays null, and every later
				// query throws.
				this.lex =  new LexSOAPConnectorSoapBindingStub(new URL(lobsterLocation), null);			
		} catch (Exception ex) {
				System.out.println(ex.getMessage());
		}		
	}   

	  /**
     * Gets the unique Id of the digital repository
     * @exception osid.dr.DigitalRepositoryException if the operation fails
     */    
    public osid.shared.Id getId() throws osid.dr.DigitalRepositoryException {
		return this.id;
    }
        
    /**
     * Gets the unique Type or descriptor of the digital repository
     * @exception osid.dr.DigitalRepositoryException if the operation fails
     */
    public osid.shared.Type getType() throws osid.dr.DigitalRepositoryException {
    	
		return this.digitalRepositoryType;
	}
    
    /**
     * Creates an Asset from sratch
     * @param displayName The displayName of the Asset to be created
     * @param description The description of the Asset to be created
     * @param assetType The Type of the Asset to be created
     * @return The newly created Asset
     * @exception osid.dr.DigitalRepositoryException if an argument is null
     * 					or the creation fails
     */
    public osid.dr.Asset createAsset(java.lang.String displayName, 
                                   java.lang.String description,
                                   osid.shared.Type assetType) 
    	throws osid.dr.DigitalRepositoryException {
	
    	if (displayName == null||
 	       description == null ||
 	       assetType == null) {
	        throw new osid.dr.DigitalRepositoryException("Null argument");
	    }
    	
	        // creates the Asset in this repository; the Asset makes its own id
	        Asset asset = new Asset(displayName,
	                				description,
	                				assetType,
						            this.id, 
	                				this.infoStructureVector,
						            this.mandatoryInfoStructureVector,
	                				this.drManager,
						            this.configuration);

	        this.assetVector.add(asset);
	      	
	        return asset;
    }
 
    /**
     * Removes the specified Asset.
     * @param assetId The Id of the Asset to be deleted
     * @exception osid.dr.DigitalRepositoryException if the id is null
     * 					or the deletion operation fails
     */
    public void deleteAsset(osid.shared.Id assetId)
    	throws osid.dr.DigitalRepositoryException {
    	if (assetId == null) {
            throw new osid.dr.DigitalRepositoryException("Null argument");
	    }
	    // Only the first asset with a matching id is removed. An unknown id is ignored without
	    // error.
	    for (int i=0;i<this.assetVector.size();i++) {
	        Asset asset = (Asset)this.assetVector.elementAt(i);
            try {
	            if (assetId.isEqual(asset.getId())) {
                    this.assetVector.removeElementAt(i);
		            return;
                } 
	        } catch (OsidException oex) { 
            	throw new DigitalRepositoryException("Operation failed ");
            }
	    }
    }
    
    /**
     * Gets an iterator of all the Assets in the digital repository
     * @return An iterator of Assets
     * @exception osid.dr.DigitalRepositoryException if the operation fails
     */
    public osid.dr.AssetIterator getAssets() throws osid.dr.DigitalRepositoryException {

    	Vector result = new Vector();
    	String res = "";           
    	// The predicate "1"="1" is always true, so every manifest is selected.
    	String queryForTamino = "manifest[\"1\"=\"1\"]";
           
			res = queryInLobster(queryForTamino);

			System.out.println("Query sent ="+queryForTamino);
			
			result = transformTaminoResultsToAssetVector(res);
			System.out.println("Result is sized ="+result.size());
		
		return new AssetIterator(result);
    }
    
    /**
     * Gets the Assets of specified Type
     * @param assetType The Type of the Asset to be retrieved
     * @return An iterator of Assets
     * @exception osid.dr.DigitalRepositoryException if the operation fails
     */
    public osid.dr.AssetIterator getAssetsByType(osid.shared.Type assetType)
        throws osid.dr.DigitalRepositoryException {
		
		if (assetType == null) {
	        throw new osid.dr.DigitalRepositoryException("Null argument ");
		}
		
		String assetTypeKeyword = assetType.getKeyword();
	    Vector result = new  Vector();  
	    String res = "";
	    	    
	    String queryForTamino = "";
	    // Filters on @xp:packtype, the attribute an asset's type is read from.
	    queryForTamino = "manifest[@xp:packtype="+xpathLiteral(assetTypeKeyword)+"]";
	    
	    res = queryInLobster(queryForTamino); 
	    result = transformTaminoResultsToAssetVector(res);
	    System.out.println("\nResult is sized ="+result.size());
	    
		return new AssetIterator(result);
    }
    
    /**
     * Gets the Types of the Assets supported by the digital repository
     * @return An iterator of Types 
     * @exception osid.dr.DigitalRepositoryException if the operation fails
     */
    public osid.shared.TypeIterator getAssetTypes()
        throws osid.dr.DigitalRepositoryException {
	
    	ResourceSearchType tipo1 = new ResourceSearchType();
    	CpSearchType tipo2 = new CpSearchType();
    	QtiSearchType tipo3 = new QtiSearchType();
    	LoSearchType tipo4 = new LoSearchType();
    	
    	Vector v = new Vector();
    	v.add(tipo1);
    	v.add(tipo2);
    	v.add(tipo3);
    	v.add(tipo4);
    	
    	// If building the iterator throws, the exception is only printed and null is returned.
    	TypeIterator ti = null;
    	try {
			 ti = new TypeIterator(v);  
		} catch (SharedException e) {
			e.printStackTrace();
		}
		return ti;
    	
    }
    
    /**
     * Gets the information structure supported by the digital repository
     * @return An iterator of InfoStructure objects 
     * @exception osid.dr.DigitalRepositoryException if the operation fails
     */
    public osid.dr.InfoStructureIterator getInfoStructures()
        throws osid.dr.DigitalRepositoryException {
    	Vector result = new Vector();
		return new InfoStructureIterator(result);
    }
    
    /**
     * Gets the mandatory fields of the information structure for the specified
     * Asset Type
     * @param assetType The specified Asset Type
     * @return An iterator of InfoStructure objects 
     * @exception osid.dr.DigitalRepositoryException if the operation fails
     */
    public osid.dr.InfoStructureIterator getMandatoryInfoStructures(osid.shared.Type assetType)
        throws osid.dr.DigitalRepositoryException {
		if (assetType == null) {
	        throw new osid.dr.DigitalRepositoryException("Null argument ");
		}
	
		Vector result = new  Vector();
	    
		return new InfoStructureIterator(result);
    }
    
    /**
     * Gets Types of search criteria.
     * @return an iterator of Types for search criteria
     * @exception osid.dr.DigitalRepositoryException if the operation fails
     */
    public osid.shared.TypeIterator getSearchTypes()
        throws osid.dr.DigitalRepositoryException {
    	
    	// This is the single search type advertised by the repository.
    	Type tipo = new Type("lobster","draretix","celebrateQuery");	
    	Vector v = new Vector();
    	v.add(tipo);
    	
    	TypeIterator TY = null;
    	try {    		
    		TY = new TypeIterator(v);
		} catch (SharedException e) {
			e.printStackTrace();
		}
		return TY;
    }
    
    /**
     * Gets the possible status Types of the Asset
     * @return An iterator of status Types 
     * @exception osid.dr.DigitalRepositoryException if the operation fails
     */
    public osid.shared.TypeIterator getStatusTypes()
        throws osid.dr.DigitalRepositoryException {
		Vector result = new Vector();
		try {
		    return new TypeIterator(result);
		} catch (OsidException oex) { 
            System.out.println(oex.getMessage());
	    	throw new DigitalRepositoryException("Operation failed ");
        } 
    }
    
    /**
     * Gets the current status of a specific Asset
     * @param assetId The unique id of the Asset
     * @return The status Type of the specified Asset
     * @exception osid.dr.DigitalRepositoryException if the operation is not implemented
     */
    public osid.shared.Type getStatus(osid.shared.Id assetId)
        throws osid.dr.DigitalRepositoryException {
	//Not Implemented
	throw new osid.dr.DigitalRepositoryException("Unimplemented method ");
    }
    
    /**
     * Validates the Asset with respect to the digital repository's underlying metadata schema
     * @param assetId Id of the Asset to validate
     * @return a boolean 
     * @exception osid.dr.DigitalRepositoryException if the operation is not implemented
     */
    public boolean validateAsset(osid.shared.Id assetId)
        throws osid.dr.DigitalRepositoryException {
	if (assetId == null) {
            throw new osid.dr.DigitalRepositoryException("Null argument ");
	}
	//Not Implemented
	throw new osid.dr.DigitalRepositoryException("Unimplemented method ");
    }
    
    /**
     * Invalidates the Asset with respect to the digital repository's underlying metadata schema
     * @param assetId Id of the Asset to invalidate
     * @exception osid.dr.DigitalRepositoryException if the operation fails
     */
    public void invalidateAsset(osid.shared.Id assetId)
        throws osid.dr.DigitalRepositoryException {
	if (assetId == null) {
	    throw new osid.dr.DigitalRepositoryException("Null argument");
	}
	// Same local removal as deleteAsset. Nothing is sent to the remote store.
	for (int i=0;i<this.assetVector.size();i++) {
	    Asset asset = (Asset)this.assetVector.elementAt(i);
	    
	    try {
		if (assetId.isEqual(asset.getId())) {
		    this.assetVector.removeElementAt(i);
		    return;
		} 
	    } catch (OsidException oex) { 
	    	throw new DigitalRepositoryException("Operation failed ");
        }
	}
    }
    
    /**
     * Gets an Asset 
     * @param assetId The unique Id of the Asset
     * @return The corresponding requested Asset
     * @exception osid.dr.DigitalRepositoryException if the operation fails
     */
    public osid.dr.Asset getAsset(osid.shared.Id assetId)
	throws osid.dr.DigitalRepositoryException {
    	
        Asset asset = null;

        if (assetId == null) {
	        throw new osid.dr.DigitalRepositoryException("Null argument");
        }
         	            
        try {    
    	    String id = assetId.getIdString();
    	    String queryForTamino = "manifest[@identifier="+xpathLiteral(id)+"]";
    		String resultLobster = queryInLobster(queryForTamino);
    		Vector result =  this.transformTaminoResultsToAssetVector(resultLobster);
			    			    	
    	    // Only exactly one match is returned. Zero matches give null, and several matches
    	    // throw.
    	    if (result!=null && result.size()==1) {
			    asset = (Asset)result.get(0);
			}		
			else if (result.size()>1) {
			    throw new DigitalRepositoryException("Error in getAssetByID\nnull or more than one results");
			   }
    	    	 
        } catch (DigitalRepositoryException drex) {
    	        throw drex;
        } catch (Exception ex) {    
    	        System.out.println("Error getting assetByID "+ex.getMessage());
        }
    	return asset;
    }
    
    /**
     * Gets an Asset which corresponds to a certain date if applicable.
     * If the digital repository does not keep track of dates, then this method returns an
     * exception
     * @param assetId The unique id of the Asset
     * @param date The date of the requested Asset
     * @return The requested Asset
     * @exception osid.dr.DigitalRepositoryException if the operation fails
     */
    public osid.dr.Asset getAssetByDate(osid.shared.Id assetId, Calendar date)
        throws osid.dr.DigitalRepositoryException {
	if (assetId == null || date == null) {
	    throw new osid.dr.DigitalRepositoryException("Null argument ");
	}
	//Not Implemented
	throw new osid.dr.DigitalRepositoryException("Unimplemented method ");
    }
    
    /**
     * Gets an iterator of Dates corresponding to the markers of an Asset (i.e. versionning dates)
     * @param assetId The unique Id of the Asset
     * @return An iterator of Calendar objects 
     * @exception osid.dr.DigitalRepositoryException if the operation fails
     */
    public osid.shared.CalendarIterator getAssetDates(osid.shared.Id assetId)
        throws osid.dr.DigitalRepositoryException {
		if (assetId == null) {
		    throw new osid.dr.DigitalRepositoryException("Null argument ");
		}
		
		Vector result = new  Vector();
		try    {
		    return new CalendarIterator(result);
		}
		catch (OsidException oex)
		{
		    System.out.println(oex.getMessage());
	    	throw new DigitalRepositoryException("Operation failed ");
		}
    }
    
    /**
     * Gets an iterator of Assets matching certain search criteria
     * @param searchCriteria A search criteria
     * @param searchType The Type of search criteria to be used
     * @return An iterator of matching Assets
     * @exception osid.dr.DigitalRepositoryException if the operation fails
     */
    public osid.dr.AssetIterator getAssetsBySearch(Serializable searchCriteria,
    												osid.shared.Type searchType) 
            throws osid.dr.DigitalRepositoryException {
    	
		if (searchType == null) {
			System.out.println("searchType is null");
				throw new osid.dr.DigitalRepositoryException("Null argument ");
		}
		
		if (!(searchCriteria instanceof String)) {
		    throw new osid.dr.DigitalRepositoryException("Search criteria must be a string");
		}
	    Vector result = new Vector();    	
	    String resultLobster = "";
	    String s = (String)searchCriteria;
	    String queryForTamino = "";
	    
	    // "*" means every manifest of the search type. Keyword "all" ignores packtype, and
	    // "course" also admits manifests with no packtype. Any other criteria must be an XML
	    // filter for translateForTamino.
	    if (!s.equals("*")) {
	    	queryForTamino = translateForTamino(s,searchType);
	    }
	    else	{
	    	
	    	if (searchType.getKeyword().equals("all")) {
	    		queryForTamino = "manifest[\"1\"=\"1\"]";
	    	}else if(searchType.getKeyword().equals("course")){ 
	    		queryForTamino = "manifest[not(@xp:packtype) or @xp:packtype="+xpathLiteral(searchType.getKeyword())+"]";	    		    		
	    	}else {
	    		queryForTamino = "manifest[@xp:packtype="+xpathLiteral(searchType.getKeyword())+"]";
	    	}
	    	
	    	System.out.println(queryForTamino);
	    }
	    

		resultLobster = queryInLobster(queryForTamino);
		result =  this.transformTaminoResultsToAssetVector(resultLobster);
		System.out.println("\nResult is sized = "+result.size());
		
		return new AssetIterator(result);
    }
    
    /**
     * Run query in Lobster content repository
     * 
     * @param queryForTamino the query to run
     * @return the raw result
     * @throws DigitalRepositoryException if the remote call fails
     */
    private String queryInLobster(String queryForTamino)  throws DigitalRepositoryException{
    	
  	  String res = "";
  	  String session = null;
  	  
  	  try {     
  		  // Every query opens its own session and closes it afterwards. lex stays null when the
  		  // constructor could not build the stub, and the NullPointerException that follows is not
  		  // caught here.
  		  session = lex.login(domain, usr, pwd);	
  	  	  String domainInfo = lex.getDomainInfo(session);
  	  	  System.out.println("Domain Info"+domainInfo);
  	  	  UnsignedInt start = new UnsignedInt(0);
  	  	  UnsignedInt page = new UnsignedInt(0);       	  
  	  	  res = lex.findPackage(session, queryForTamino,start,page);
  	  	  
  	  }catch(RemoteException rex){
  		  System.out.println("errore \n"+rex.getMessage()+"\n*****************");
  		  rex.printStackTrace();
  		  throw new DigitalRepositoryException("Operation failed ");
  	  }finally{
  		  try {
  			  if (session != null) lex.shutdown(session);
  		  }catch(RemoteException rex){
  			  rex.printStackTrace();
  		  }
  	  }
  	  
  	  
  	  return res;
    	
    }
    
    /**
     * Perform the transformation between the String result of the lobster querying and the 
     * Vector of Assets as in digital-repository
     * 
     * @param res
     * @return Vector<Asset>
     */
    private Vector transformTaminoResultsToAssetVector(String res){
    	
  	  Vector assetVector = new Vector();
  	  
  	  //************ extrapolate from res string a Document
			try {
				DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
				// These three features stop the parser from loading external entities or DTDs
				// named in the response. If the JAXP implementation does not support one of them,
				// setFeature throws, and the whole method returns an empty vector.
				dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
				dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		        DocumentBuilder db = dbf.newDocumentBuilder();
		        // An exception part way through the loop keeps the assets already added.
		        ByteArrayInputStream bais = new ByteArrayInputStream(res.getBytes("UTF8")); 
	            Document doc = db.parse(bais);	            
	            // get the list of the manifests present in that document
	            NodeList manifestList = doc.getElementsByTagName("manifest");
	            ArrayList displayNameList = new ArrayList();
	            ArrayList idList = new ArrayList();
	            ArrayList descriptionList =  new ArrayList();
	            String manifestTitle = "";
	            String manifestID = "";
	            String manifestDescription = "";  	      
	            System.out.println("\nAssets Found:");
	            System.out.println("---------------------------------------------");
	            for(int i=0; i<manifestList.getLength(); i++) {
	                Node manifestNode = manifestList.item(i);
	                String manifestType = "";
	                
                    //TYPE	                	            	               
                    manifestType = extractManifestType(manifestNode);                    
      	      	    Type typeManifest = new Type("lobster","draretix",manifestType);
      	      	  	OsidOwner owner=new OsidOwner("draretix");
      	      	  	      	            	            
      	      	  	//TITLE
      	      	  	manifestTitle = extractManifestTitle(manifestNode);
      	      	  	displayNameList.add(manifestTitle);
      	      	  	
      	      	  //IDENTIFIER
      	      	    manifestID = extractManifestId(manifestNode);
      	      	    idList.add(manifestID);
      	      	    Id idManifest = new Id(manifestID);
      	      	      	            	            
      	      	    //DESCRIPTION
      	      	  	manifestDescription = extractManifestDescription(manifestNode);
      	      	  	descriptionList.add(manifestDescription);

      	      	  	String CID = "";
      	      	  	String packIdScheme = "http://www.cynerix.com/enterprise/packid";
      	      	  	// Runs one separate database query for every manifest found.
      	      	  	CID = extractCID(manifestID, packIdScheme);
      	      	  	System.out.println("CID ==" + CID+"\n"+"cwId = CID = "+CID);
      	      	    
	      	  	    System.out.println("Asset n. "+i+" ID= "+manifestID);	      	
	      	  	    // Each asset records this repository's id, so assets can be traced back to the
	      	  	    // repository that produced them.
	      	  	    Asset asset = new Asset(manifestTitle, manifestDescription, typeManifest, id, idManifest, owner, manifestNode);	      	  	
	      	  	    
	      	  	   String urlIP = ipAddress;
	      	  	   String cont = "";
	      	  	   if (ipAddress.indexOf(":")!=-1)
		      	  	    urlIP = ipAddress.substring(0,ipAddress.indexOf(":"));
	      	  	   // untyped manifests and courses are launched in preview mode
	      	  	   if (manifestType.equals("Type not available") || manifestType.equals("course")) {
	      	  		   cont="http://"+this.lobsterHostContent+"/"+domain+"/Glove/Launch4federation.asp?mode=preview&CID="+CID;
	      	  		   
	      	  	    }
	      	  	   else{
	      	  		   cont="http://"+this.lobsterHostContent+"/"+domain+"/Glove/apiAbsorber4federation.asp?CID="+CID+"&packId="+manifestID;
	      	  	   }
	      	  	   
	      	  	asset.setContent(cont);
	      	  	System.out.println(cont);
	      	  	assetVector.add(asset);
	            }
            
         }catch (Exception e){
        System.out.println("ERROR===="+e.getMessage());
        e.printStackTrace();
        
	    }
     return assetVector;
    }
    
    private String extractCID(String manifestID, String packIdScheme){
    	
    	String queryVal = "GROUP[";
    	// Selects the ID of the GROUP whose GROUPTYPE has the given SCHEME and whose TYPEVALUE
    	// equals the manifest id. Both values pass through xpathLiteral. The scheme string must
    	// match the one stored in the ENTERPRISE collection.
    	queryVal =  queryVal +  "GROUPTYPE[SCHEME="+xpathLiteral(packIdScheme)+"]/TYPEVALUE="+xpathLiteral(manifestID)+"]";
    	queryVal =  queryVal +  "/SOURCEDID/ID";
    	String res = "";
    	res = queryInLobsterForCID(queryVal); 
	    return res;
		    
		    
    }  
    
    
	/**
	 * Stamps the id as an xid attribute on DOM or JDOM elements. Any other object is returned
	 * untouched.
	 */
	private Object setDocumentId(String id, Object xmlObject)
	throws Exception {

		    if (xmlObject instanceof Element) {
		      Element element = (Element)xmlObject;
		      element.setAttribute("xid", id );
		    }
		    if (xmlObject instanceof org.jdom.Element) {
		        org.jdom.Element element= (org.jdom.Element)xmlObject;
		        element.setAttribute("xid", id);

		    }
		    return xmlObject;
	 }
    
    private String queryInLobsterForCID(String queryVal){
    	String queryCollection = "ENTERPRISE";  
    	String CID = "";
    	try {
    	    	 Vector resultSet = new Vector();	
    	    	 TXMLObjectModel xmlObjectModel = TDOMObjectModel.getInstance();    	    	 
    	    	 ConnectionManager cm = ConnectionManagerFactory.getConnectionManager("simple");    	    	
    	    	 // Connects over HTTP to the database named dbName on ipAddress, not to the
    	    	 // content host.
    	    	 String inoName = "http://"+this.ipAddress+"/tamino/"+this.dbName;
						    	    	 
    	    	 TConnection conn = 
    	    	     (TConnection)cm.createConnection(inoName);
    	    	 if (conn == null) {
    	    	     throw new Exception("Database connection unavailable");
    	    	 }				    
    	    	 try {
    	    	     TXMLObjectAccessor accessor =
    	    	         conn.newXMLObjectAccessor(TAccessLocation.newInstance(queryCollection),
    	                                                                  xmlObjectModel);    	         
    	    	     
    	    	     TQuery querySel = TQuery.newInstance(queryVal);
    	    	     TResponse response = accessor.query(querySel);				        
    	    	     
    	    	     TXMLObjectIterator iterator = response.getXMLObjectIterator();						        
    	    	     String elemsId = "";
    	    	     while (iterator.hasNext()) {
    	    	         TXMLObject object = iterator.next();
    	    	         String objectId = object.getId();
    	    	         elemsId += "xid:"+objectId+", ";
    	    	         // The object's id and docname are cleared, and the id is then stored on
    	    	         // the element as an xid attribute.
    	    	         object.setId(null);
    	    	         object.setDocname(null);
    	    	         resultSet.add(setDocumentId(objectId, object.getElement()));
    	    	     }				        
    	    	     
    	    	     int size = resultSet.size();
    	    	     elemsId = (size > 0 ? ( " : [" + elemsId.substring(0, elemsId.lastIndexOf(", ")) + "]") : ".");
    	    	     String ee = (resultSet.size() == 0 || resultSet.size() > 1 ? "elements" : "element");
    	    	     // The connection is released on both the normal and the error path. When
    	    	     // createConnection throws, there is none to release.
    	    	     cm.releaseConnection(conn);
    	    	 }catch (Exception e) {
    	    	     System.out.println("TaminoDatabaseImpl -- Unexpected exception: "+e.toString());
    	    	     e.printStackTrace();
    	    	     cm.releaseConnection(conn);
    	    	     return "";
    	    	 }
    	    	 
    	    	 
    	    	 Iterator i = resultSet.iterator();
    	    	 if (resultSet.size()>0){
    	    	     // With several matching ID elements, the last one read wins. An empty ID
    	    	     // element has no child and throws. The outer handler then returns the CID
    	    	     // value held so far.
    	    	     while(i.hasNext()) { 
    	    	    	 Element cwdIdEl = (Element)i.next();   
    	    	    	 
    	    	    	 CID = cwdIdEl.getFirstChild().getNodeValue();
    	    	     }  
    	    	     return CID;
    	    	 }    	             	    	 
    	    	 
    	     }catch(Exception e){
    		     System.out.println("Exception "+e.toString());
    		     e.printStackTrace();
    	     }
      return CID;
      
    }
    
    private String extractManifestDescription(Node manifestNode){
    	
    	final String DESCRIPTION ="description";
    	final String LANGSTRING = "langstring"; 
    	String manifestDescription = "No Description";
    	Element manElement = (Element)manifestNode;
    	Element descriptionElement;
        // Uses the first description element at any depth under the manifest, and its first
        // langstring. The default text is kept when the langstring's first child is absent.
        NodeList nl = manElement.getElementsByTagName(DESCRIPTION);        
        if (nl.getLength()>0){
	    	descriptionElement =  (Element) nl.item(0);
	    	if (descriptionElement.hasChildNodes()){
	    		NodeList langList = descriptionElement.getElementsByTagName(LANGSTRING);
	        	if (langList.getLength() > 0){	        		 
	        		Element lang = (Element) langList.item(0);
	        		if (lang.getFirstChild() != null)
	        			manifestDescription = lang.getFirstChild().getNodeValue();
	        	}
	    	}
	    	return manifestDescription;
        }
        else return "No Description";
    	
    }
    
    private String extractManifestId(Node manifestNode) {
    	final String IDENTIFIER = "identifier";
    	String manifestID = "";
    	// A missing identifier attribute gives "", as DOM's getAttribute defines.
    	manifestID = ((Element)manifestNode).getAttribute(IDENTIFIER);
    	return manifestID;
    }
    
    private String extractManifestType(Node manifestNode) {
    	final String TYPE = "xp:packtype";
	
		String manifestType = "";                
		// The attribute is looked up by its literal qualified name "xp:packtype". An empty
		// attribute gives an empty type.
		Node typesNode = manifestNode.getAttributes().getNamedItem(TYPE);

	    if (typesNode!=null){
	      	//HERE IS THE TYPE OF THE ASSET GIVEN BY LOBSTER
	        manifestType = typesNode.getNodeValue();
	    }                          
	    else {//no packtype attribute on the manifest
	    	manifestType = "Type not available";
	    }
	    return manifestType;	    	
    }
    
    private String extractManifestTitle(Node manifestNode){
    
    	final String TITLE ="title";
    	final String LANGSTRING = "langstring"; 
    	String manifestTitle = "No Title";
    	Element manElement = (Element)manifestNode;
    	Element tit;
        // Same lookup rule as extractManifestDescription, with "No Title" as the default.
        NodeList nl = manElement.getElementsByTagName(TITLE);
        
        if (nl.getLength()>0){
	    	tit =  (Element) nl.item(0);
	    	if (tit.hasChildNodes()){
	    		NodeList langList = tit.getElementsByTagName(LANGSTRING);
	        	if (langList.getLength() > 0){
	        		Element lang = (Element) langList.item(0);
	        		if (lang.getFirstChild() != null)
	        			manifestTitle = lang.getFirstChild().getNodeValue();
	        	}
	    	}
	    	return manifestTitle;
        }
        else return "No Title";
            
    }

    /**
     * Copies an asset from another digital repository for insertion into this one
     * @param asset An Asset to copy into this digital repository
     * @return The new Asset corresponding to this one
     * @exception osid.dr.DigitalRepositoryException if the operation is not supported
     */
    public osid.shared.Id copyAsset(osid.dr.Asset asset)
        throws osid.dr.DigitalRepositoryException {
	if (asset == null) {
	    throw new osid.dr.DigitalRepositoryException("Null argument ");
	}
	//Not Implemented
	throw new osid.dr.DigitalRepositoryException("Unimplemented method ");
    }
    
    //**********************************************//
    //****                Formatting              ****//
    //**********************************************//
    
    private String buildFilterQueryLOM(String opLOM,String fieldLOM,String valueLOM){  
    	
    	String queryXPath = "";
    	
    	String opDB = getOpDB(opLOM);
    	String fieldLOMRecovered = recoverLOMField(fieldLOM);
    	String valueLiteral = xpathLiteral(valueLOM);
    	
    	// Each branch yields one predicate fragment for use inside manifest[...]. Title, language
    	// and description test both the LOM and the DC location and join them with or.
    	if (fieldLOMRecovered.equals("title")){
    		//created to manage both LOM and DC titles
    		queryXPath += "((//general/title/langstring "+ opDB+" "+valueLiteral+") or";
    		queryXPath +=  " (//dc/title "+opDB+ " "+valueLiteral+"))";
    	} else if (fieldLOMRecovered.equals("identifier")){
    		// The identifier test always uses "=", whatever operator was requested.
    		queryXPath += "@identifier="+ valueLiteral;
    	} else if(fieldLOMRecovered.equals("language")){
    		//created to manage both LOM and DC languages
    		queryXPath += "((//general/language "+ opDB+" "+valueLiteral+") or";
    		queryXPath +=  " (//dc/language "+opDB+ " "+valueLiteral+"))";
    	} else if(fieldLOMRecovered.equals("description")){
    		//created to manage both LOM and DC descriptions
    		queryXPath += "((//general/description//langstring "+ opDB+" "+valueLiteral+") or";
    		queryXPath +=  " (//dc/description "+opDB+ " "+valueLiteral+"))";
    	} else if(fieldLOMRecovered.equals("location")){
    		queryXPath += " (//technical/location "+ opDB+ " "+valueLiteral;
    		queryXPath += " )";
    	} else if(fieldLOMRecovered.equals("endUserRole")){
    		queryXPath += " (//educational/intendedenduserrole/value/langstring "+ opDB+ " "+valueLiteral;
    		queryXPath += " )";
    	} else if(fieldLOMRecovered.equals("ageRange")){
    		queryXPath += " (//educational/typicalagerange/langstring "+ opDB+ " "+valueLiteral;
    		queryXPath += " )";
    	} else if(fieldLOMRecovered.equals("copyrightRestrict")){
    		queryXPath += " (metadata//rights/copyrightandotherrestrictions/source/langstring "+ opDB+ " "+valueLiteral;
    		queryXPath += " )";
    	}else if(fieldLOMRecovered.equals("celebrateRights")){
    		//not supported yet
    		System.out.println("Attention please: " + fieldLOM + " still to be processed**********");
    		// A null return marks a field that cannot be translated. Callers turn it into an
    		// invalid query.
    		return null;
    	} else if(fieldLOMRecovered.equals("keyword")){
    		queryXPath += " (//classification/keyword/langstring "+ opDB+ " "+valueLiteral;
    		queryXPath += " )";
    	}else if(fieldLOMRecovered.equals("structure")){
    		//not supported yet
    		System.out.println("Attention please: " + fieldLOM + " still to be processed**********");
    		return null;
    	}else if(fieldLOMRecovered.equals("contribute")){
    		//not supported yet
    		System.out.println("Attention please: " + fieldLOM + " still to be processed**********");
    		return null;
    	}else if(fieldLOMRecovered.equals("format")){
    		queryXPath += " (//technical/format "+ opDB+ " "+valueLiteral;
    		queryXPath += " )";
    	}else if(fieldLOMRecovered.equals("context")){
    		//not supported yet
    		System.out.println("Attention please: " + fieldLOM + " still to be processed**********");
    		return null;
    	}else if(fieldLOMRecovered.equals("taxonpath1")){
    		// The taxon tests ignore the requested operator. Only leaf taxon elements (those with
    		// no nested taxon) are compared.
    		queryXPath += " (//classification/taxonpath//taxon[not(taxon)]/id = "+valueLiteral;
    		queryXPath += " )";
    	}else if(fieldLOMRecovered.equals("taxonpath2")){
    		// Example: value "math" is sent as the literal "*math*", wrapped in asterisks before
    		// quoting.
    		queryXPath += " (//classification/taxonpath//taxon[not(taxon)]/id ~= "+xpathLiteral("*"+valueLOM+"*");
    		queryXPath += " )";
    	}
    	else {
    		System.out.println("Attention please: Unknown field: " + fieldLOM+ "**********");
    		return null;
    	}
    	 // Set only on success. The failure paths return null without touching the flag.
    	 canDoQuery = true;
		return queryXPath;
		
	}

	
	/*
	 * returns the proper LOM operator which equals that of the DB.
	 * If invalid or no match, returns blank.
	 */
	private String getOpDB(String opLOM){
		// "eq" and "in" both map to the same operator. Any other code yields an empty string.
		if (opLOM.equals("eq") || opLOM.equals("in")){
			return "~=";
		}else if (opLOM.equals("ne")){ 
			return "!=";
		}else if (opLOM.equals("lt")){
			return "<";
		}else if (opLOM.equals("le")){
			return "<=";
		}else if (opLOM.equals("gt")){
			return ">";
		}else if (opLOM.equals("ge")){
			return ">=";
		}else{
			return "";
		}
	}
	
	/*
	 * returns the LOM field as recognized by celebrate
	 */
	private String recoverLOMField(String field){
		
		//check performed in order to find the equivalent of an LOM standard field to 
		//a Xpath path that will be applied in the compositeQuery
		String fieldTranslation ="";
		// Keys are LOM element numbers. Any number not listed maps to an empty string, which
		// buildFilterQueryLOM reports as an unknown field and turns into null.
		if(field.equals("1.1")){//identifier
			fieldTranslation = "identifier";
		}else if(field.equals("1.2")){//title
			fieldTranslation = "title";
		}else if(field.equals("1.3")){//language
			fieldTranslation = "language";
		}else if(field.equals("1.4")){//description
			fieldTranslation = "description";
		}else if(field.equals("1.7")){//structure
			fieldTranslation = "structure";
		}else if(field.equals("2.3.1")){//contribute
			fieldTranslation = "contribute";
		}else if(field.equals("4.1")){//format
			fieldTranslation = "format";
		}else if(field.equals("4.3")){//location
			fieldTranslation = "location";
		}else if(field.equals("5.5")){//intendedEndUserRole
			fieldTranslation = "endUserRole";
		}else if(field.equals("5.6")){//context
			fieldTranslation = "context";
		}else if(field.equals("5.7")){//typicalAgeRange
			fieldTranslation = "ageRange";
		}else if(field.equals("6.1")){//copyrightandotherRestrictions
			fieldTranslation = "copyrightRestrict";
		}else if(field.equals("6.4")){//rights
			fieldTranslation = "celebrateRights";
		}else if(field.equals("9.4")){//keyword
			fieldTranslation = "keyword";
		}else if(field.equals("9.2.1")){//taxonpath
			fieldTranslation = "taxonpath1";
		}else if(field.equals("9.2.2")){//taxon
			fieldTranslation = "taxonpath2";
		}
		return fieldTranslation;
	}
	

	
	
	/*
	 * returns the value as an XPath string literal
	 */
	private static String xpathLiteral(String value){
		value = String.valueOf(value);
		if (value.indexOf('"') == -1){
			return "\"" + value + "\"";
		}
		if (value.indexOf('\'') == -1){
			return "'" + value + "'";
		}
		StringBuffer sb = new StringBuffer("concat(");
		int start = 0;
		int pos;
		// Each double quote ends the current double-quoted piece and is emitted on its own as '"'.
		// The pieces themselves hold no double quote, so wrapping them in double quotes is always
		// valid.
		while ((pos = value.indexOf('"', start)) != -1){
			sb.append('"').append(value.substring(start, pos)).append("\", '\"', ");
			start = pos + 1;
		}
		sb.append('"').append(value.substring(start)).append("\")");
		return sb.toString();
	}
	
	/**
	 * Returns the text after the last colon. Example: "f:and" gives "and", and "a:b:c" gives "c".
	 */
	public static String removePrefixIfAny(String name){
		int pos = name.indexOf(":");
		if (pos==-1){
			return name;
		}else{
			int lastPos = name.lastIndexOf(":");
			if (pos==lastPos){
				return name.substring(pos+1);
			}else{
				return name.substring(lastPos+1);
			}
		}
	}
	/**
	 * Keeps the colon, so the result can be prepended to local names. Example: "f:comp" gives
	 * "f:". Returns null when the name has no colon, and translateForTamino relies on that null.
	 */
	public static String extractPrefixIfAny(String name){
		int pos = name.indexOf(":");
		if (pos!=-1){
			return name.substring(0, pos+1);
		}else
			return null;
	}
	//called by getAssetsBySearch(...)
	
	private String translateForTamino(String request,osid.shared.Type t){
		// Returned unchanged when parsing or building throws.
		String queryXPath = "*";
		String filterPrefix = "";
		String compString = "comp";
		String opString = "op";
		String fieldString = "field";
		String valueString = "value";
		String andString = "and";
		String orString = "or";
		String notString = "not";
		
		try {
			System.out.println("Filter arrived is: \n\t"+request);
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		    DocumentBuilder db = dbf.newDocumentBuilder();		    
		    // Encoded as UTF-8, as the parser reads a filter with no XML declaration.
		    ByteArrayInputStream bais = new ByteArrayInputStream(request.getBytes("UTF8"));
		    Document doc = db.parse(bais);
		    //try to get the firstNodeName.
		    String firstNodeName = doc.getFirstChild().getNodeName();
		    // The factory is not namespace aware, so tag names are matched as literal qualified
		    // strings. Example: a root "f:filter" gives prefix "f:", and the lookups become
		    // "f:comp", "f:op" and so on. Mixed prefixes do not match.
		    filterPrefix = extractPrefixIfAny(firstNodeName);
		    if(filterPrefix != null){
		    	System.out.println("Filter is prefixed with >"+filterPrefix+"<");
				
		    	compString = filterPrefix+compString;
				opString = filterPrefix+opString;
				fieldString = filterPrefix+fieldString;
				valueString = filterPrefix+valueString;
				andString = filterPrefix+andString;
				orString = filterPrefix+orString;
				notString = filterPrefix+notString;
			
		    }
		    NodeList compList = doc.getElementsByTagName(compString);
		    NodeList opList = doc.getElementsByTagName(opString);
		    NodeList fieldList = doc.getElementsByTagName(fieldString);
		    NodeList valueList = doc.getElementsByTagName(valueString);
		    
		    // Any count other than exactly one comp takes this branch, including zero.
		    if (compList.getLength()!=1){
		    	
			    ArrayList opSelectedArray = new ArrayList();
			    ArrayList fieldSelectedArray = new ArrayList();
			    ArrayList valueSelectedArray = new ArrayList();
			    ArrayList booleanOperatorArray = new ArrayList();
			    System.out.println("Complex query with more than a parameter");

			    //1.a Putting operators in an Array
			    for (int i=0;i<opList.getLength();i++) {		            
			    	if (!opList.item(i).getNodeName().equals("#text"))
			    		if(opList.item(i).getNodeName().equals(opString))
			    			opSelectedArray.add(opList.item(i).getFirstChild().getNodeValue());
			    }
			    //2.a Putting Fields in an Array
			    for (int j=0;j<fieldList.getLength();j++){
			    	if (!fieldList.item(j).getNodeName().equals("#text")&& (fieldList.item(j).getNodeName().equals(fieldString))){
			    		
			    			fieldSelectedArray.add(fieldList.item(j).getFirstChild().getNodeValue());
			    		
			    	}
			    }
			    //3.a Putting Values in an Array
			    for (int p=0;p<valueList.getLength();p++){
			    	if (!valueList.item(p).getNodeName().equals("#text"))
			    		if(valueList.item(p).getNodeName().equals(valueString)){
			    			valueSelectedArray.add(valueList.item(p).getFirstChild().getNodeValue());
			    			
			    		}
			    }
			    //4.a Putting boolean Operators in Array
			    for(int q=0;q<compList.getLength();q++){
			    	if (!compList.item(q).getNodeName().equals("#text")){
			    		if(compList.item(q).getNodeName().equals(compString)){
			    			Node nodeTemp = compList.item(q);
			    			// Climbs from the comp to its nearest and/or ancestor. A comp with no
			    			// such ancestor climbs past the document node and throws. The outer
			    			// handler catches that and the method returns "*".
			    			while(!nodeTemp.getParentNode().getNodeName().equals(andString) && !nodeTemp.getParentNode().getNodeName().equals(orString)){
			    				 nodeTemp = nodeTemp.getParentNode();  
			    			}
			    			String opbool = removePrefixIfAny(nodeTemp.getParentNode().getNodeName());
			    			booleanOperatorArray.add(opbool);
			    		}
			    	}
			    }
	            // building the query: only AND and OR are supported
	            	
	            //setting the packtype
	            if(t.getKeyword().equals("all")){
		    		queryXPath = "manifest[";
		    	}else if(!t.getKeyword().equals("course")){
		    		queryXPath = "manifest[@xp:packtype="+xpathLiteral(t.getKeyword())+" and ";
		    	}else {
		    		queryXPath = "manifest[(not(@xp:packtype) or @xp:packtype="+xpathLiteral(t.getKeyword())+") and ";		    		
		    	}
		
	            String queryTemp = "";
	            // Stays true only when every term translates.
	            boolean termsValid = true;
	            System.out.println("Building query...");
	            // Terms are folded from the last one back to the first, and each new term is
	            // wrapped around the accumulated text. With terms t0, t1 and comp operators b0,
	            // b1, the result is (t1 b0 t0). The op, field and value lists are indexed by
	            // document order and the boolean list by comp order, so each comp must hold
	            // exactly one op, field and value, in the same order.
	            for (int k=opSelectedArray.size()-1;k>=0;k--){    		           		            		            		            	
	            	if(k==opSelectedArray.size()-1){ //first operation                
	            		queryTemp = buildFilterQueryLOM((String)opSelectedArray.get(k),(String)fieldSelectedArray.get(k),(String)valueSelectedArray.get(k));  
	            		if (queryTemp==null) termsValid = false;
	                }else{ //nth operation where n>1;
	                	if(buildFilterQueryLOM((String)opSelectedArray.get(k),(String)fieldSelectedArray.get(k),(String)valueSelectedArray.get(k))==null)
		            		termsValid = false;
		               else
	                	queryTemp = "("+queryTemp+" "+ booleanOperatorArray.get(k)+" "+
	                	buildFilterQueryLOM((String)opSelectedArray.get(k),(String)fieldSelectedArray.get(k),(String)valueSelectedArray.get(k))+")";
	                }                
	            }
	
	            queryXPath += queryTemp+"]";
	           canDoQuery = termsValid;
	
	        }else{ //simple query with just one parameter                	
	        	System.out.println("Simple query with just one parameter");
	        	String opSelected="";
			    String fieldSelected="";
			    String valueSelected="";
			    
	        	// Only one comp is present here. If several op, field or value elements still
	        	// occur, the last one in document order wins.
	        	for (int i=0;i<opList.getLength();i++) {		            
			    	if (!opList.item(i).getNodeName().equals("#text"))
			    		if(opList.item(i).getNodeName().equals(opString))
			    			opSelected = opList.item(i).getFirstChild().getNodeValue();
			    	
			    }
			    for (int j=0;j<fieldList.getLength();j++){
			    	if (!fieldList.item(j).getNodeName().equals("#text")){
			    		if(fieldList.item(j).getNodeName().equals(fieldString)){
			    				fieldSelected = fieldList.item(j).getFirstChild().getNodeValue();
			    			}
			    		
			    		for (int k=0;k<valueList.getLength();k++){
					    	if (!valueList.item(k).getNodeName().equals("#text"))
					    		if(valueList.item(k).getNodeName().equals(valueString)){
					    			valueSelected = valueList.item(k).getFirstChild().getNodeValue();
					    		}
			    		}
			    		
			    	}	    	
			    }
			   
	        	queryXPath = "manifest[";
	            // buildFilterQueryLOM is evaluated twice with the same arguments. The second call
	            // only tests for null, and it also sets canDoQuery to true when the fragment is
	            // valid.
	            queryXPath += buildFilterQueryLOM(opSelected,fieldSelected,valueSelected);
	            if(buildFilterQueryLOM(opSelected,fieldSelected,valueSelected)==null)
            	   canDoQuery = false;
	            queryXPath += "]";
	        }
		    // canDoQuery is an instance field, not a local, so its value carries across calls. On
		    // an invalid filter the query falls back to "*".
		    if(canDoQuery)
		    {
		    	System.out.println("VALID QUERY is ="+ queryXPath);
		    	canDoQuery = true;
		    }
		    else
		    {
		    	System.out.println("ATTENTION PLEASE INVALID QUERY");
		    	queryXPath = "*";
		    }
			
		    
		}
		catch(Exception e){
			System.out.println("ERROR="+e.getMessage());
			e.printStackTrace();
		}	
		return queryXPath;
	}
        
}
