/* Stand-in for the OSID 1.0 API, written from this project's callers: only what they use. */
package osid.dr;

import java.io.Serializable;
import java.util.Calendar;

import osid.shared.Id;
import osid.shared.SerializableObjectIterator;
import osid.shared.Type;

public interface Asset {
    void updateDisplayName(String displayName) throws DigitalRepositoryException;

    void updateDescription(String description) throws DigitalRepositoryException;

    String getDisplayName() throws DigitalRepositoryException;

    String getDescription() throws DigitalRepositoryException;

    Id getId() throws DigitalRepositoryException;

    Id getDigitalRepository() throws DigitalRepositoryException;

    Serializable getContent() throws DigitalRepositoryException;

    void updateContent(Serializable content) throws DigitalRepositoryException;

    void addAsset(Id assetId) throws DigitalRepositoryException;

    void removeAsset(Id assetId, boolean includeChildren) throws DigitalRepositoryException;

    AssetIterator getAssets() throws DigitalRepositoryException;

    AssetIterator getAssetsByType(Type assetType) throws DigitalRepositoryException;

    InfoRecord createInfoRecord(Id infoStructureId) throws DigitalRepositoryException;

    void inheritInfoStructure(Id assetId, Id infoStructureId) throws DigitalRepositoryException;

    void copyInfoStructure(Id assetId, Id infoStructureId) throws DigitalRepositoryException;

    void deleteInfoRecord(Id infoRecordId) throws DigitalRepositoryException;

    InfoRecordIterator getInfoRecords() throws DigitalRepositoryException;

    InfoRecordIterator getInfoRecordsByInfoStructure(Id infoStructureId) throws DigitalRepositoryException;

    Type getAssetType() throws DigitalRepositoryException;

    InfoStructureIterator getInfoStructures() throws DigitalRepositoryException;

    InfoStructure getContentInfoStructure() throws DigitalRepositoryException;

    InfoRecord getInfoRecord(Id infoRecordId) throws DigitalRepositoryException;

    InfoField getInfoField(Id infoFieldId) throws DigitalRepositoryException;

    Serializable getInfoFieldValue(Id infoFieldId) throws DigitalRepositoryException;

    InfoFieldIterator getInfoFieldByPart(Id infoPartId) throws DigitalRepositoryException;

    SerializableObjectIterator getInfoFieldValueByPart(Id infoPartId) throws DigitalRepositoryException;

    void updateEffectiveDate(Calendar effectiveDate) throws DigitalRepositoryException;

    void updateExpirationDate(Calendar expirationDate) throws DigitalRepositoryException;

    Calendar getEffectiveDate() throws DigitalRepositoryException;

    Calendar getExpirationDate() throws DigitalRepositoryException;
}
