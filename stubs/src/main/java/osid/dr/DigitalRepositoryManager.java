/* Stand-in for the OSID 1.0 API, written from this project's callers: only what they use. */
package osid.dr;

import java.io.Serializable;
import java.util.Calendar;

import osid.shared.CalendarIterator;
import osid.shared.Id;
import osid.shared.Type;
import osid.shared.TypeIterator;

public interface DigitalRepositoryManager extends osid.OsidManager {
    DigitalRepository createDigitalRepository(String displayName, String description, Type digitalRepositoryType) throws DigitalRepositoryException;

    void deleteDigitalRepository(Id digitalRepositoryId) throws DigitalRepositoryException;

    DigitalRepositoryIterator getDigitalRepositories() throws DigitalRepositoryException;

    DigitalRepositoryIterator getDigitalRepositoriesByType(Type digitalRepositoryType) throws DigitalRepositoryException;

    DigitalRepository getDigitalRepository(Id digitalRepositoryId) throws DigitalRepositoryException;

    Asset getAsset(Id assetId) throws DigitalRepositoryException;

    Asset getAssetByDate(Id assetId, Calendar date) throws DigitalRepositoryException;

    CalendarIterator getAssetDates(Id assetId) throws DigitalRepositoryException;

    AssetIterator getAssets(DigitalRepository[] digitalRepositories, Serializable searchCriteria, Type searchType) throws DigitalRepositoryException;

    Id copyAsset(DigitalRepository digitalRepository, Id assetId) throws DigitalRepositoryException;

    TypeIterator getDigitalRepositoryTypes() throws DigitalRepositoryException;

    void osidVersion_1_0() throws DigitalRepositoryException;
}
