/*
 * Checks the repository manager against the two repositories it loads from configuration, using
 * the manager and repository that StandInSupport provides. It covers listing, lookup by type and
 * by id, and creating a repository with assets of its own.
 */
package draretix.osid.dr.lobster;

import static org.junit.Assert.*;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import draretix.osid.type.AllSearchType;

public class DigitalRepositoryManagerTest extends StandInSupport {

    @Test
    public void loadsOneRepositoryPerConfiguredLobster() throws Exception {
        osid.dr.DigitalRepositoryIterator repositories = manager.getDigitalRepositories();
        // The first repository is kept for later checks while the second is read at once; the ids
        // pair host and port with the domain, as in localhost:18642:demo.
        osid.dr.DigitalRepository dr = repositories.next();
        assertEquals("localhost:18642:open", repositories.next().getId().getIdString());
        assertFalse(repositories.hasNext());
        assertEquals("Draretix Interactive Labs:demo", dr.getDisplayName());
        assertTrue(dr.getDescription().contains("<info>\n<wsdl>http://localhost:18642/LobsterWebService/Lobster.wsdl</wsdl>"
            + "\n<ip>localhost:18642</ip>\n<domain>demo</domain>\n</info>"));
        assertEquals("localhost:18642:demo", dr.getId().getIdString());
        assertEquals("repository/draretix/lobster",
            dr.getType().getDomain() + "/" + dr.getType().getAuthority() + "/" + dr.getType().getKeyword());
    }

    @Test
    public void reportedTypeFindsTheConfiguredRepositories() throws Exception {
        osid.shared.TypeIterator types = manager.getDigitalRepositoryTypes();
        // The manager reports one repository type, and asking for it returns the same configured
        // objects in configured order.
        osid.dr.DigitalRepositoryIterator found = manager.getDigitalRepositoriesByType(types.next());
        assertFalse(types.hasNext());
        assertSame(repository, found.next());
        assertEquals("localhost:18642:open", found.next().getId().getIdString());
        assertFalse(found.hasNext());
        // A search type is not a repository type, so nothing matches.
        assertFalse(manager.getDigitalRepositoriesByType(new AllSearchType()).hasNext());
    }

    @Test
    public void findsRepositoryByItsId() throws Exception {
        assertSame(repository, manager.getDigitalRepository(repository.getId()));
        // An unknown id gives null rather than an exception.
        assertNull(manager.getDigitalRepository(new Id("localhost:1:nowhere")));
    }

    @Test
    public void createsRepositoryAndManagesItsAssets() throws Exception {
        Map configuration = new HashMap();
        configuration.put("Shared_Implementation", "osid.shared.impl");
        manager.updateConfiguration(configuration);
        osid.shared.Type type = manager.getDigitalRepositoryTypes().next();
        osid.dr.DigitalRepository created = manager.createDigitalRepository("Local", "made by a host", type);
        assertSame(created, manager.getDigitalRepository(created.getId()));
        assertSame(type, created.getType());

        osid.shared.Type assetType = new AllSearchType();
        osid.dr.Asset first = created.createAsset("first", "one", assetType);
        osid.dr.Asset second = created.createAsset("second", "two", assetType);
        assertNotNull(first.getId());
        assertFalse(first.getId().isEqual(second.getId()));
        assertSame(assetType, first.getAssetType());
        // An asset reports its repository as that repository's own Id object.
        assertSame(created.getId(), first.getDigitalRepository());

        // The vector is read once, before the deletions; the later assertions see both removals
        // through it, so deleting and invalidating change that same vector in place.
        java.util.Vector assets = ((DigitalRepository) created).assetVector;
        created.deleteAsset(first.getId());
        assertEquals(1, assets.size());
        assertSame(second, assets.get(0));
        created.invalidateAsset(second.getId());
        assertTrue(assets.isEmpty());
    }
}
