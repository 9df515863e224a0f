/*
 * Checks the configured demo repository's assets against the packages the test server holds:
 * content links, asset types, searches by type, single lookups, metadata edits and the type
 * catalogues. The repository, the manager and helpers such as ids, asset and failure come from
 * StandInSupport.
 */
package draretix.osid.dr.lobster;

import static org.junit.Assert.*;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;

import draretix.osid.type.AllSearchType;
import draretix.osid.type.CpSearchType;
import draretix.osid.type.LoSearchType;
import draretix.osid.type.QtiSearchType;
import draretix.osid.type.ResourceSearchType;

public class DigitalRepositoryTest extends StandInSupport {

    @Test
    public void listsEveryAssetWithItsContentUrl() throws Exception {
        assertEquals(ALL, ids(repository.getAssets()));
        // A fresh iterator is walked until PKG-LO-1 turns up; the loop calls next() without
        // checking hasNext(), so it depends on that package being present.
        osid.dr.AssetIterator assets = repository.getAssets();
        osid.dr.Asset lo = assets.next();
        while (!lo.getId().getIdString().equals("PKG-LO-1")) {
            lo = assets.next();
        }
        assertEquals("Introduction to Fractions", lo.getDisplayName());
        assertEquals("Halves, thirds and quarters explained with pictures.", lo.getDescription());
        assertEquals("lo", lo.getAssetType().getKeyword());
        assertSame(repository.getId(), lo.getDigitalRepository());
        // Learning objects link to a content page carrying both the CID and the package id.
        assertEquals("http://localhost:18642/demo/Glove/apiAbsorber4federation.asp?CID=CID-1001&packId=PKG-LO-1",
            lo.getContent());
    }

    @Test
    public void coursesAndUntypedPackagesLaunchInPreview() throws Exception {
        // Courses and packages without a type instead link to a preview launch page carrying only
        // the CID.
        assertEquals("http://localhost:18642/demo/Glove/Launch4federation.asp?mode=preview&CID=CID-1004",
            asset("PKG-COURSE-1").getContent());
        // A package without a type gets the keyword Type not available rather than null.
        assertEquals("Type not available", asset("PKG-NONE-1").getAssetType().getKeyword());
        assertEquals("http://localhost:18642/demo/Glove/Launch4federation.asp?mode=preview&CID=CID-1005",
            asset("PKG-NONE-1").getContent());
    }

    @Test
    public void assetTypeFindsItsAssets() throws Exception {
        assertEquals("PKG-QTI-1", ids(repository.getAssetsByType(asset("PKG-QTI-1").getAssetType())));
    }

    @Test
    public void searchesEveryPackageOfASearchType() throws Exception {
        assertEquals(ALL, ids(repository.getAssetsBySearch("*", new AllSearchType())));
        // The course search type covers course packages and untyped ones; each of the other types
        // matches a single package.
        assertEquals("PKG-COURSE-1 PKG-NONE-1", ids(repository.getAssetsBySearch("*", new CpSearchType())));
        assertEquals("PKG-LO-1", ids(repository.getAssetsBySearch("*", new LoSearchType())));
        assertEquals("PKG-QTI-1", ids(repository.getAssetsBySearch("*", new QtiSearchType())));
        assertEquals("PKG-RES-1", ids(repository.getAssetsBySearch("*", new ResourceSearchType())));
        // Passing the same repository twice shows that the manager joins the results of each
        // repository without removing duplicates.
        osid.dr.DigitalRepository[] both = { repository, repository };
        assertEquals("PKG-LO-1 PKG-LO-1", ids(manager.getAssets(both, "*", new LoSearchType())));
    }

    @Test
    public void getsOneAssetByItsIdentifier() throws Exception {
        assertEquals("Fractions Quiz", asset("PKG-QTI-1").getDisplayName());
        assertNull(asset("PKG-MISSING"));
    }

    @Test
    public void editsMetadata() throws Exception {
        String name = repository.getDisplayName();
        String description = repository.getDescription();
        try {
            repository.updateDisplayName("Renamed");
            repository.updateDescription("Described");
            assertEquals("Renamed", repository.getDisplayName());
            assertEquals("Described", repository.getDescription());
            // A null display name is refused with the message Null argument.
            assertEquals("Null argument", failure(() -> repository.updateDisplayName(null)));
        } finally {
            // The repository object is shared by the tests, so the original name and description
            // are put back even when an assertion fails.
            repository.updateDisplayName(name);
            repository.updateDescription(description);
        }
        osid.dr.Asset asset = asset("PKG-LO-1");
        Calendar effective = new GregorianCalendar(2026, 0, 1);
        Calendar expiration = new GregorianCalendar(2027, 0, 1);
        asset.updateDisplayName("Fractions");
        asset.updateDescription("About fractions");
        asset.updateEffectiveDate(effective);
        asset.updateExpirationDate(expiration);
        assertEquals("Fractions", asset.getDisplayName());
        assertEquals("About fractions", asset.getDescription());
        // The asset returns the very Calendar objects it was given, so changing one later also
        // changes the asset's date.
        assertSame(effective, asset.getEffectiveDate());
        assertSame(expiration, asset.getExpirationDate());
    }

    @Test
    public void catalogues() throws Exception {
        osid.shared.TypeIterator assetTypes = repository.getAssetTypes();
        StringBuilder keywords = new StringBuilder();
        while (assetTypes.hasNext()) {
            keywords.append(assetTypes.next().getKeyword()).append(' ');
        }
        // Keywords come in the order the repository lists them, each followed by a space, hence
        // the trailing space.
        assertEquals("resource course qti lo ", keywords.toString());
        osid.shared.TypeIterator searchTypes = repository.getSearchTypes();
        // Only one search type is reported, and the status, info-structure and date catalogues are
        // all empty.
        assertEquals("celebrateQuery", searchTypes.next().getKeyword());
        assertFalse(searchTypes.hasNext());
        assertFalse(repository.getStatusTypes().hasNext());
        assertFalse(repository.getInfoStructures().hasNext());
        assertFalse(repository.getMandatoryInfoStructures(new LoSearchType()).hasNext());
        assertFalse(repository.getAssetDates(repository.getId()).hasNext());
        assertFalse(manager.getAssetDates(repository.getId()).hasNext());
    }
}
