/*
 * Implements an OSID digital repository asset for the Lobster repository in one of two modes. The
 * first constructor gets its id from the OSID shared manager and keeps a repository manager and a
 * configuration map, which it uses for child lookup and passes to the iterators it returns. The
 * second wraps a parsed manifest DOM node, takes its id and type from the manifest, and builds one
 * info record around that node. getId and getAssetType pick whichever set of fields was filled.
 * Names, description, content URL and dates are plain mutable fields, and every add, remove, copy
 * and delete method throws DigitalRepositoryException as unimplemented.
 */
package draretix.osid.dr.lobster;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Map;
import java.util.Vector;

import org.w3c.dom.Node;

import osid.OsidException;
import osid.OsidLoader;
import osid.dr.DigitalRepositoryException;
import osid.shared.SharedManager;

public class Asset
    implements osid.dr.Asset
{
    /**
     * Filled only by the first constructor, from SharedManager.createId; stays null for assets
     * built from a manifest.
     */
    private osid.shared.Id id = null;

    /***
     * Asset type
     */
    private osid.shared.Type type = null;

    /***
     * Digital Repository
     */
    private osid.shared.Id digitalRepositoryId = null;

    /***
     * Manifest
     */
    private osid.shared.Id manifestIdentifier = null;

    /***
     *   Domain specific
     */
    private String displayName = null;
    private String description = null;

    /**
     * Used to resolve child ids in getAssets and getAssetsByType.
     */
    osid.dr.DigitalRepositoryManager drManager = null;
    /**
     * The first constructor takes it from drManager and uses it to load SharedManager; the second
     * receives it directly.
     */
    osid.OsidOwner owner = null;

    /**
     * Handed unchanged to every AssetIterator and InfoRecordIterator this asset returns.
     */
    Map configuration = null;

    /**
     * Holds the type given to the first constructor; the second constructor stores its type in the
     * separate type field, and getAssetType chooses between the two.
     */
    private osid.shared.Type assetType = null;

    /***
     * Content Data
     */
    private Serializable content = null;

    /***
     * children
     */
    Vector assetIdVector;

    /***
     * Info record
     */
    Vector infoRecordVector;
    /**
     * The second constructor replaces this with an empty Vector. The first keeps the caller's
     * Vector by reference, so later changes the caller makes to it show through here.
     */
    Vector infoStructureVector;
    /**
     * Only the first constructor sets it; it is null for assets built from a manifest.
     */
    Vector mandatoryInfoStructureVector;

    /***
     * Effective Date
     */
    private Calendar effectiveDate = null;

    /***
     * Expiration Date
     */
    private Calendar expirationDate = null;

    /***
     *  DOM Content
     */
    Node manifestNode = null;

    /***
     *  URL Content
     */
    private String contentURL ;


    /**
     * Children and info records start empty. The id comes from a SharedManager loaded for the
     * owner reported by drManager, so drManager must be non-null. Any OsidException from the owner
     * lookup, the loader or createId becomes a DigitalRepositoryException that carries only a
     * message, not the cause.
     */
    protected Asset(String displayName, String description, osid.shared.Type assetType, osid.shared.Id digitalRepositoryId, Vector infoStructureVector, Vector mandatoryInfoStructureVector, osid.dr.DigitalRepositoryManager drManager, Map configuration) throws osid.dr.DigitalRepositoryException
    {
        this.assetIdVector = new Vector();
        this.infoRecordVector = new Vector();
        this.displayName  = displayName;
        this.description  = description;
        this.assetType = assetType;
        this.digitalRepositoryId = digitalRepositoryId;
        this.infoStructureVector = infoStructureVector;
        this.mandatoryInfoStructureVector  = mandatoryInfoStructureVector;
        this.drManager = drManager;
        this.configuration = configuration;
    
        try {
            this.owner = drManager.getOwner();
            // The manager is loaded by interface and package name through OsidLoader, so the
            // osid.shared.impl implementation must be present at runtime.
            SharedManager sharedManager = (SharedManager) OsidLoader.getManager("osid.shared.SharedManager","osid.shared.impl",owner);
            this.id = sharedManager.createId();
        }
        catch (OsidException oex)
        {
            throw new DigitalRepositoryException("Operation failed ");
        }
    }
    /**
     * Only this constructor sets type, manifestIdentifier and manifestNode. drManager and
     * configuration stay null, and the asset has no children.
     */
    protected Asset(String displayName, String description, osid.shared.Type assetType, osid.shared.Id digitalRepositoryId, osid.shared.Id manifestIdentifier,  osid.OsidOwner owner, Node manifestNode) throws DigitalRepositoryException
    {
        this.displayName = displayName;
        this.description = description;
        this.type = assetType;
        this.digitalRepositoryId = digitalRepositoryId;
        this.owner = owner;
        // manifestNode must be assigned before createInfoRecord runs below, because the record's
        // single field is built from it.
        this.manifestNode = manifestNode;

        assetIdVector = new Vector();
        infoRecordVector = new Vector();
        infoStructureVector = new Vector();
        // the manifest is the dc infoStructure
        this.manifestIdentifier = manifestIdentifier;
        // createInfoRecord rejects a null id, so a null manifestIdentifier makes this constructor
        // throw DigitalRepositoryException.
        osid.dr.InfoRecord iR = createInfoRecord(manifestIdentifier);        
        infoRecordVector.add(iR);

    }
    public void updateDisplayName(String displayName)
        throws DigitalRepositoryException
    {
        this.displayName = displayName;
    }

    public void updateDescription(String description)
        throws DigitalRepositoryException
    {
        this.description = description;
    }
    /**
     * Protected, and the only writer of contentURL, which getContent returns.
     */
    protected void setContent(String contentString)
    {
        contentURL = contentString;
    }
    public String getDisplayName()
        throws DigitalRepositoryException
    {
        return this.displayName;
    }

    public String getDescription()
        throws DigitalRepositoryException
    {
        return this.description;
    }

    /**
     * The manifest identifier of an asset built from a manifest, else the id created for it.
     */
    public osid.shared.Id getId()
        throws DigitalRepositoryException
    {
         return (this.manifestIdentifier != null) ? this.manifestIdentifier : this.id;
    }

    public osid.shared.Id getDigitalRepository()
        throws DigitalRepositoryException
    {
        return this.digitalRepositoryId;
    }

    public Serializable getContent()
        throws DigitalRepositoryException
    {
        // Returns the string stored by setContent, or null if setContent was never called.
        return this.contentURL;
    }

    public void updateContent(Serializable content)
        throws DigitalRepositoryException
    {
        throw new DigitalRepositoryException("Unimplemented method ");
    }

    public void addAsset(osid.shared.Id assetId)
        throws DigitalRepositoryException
    {
        // The null check runs first, so a null id is reported as a null argument before the
        // unimplemented error; the methods below follow the same order.
        if (assetId == null) throw new DigitalRepositoryException("Null argument ");
        throw new DigitalRepositoryException("Unimplemented method ");
    }

    public void removeAsset(osid.shared.Id assetId, boolean includeChildren)
        throws DigitalRepositoryException
    {
        if (assetId == null) throw new DigitalRepositoryException("Null argument ");
        throw new DigitalRepositoryException("Unimplemented method ");
    }

    public osid.dr.AssetIterator getAssets()
        throws DigitalRepositoryException
    {
        // Each stored child id is looked up through drManager in order. An empty id list skips the
        // loop, so a null drManager is never touched in that case.
        Vector result = new Vector();

        for (int i = 0; i < assetIdVector.size(); i++)
        {
            osid.dr.Asset asset =
                drManager.getAsset((osid.shared.Id) assetIdVector.elementAt(i));
            result.addElement(asset);
        }

        return new AssetIterator(result, this.configuration);

    }

    public osid.dr.AssetIterator getAssetsByType(osid.shared.Type assetType)
        throws DigitalRepositoryException
    {
        if (assetType == null) throw new DigitalRepositoryException("Null argument ");
        Vector result = new Vector();

        for (int i = 0; i < assetIdVector.size(); i++)
        {
            osid.dr.Asset asset =
                drManager.getAsset((osid.shared.Id) assetIdVector.elementAt(i));
            // Each child is compared with the given type's isEqual against the child's
            // getAssetType, so a child built from a manifest is matched by its manifest type.
            if (assetType.isEqual(asset.getAssetType())) result.addElement(asset);
        }

        return new AssetIterator(result, this.configuration);

    }

    /**
     * Apart from the null check, the argument is not used: the record is tied to a newly built
     * InfoStructure, and its one field, under that structure's first part, holds manifestNode. For
     * assets from the first constructor manifestNode is null, so that field's value is null.
     */
    public osid.dr.InfoRecord createInfoRecord(osid.shared.Id infoStructureId)
        throws DigitalRepositoryException
    {
        if (infoStructureId == null) throw new DigitalRepositoryException("Null argument ");

        InfoStructure is = new InfoStructure();
         osid.dr.InfoRecord iR = new InfoRecord(is.getId());
        // The cast to Serializable requires the DOM Node implementation to be Serializable;
        // otherwise a ClassCastException escapes from this method.
        iR.createInfoField(is.getInfoParts().next().getId(), (Serializable) manifestNode);
        return iR;
    }

    public void inheritInfoStructure(osid.shared.Id assetId, osid.shared.Id infoStructureId)
        throws DigitalRepositoryException
    {
        throw new DigitalRepositoryException("Unimplemented method ");
    }

    public void copyInfoStructure(osid.shared.Id assetId, osid.shared.Id infoStructureId)
        throws DigitalRepositoryException
    {
        if (assetId == null | infoStructureId == null) throw new DigitalRepositoryException("Null argument ");
        throw new DigitalRepositoryException("Unimplemented method ");
    }

    public void deleteInfoRecord(osid.shared.Id infoRecordId)
        throws DigitalRepositoryException
    {
        if (infoRecordId == null) throw new DigitalRepositoryException("Null argument ");
        throw new DigitalRepositoryException("Unimplemented method ");
    }

    public osid.dr.InfoRecordIterator getInfoRecords()
        throws DigitalRepositoryException
    {
        // Passes the live infoRecordVector rather than a copy, so the iterator sees later changes
        // to this asset's records.
        return new InfoRecordIterator(infoRecordVector, configuration);
    }

    public osid.dr.InfoRecordIterator getInfoRecordsByInfoStructure(osid.shared.Id infoStructureId)
        throws DigitalRepositoryException
    {

        if (infoStructureId ==  null) throw new DigitalRepositoryException("Null argument ");
        Vector result = new Vector();
        // A record is kept when its info structure's id isEqual the argument. An OsidException
        // from either lookup ends the scan with a DigitalRepositoryException.
        int size = infoRecordVector.size();

        for (int i = 0; i < size; i++)
        {
            try {
            osid.dr.InfoRecord infoRecord = (osid.dr.InfoRecord) infoRecordVector.elementAt(i);

            if (infoStructureId.isEqual(infoRecord.getInfoStructure().getId()))
            {
                result.addElement(infoRecord);
            }
            }
            catch (OsidException oex)
            {
                throw new DigitalRepositoryException("Operation failed ");
            }
        }

        return new InfoRecordIterator(result, configuration);
    }

    /**
     * The manifest's type for an asset built from a manifest, else the type it was created with.
     */
    public osid.shared.Type getAssetType()
        throws DigitalRepositoryException
    {
        return (this.type != null) ? this.type : this.assetType;
    }

    public osid.dr.InfoStructureIterator getInfoStructures()
        throws DigitalRepositoryException
    {


        Vector result = new Vector();
        // Each record's structure is cast to this package's InfoStructure class. Because contains
        // uses equals, a structure shared by several records appears once; for example, three
        // records where two share a structure give two entries.
        int size = infoRecordVector.size();

        for (int i = 0; i < size; i++)
        {
            osid.dr.InfoRecord infoRecord = (osid.dr.InfoRecord)
                infoRecordVector.elementAt(i);
            InfoStructure infoStructure = (InfoStructure)
                infoRecord.getInfoStructure();

            if (!result.contains(infoStructure))
            {
                result.addElement(infoStructure);
            }
        }

        return new InfoStructureIterator(result);

    }

    public osid.dr.InfoStructure getContentInfoStructure()
        throws DigitalRepositoryException
    {
        throw new DigitalRepositoryException("Unimplemented method ");
    }

    public osid.dr.InfoRecord getInfoRecord(osid.shared.Id infoRecordId)
        throws DigitalRepositoryException
    {
        if (infoRecordId == null) throw new DigitalRepositoryException("Null argument ");
        throw new DigitalRepositoryException("Unimplemented method ");
    }

    public osid.dr.InfoField getInfoField(osid.shared.Id infoFieldId)
        throws DigitalRepositoryException
    {
        if (infoFieldId == null) throw new DigitalRepositoryException("Null argument ");
        throw new DigitalRepositoryException("Unimplemented method ");
    }

    public Serializable getInfoFieldValue(osid.shared.Id infoFieldId)
        throws DigitalRepositoryException
    {
        if (infoFieldId == null) throw new DigitalRepositoryException("Null argument ");
        throw new DigitalRepositoryException("Unimplemented method ");
    }

    public osid.dr.InfoFieldIterator getInfoFieldByPart(osid.shared.Id infoPartId)
        throws DigitalRepositoryException
    {
        if (infoPartId == null) throw new DigitalRepositoryException("Null argument ");
        throw new DigitalRepositoryException("Unimplemented method ");
    }

    public osid.shared.SerializableObjectIterator getInfoFieldValueByPart(osid.shared.Id infoPartId)
        throws DigitalRepositoryException
    {
        if (infoPartId == null) throw new DigitalRepositoryException("Null argument ");
        throw new DigitalRepositoryException("Unimplemented method ");
    }

    public void updateEffectiveDate(Calendar effectiveDate)
        throws DigitalRepositoryException
    {
        this.effectiveDate = effectiveDate;
    }

    public void updateExpirationDate(Calendar expirationDate)
        throws DigitalRepositoryException
    {
        this.expirationDate = expirationDate;
    }

    public Calendar getEffectiveDate()
        throws DigitalRepositoryException
    {
        return this.effectiveDate;
    }

    public Calendar getExpirationDate()
        throws DigitalRepositoryException
    {
        return this.expirationDate;
    }

}
