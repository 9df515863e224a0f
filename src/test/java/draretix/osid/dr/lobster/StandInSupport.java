package draretix.osid.dr.lobster;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.BeforeClass;

import standin.LobsterStandIn;

/**
 * Starts the stand-in server once, on the port that availableLobster.xml names, and loads the
 * plug-in as a host does.
 */
public abstract class StandInSupport {
    static final String ALL = "PKG-COURSE-1 PKG-LO-1 PKG-NONE-1 PKG-QTI-1 PKG-RES-1";
    private static LobsterStandIn server;

    static osid.dr.DigitalRepositoryManager manager;
    static osid.dr.DigitalRepository repository;

    @BeforeClass
    public static void loadPlugIn() throws Exception {
        if (server == null) {
            server = new LobsterStandIn(18642, new File("stubs/data"));
        }
        manager = (osid.dr.DigitalRepositoryManager) osid.OsidLoader.getManager(
            "osid.dr.DigitalRepositoryManager", "draretix.osid.dr.lobster", new osid.OsidOwner());
        repository = manager.getDigitalRepositories().next();
    }

    /** The ids of the assets, sorted and joined by spaces. */
    static String ids(osid.dr.AssetIterator assets) throws Exception {
        List<String> ids = new ArrayList<>();
        while (assets.hasNext()) {
            ids.add(assets.next().getId().getIdString());
        }
        Collections.sort(ids);
        return String.join(" ", ids);
    }

    static osid.dr.Asset asset(String id) throws Exception {
        return repository.getAsset(new Id(id));
    }

    interface Call {
        void run() throws Exception;
    }

    /** The message of the DigitalRepositoryException that the call throws. */
    static String failure(Call call) throws Exception {
        try {
            call.run();
        } catch (osid.dr.DigitalRepositoryException e) {
            return e.getMessage();
        }
        throw new AssertionError("no DigitalRepositoryException");
    }
}
