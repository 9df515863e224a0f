/*
 * Checks how the repository's search turns an XML filter of comp, and and or elements into package
 * matches, using the demo packages of the test server. Each comp names an operator, a field code
 * and a value. The search type given, AllSearchType by default, narrows the matches further.
 */
package draretix.osid.dr.lobster;

import static org.junit.Assert.*;

import org.junit.Test;

import draretix.osid.type.AllSearchType;
import draretix.osid.type.CpSearchType;
import draretix.osid.type.LoSearchType;

public class SearchRulesTest extends StandInSupport {

    /**
     * Builds one condition element, e.g. comp("eq", "1.2", "quiz") gives
     * <comp><op>eq</op><field>1.2</field><value>quiz</value></comp>.
     */
    private static String comp(String op, String field, String value) {
        return "<comp><op>" + op + "</op><field>" + field + "</field><value>" + value + "</value></comp>";
    }

    private static String search(String filter, osid.shared.Type type) throws Exception {
        return ids(repository.getAssetsBySearch(filter, type));
    }

    private static String search(String filter) throws Exception {
        return search(filter, new AllSearchType());
    }

    @Test
    public void oneConditionFilter() throws Exception {
        // The upper-case value still matches both fraction packages, so this comparison ignores
        // case.
        assertEquals("PKG-LO-1 PKG-QTI-1", search("<filter>" + comp("eq", "1.2", "FRACTIONS") + "</filter>"));
    }

    @Test
    public void andOrFiltersNestAndKeepTheSearchType() throws Exception {
        // The first branch of the or matches PKG-QTI-1 and the nested and matches PKG-RES-1, so
        // the result is their union.
        String nested = "<filter><or>" + comp("eq", "1.2", "quiz") + "<and>" + comp("eq", "9.4", "planets")
            + comp("eq", "1.3", "fr") + "</and></or></filter>";
        assertEquals("PKG-QTI-1 PKG-RES-1", search(nested));
        String and = "<filter><and>" + comp("eq", "1.2", "fractions") + comp("eq", "9.2.1", "FRACTIONS") + "</and></filter>";
        assertEquals("PKG-LO-1 PKG-QTI-1", search(and));
        // Under the lo search type the same filter keeps only PKG-LO-1, so the type narrows what
        // the filter found.
        assertEquals("PKG-LO-1", search(and, new LoSearchType()));
        String or = "<filter><or>" + comp("eq", "1.2", "astronomy") + comp("eq", "1.2", "water") + "</or></filter>";
        assertEquals("PKG-COURSE-1 PKG-NONE-1", search(or, new CpSearchType()));
    }

    @Test
    public void prefixedFilterRoot() throws Exception {
        // Element names are matched after their prefix is dropped, so a namespaced filter works
        // like a plain one.
        assertEquals("PKG-NONE-1", search("<f:filter xmlns:f=\"urn:filter\"><f:comp><f:op>eq</f:op>"
            + "<f:field>1.4</f:field><f:value>sea air</f:value></f:comp></f:filter>"));
        assertEquals("and", DigitalRepository.removePrefixIfAny("f:and"));
        // Only the part after the last colon is kept.
        assertEquals("c", DigitalRepository.removePrefixIfAny("a:b:c"));
        assertEquals("or", DigitalRepository.removePrefixIfAny("or"));
        // The prefix comes back with its colon, and a name without one gives null.
        assertEquals("f:", DigitalRepository.extractPrefixIfAny("f:comp"));
        assertNull(DigitalRepository.extractPrefixIfAny("comp"));
    }

    @Test
    public void unknownOrUnsupportedFieldGivesTheWholeCollection() throws Exception {
        for (String field : new String[] {"7.7", "1.7", "2.3.1", "5.6", "6.4"}) {
            // A field the search does not handle makes the filter match every package instead of
            // none.
            assertEquals(field, ALL, search("<filter>" + comp("eq", field, "x") + "</filter>"));
        }
        String known = comp("eq", "1.2", "fractions");
        String unknown = comp("eq", "7.7", "x");
        // An unhandled field widens the whole filter, even inside an and whose other condition
        // alone would match only the fraction packages.
        assertEquals(ALL, search("<filter><and>" + known + unknown + "</and></filter>"));
        assertEquals(ALL, search("<filter><or>" + unknown + known + "</or></filter>"));
    }

    @Test
    public void lomFieldsAndOperators() throws Exception {
        // Each row gives the operator, field code, value and expected ids. The lt, le, gt and ge
        // rows on 5.7 fit a value of at most 8 for PKG-LO-1 and at least 10 for PKG-QTI-1.
        String[][] cases = {
            {"eq", "1.1", "PKG-RES-1", "PKG-RES-1"},
            {"ne", "1.1", "PKG-RES-1", "PKG-RES-1"},
            {"in", "1.3", "fr", "PKG-RES-1"},
            {"ne", "1.3", "en", "PKG-RES-1"},
            {"eq", "4.1", "image", "PKG-RES-1"},
            {"eq", "4.3", "PKG-QTI-1", "PKG-QTI-1"},
            {"eq", "5.5", "learner", "PKG-LO-1"},
            {"lt", "5.7", "9", "PKG-LO-1"},
            {"le", "5.7", "8", "PKG-LO-1"},
            {"gt", "5.7", "8", "PKG-QTI-1"},
            {"ge", "5.7", "10", "PKG-QTI-1"},
            {"eq", "6.1", "yes", "PKG-RES-1"},
            {"eq", "9.2.1", "ASTRONOMY", "PKG-COURSE-1 PKG-RES-1"},
            {"eq", "9.2.2", "astro", "PKG-COURSE-1 PKG-RES-1"},
        };
        for (String[] c : cases) {
            assertEquals(c[0] + " " + c[1], c[3], search("<filter>" + comp(c[0], c[1], c[2]) + "</filter>"));
        }
        // An unknown operator makes the search fail with Operation failed.
        assertEquals("Operation failed", failure(() -> search("<filter>" + comp("xx", "1.2", "quiz") + "</filter>")).trim());
    }

    @Test
    public void valuesHoldingQuotes() throws Exception {
        // Values containing an apostrophe, double quotes or both must still match PKG-NONE-1.
        assertEquals("PKG-NONE-1", search("<filter>" + comp("eq", "1.2", "Earth's") + "</filter>"));
        assertEquals("PKG-NONE-1", search("<filter>" + comp("eq", "1.2", "\"Water\"") + "</filter>"));
        assertEquals("PKG-NONE-1", search("<filter>" + comp("eq", "1.2", "Earth's \"Water\"") + "</filter>"));
    }

    @Test
    public void refusedLoginFails() throws Exception {
        // The wrong password does not stop construction; the refusal shows as Operation failed on
        // the first asset query.
        DigitalRepository refused = new DigitalRepository("Refused:", "", null, null,
            "http://localhost:18642/LobsterWebService/Lobster.wsdl", "demo", "lobsterdb", "guest", "wrong",
            "localhost:18642", "localhost:18642");
        assertEquals("Operation failed", failure(() -> refused.getAssets()).trim());
    }

    @Test
    public void nullArguments() throws Exception {
        osid.shared.Type type = new AllSearchType();
        // Each call passes null for one argument, and each must fail with the message Null
        // argument.
        Call[] calls = {
            () -> repository.getAssetsBySearch("*", null),
            () -> repository.getAssetsByType(null),
            () -> repository.getAsset(null),
            () -> repository.createAsset(null, "d", type),
            () -> repository.deleteAsset(null),
            () -> repository.invalidateAsset(null),
            () -> repository.updateDescription(null),
            () -> manager.getDigitalRepository(null),
            () -> manager.getDigitalRepositoriesByType(null),
            () -> manager.createDigitalRepository("n", null, type),
            () -> manager.getAssets(null, "*", type),
        };
        for (Call call : calls) {
            assertEquals("Null argument", failure(call).trim());
        }
    }
}
