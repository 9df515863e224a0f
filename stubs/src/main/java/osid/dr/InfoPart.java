/* Stand-in for the OSID 1.0 API, written from this project's callers: only what they use. */
package osid.dr;

import osid.shared.Id;

public interface InfoPart {
    String getDisplayName() throws DigitalRepositoryException;

    String getDescription() throws DigitalRepositoryException;

    Id getId() throws DigitalRepositoryException;

    InfoPartIterator getInfoParts() throws DigitalRepositoryException;

    InfoStructure getInfoStructure() throws DigitalRepositoryException;

    boolean isMandatory() throws DigitalRepositoryException;

    boolean isPopulatedByDR() throws DigitalRepositoryException;

    boolean isRepeatable() throws DigitalRepositoryException;

    boolean validateInfoField(InfoField infoField) throws DigitalRepositoryException;
}
