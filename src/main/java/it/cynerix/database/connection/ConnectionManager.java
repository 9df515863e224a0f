package it.cynerix.database.connection;

/**
 * Hands out database connections and takes them back.
 */
public interface ConnectionManager {

  /**
   * A connection to the database at url.
   */
  public Object createConnection(String url) throws Exception;

  public void releaseConnection(Object connection);
}
