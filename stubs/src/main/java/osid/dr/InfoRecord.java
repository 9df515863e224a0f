/* Stand-in for the OSID 1.0 API, written from this project's callers: only what they use. */
package osid.dr;

import java.io.Serializable;

import osid.shared.Id;

public interface InfoRecord {
    Id getId() throws DigitalRepositoryException;

    InfoField createInfoField(Id infoPartId, Serializable value) throws DigitalRepositoryException;

    void deleteInfoField(Id infoFieldId) throws DigitalRepositoryException;

    InfoFieldIterator getInfoFields() throws DigitalRepositoryException;

    boolean isMultivalued() throws DigitalRepositoryException;

    InfoStructure getInfoStructure() throws DigitalRepositoryException;
}
