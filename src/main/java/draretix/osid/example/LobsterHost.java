/*
 * Resolves the search type named on the command line, loads the repository manager through
 * OsidLoader and prints a header line for each repository it reports, followed by one line per
 * asset that the same search finds there.
 */
package draretix.osid.example;

import draretix.osid.type.AllSearchType;
import draretix.osid.type.CpSearchType;
import draretix.osid.type.LoSearchType;
import draretix.osid.type.QtiSearchType;
import draretix.osid.type.ResourceSearchType;

/**
 * Example host: does the OSID host's part and no more. It loads the plug-in through the
 * OsidLoader, lists the configured repositories and searches each one.
 * Arguments: [search criteria [search type keyword]], by default "*" and "all".
 */
public class LobsterHost {

  public static void main(String[] args) throws Exception {
    String criteria = args.length > 0 ? args[0] : "*";
    String keyword = args.length > 1 ? args[1] : "all";
    osid.shared.Type[] searchTypes = { new AllSearchType(), new CpSearchType(), new LoSearchType(),
                                       new QtiSearchType(), new ResourceSearchType() };
    osid.shared.Type searchType = null;
    // Keywords are compared exactly, case included, and the last matching entry wins.
    for (int i = 0; i < searchTypes.length; i++) {
      if (searchTypes[i].getKeyword().equals(keyword)) {
        searchType = searchTypes[i];
      }
    }
    // An unknown keyword ends the program with exit status 2 before any repository is contacted.
    if (searchType == null) {
      System.err.println("Unknown search type " + keyword + ": use all, course, lo, qti or resource");
      System.exit(2);
    }

    osid.dr.DigitalRepositoryManager manager = (osid.dr.DigitalRepositoryManager)
      osid.OsidLoader.getManager("osid.dr.DigitalRepositoryManager", "draretix.osid.dr.lobster", new osid.OsidOwner());
    osid.dr.DigitalRepositoryIterator repositories = manager.getDigitalRepositories();
    while (repositories.hasNext()) {
      osid.dr.DigitalRepository repository = repositories.next();
      // The search runs before the header is printed, so a failing search stops the program
      // without printing that repository's name.
      osid.dr.AssetIterator assets = repository.getAssetsBySearch(criteria, searchType);
      System.out.println("== Repository " + repository.getDisplayName() + " [" + repository.getId().getIdString() + "]");
      while (assets.hasNext()) {
        osid.dr.Asset asset = assets.next();
        System.out.println("== Asset " + asset.getDisplayName() + " | type " + asset.getAssetType().getKeyword()
          + " | id " + asset.getId().getIdString() + " | " + asset.getContent());
      }
    }
  }
}
