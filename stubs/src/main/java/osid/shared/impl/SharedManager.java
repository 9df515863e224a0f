/* Stand-in for the OSID 1.0 API, written from this project's callers: only what they use. */
package osid.shared.impl;

import java.util.Map;
import java.util.UUID;

import osid.OsidOwner;
import osid.shared.Id;
import osid.shared.SharedException;

/** The SharedManager that OsidLoader finds for the package osid.shared.impl. */
public class SharedManager implements osid.shared.SharedManager {
    private OsidOwner owner;
    private Map configuration;

    public OsidOwner getOwner() {
        return owner;
    }

    public void updateOwner(OsidOwner owner) {
        this.owner = owner;
    }

    public void updateConfiguration(Map configuration) {
        this.configuration = configuration;
    }

    /** A new Id on each call, unique by its random UUID string. */
    public Id createId() {
        final String idString = UUID.randomUUID().toString();
        return new Id() {
            public String getIdString() {
                return idString;
            }

            public boolean isEqual(Id id) throws SharedException {
                return idString.equals(id.getIdString());
            }
        };
    }
}
