/* Stand-in for the OSID 1.0 API, written from this project's callers: only what they use. */
package osid.dr;

import java.io.Serializable;

import osid.shared.Id;

public interface InfoField {
    Id getId() throws DigitalRepositoryException;

    Serializable getValue() throws DigitalRepositoryException;

    String getDisplayName() throws DigitalRepositoryException;

    InfoPart getInfoPart() throws DigitalRepositoryException;

    InfoField createInfoField(Id infoPartId, Serializable value) throws DigitalRepositoryException;

    void deleteInfoField(Id infoFieldId) throws DigitalRepositoryException;

    InfoFieldIterator getInfoFields() throws DigitalRepositoryException;

    void updateValue(Serializable value) throws DigitalRepositoryException;
}
