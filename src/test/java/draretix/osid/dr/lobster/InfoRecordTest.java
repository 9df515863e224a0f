/*
 * Checks the single info record an asset carries and the IMS manifest structure and part behind
 * it; the record holds one field whose value is the package manifest XML. A second test edits that
 * field and adds a sub-field to it.
 */
package draretix.osid.dr.lobster;

import static org.junit.Assert.*;

import org.junit.Test;

public class InfoRecordTest extends StandInSupport {

    @Test
    public void assetHoldsItsManifestRecord() throws Exception {
        osid.dr.Asset asset = asset("PKG-LO-1");
        osid.dr.InfoRecordIterator records = asset.getInfoRecords();
        // Exactly one record, holding one field named after the asset's title.
        assertEquals(1, records.getSize());
        osid.dr.InfoRecord record = records.next();
        osid.dr.InfoFieldIterator fields = record.getInfoFields();
        osid.dr.InfoField field = fields.next();
        assertFalse(fields.hasNext());
        assertEquals("Introduction to Fractions", field.getDisplayName());
        String manifest = (String) field.getValue();
        assertTrue(manifest, manifest.startsWith("<manifest") && manifest.contains("identifier=\"PKG-LO-1\"")
            && manifest.contains("<keyword>"));

        osid.dr.InfoStructure structure = record.getInfoStructure();
        assertEquals("IMS Manifest Structure", structure.getDisplayName());
        assertTrue(structure.getDescription().contains("IMSManifest"));
        assertEquals("XML", structure.getFormat());
        // The schema comes back as text beginning with an XML declaration.
        assertTrue(structure.getSchema().startsWith("<?xml version=\"1.0\"?>"));
        assertTrue(structure.getSchema().contains("targetNamespace=\"http://www.imsproject.org/xsd/imscp_rootv1p1p2\""));
        assertTrue(structure.validateInfoRecord(record));
        // A null record is reported as invalid rather than raising an error.
        assertFalse(structure.validateInfoRecord(null));
        osid.dr.InfoPart part = structure.getInfoParts().next();
        assertEquals("IMS Manifest XML", part.getDisplayName());
        // Part ids are compared with isEqual, since the field may hold a different Id object for
        // the same part.
        assertTrue(part.getId().isEqual(field.getInfoPart().getId()));
        assertTrue(part.validateInfoField(field));
        assertFalse(part.getInfoParts().hasNext());

        // Looking records up by the structure's id gives back the same record object; any other id
        // gives none.
        assertSame(record, asset.getInfoRecordsByInfoStructure(structure.getId()).next());
        assertFalse(asset.getInfoRecordsByInfoStructure(new Id("other")).hasNext());
        osid.dr.InfoStructureIterator structures = asset.getInfoStructures();
        assertSame(structure, structures.next());
        assertFalse(structures.hasNext());
        assertFalse(asset.getAssets().hasNext());
        assertFalse(asset.getAssetsByType(asset.getAssetType()).hasNext());
    }

    @Test
    public void infoFieldValueAndSubFields() throws Exception {
        final osid.dr.InfoField field = asset("PKG-QTI-1").getInfoRecords().next().getInfoFields().next();
        // updateValue replaces the whole manifest text, and getValue returns the new string.
        field.updateValue("<manifest identifier=\"PKG-QTI-1\"/>");
        assertEquals("<manifest identifier=\"PKG-QTI-1\"/>", field.getValue());
        assertEquals("Unknown Id", failure(() -> field.deleteInfoField(new Id("other"))).trim());
        // A sub-field can be created for the field's own part id; it takes the given value and the
        // asset's title as display name, while any other id fails with Unknown Id.
        osid.dr.InfoField sub = field.createInfoField(field.getInfoPart().getId(), "part value");
        assertEquals("part value", sub.getValue());
        assertEquals("Fractions Quiz", sub.getDisplayName());
        osid.dr.InfoFieldIterator subs = field.getInfoFields();
        assertSame(sub, subs.next());
        assertFalse(subs.hasNext());
        assertEquals("Unknown Id", failure(() -> field.createInfoField(new Id("other"), "x")));
    }
}
