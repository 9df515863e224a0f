package it.cynerix.database.connection;

import com.softwareag.tamino.db.api.connection.TConnection;
import com.softwareag.tamino.db.api.connection.TConnectionFactory;

/**
 * Gives the connection manager of a kind. The "simple" manager opens a new Tamino connection for
 * each request and closes it on release.
 */
public class ConnectionManagerFactory {

  /**
   * Returns null for a kind it does not know.
   */
  public static ConnectionManager getConnectionManager(String kind) {
    if (!"simple".equals(kind)) {
      return null;
    }
    return new ConnectionManager() {
      public Object createConnection(String url) throws Exception {
        return TConnectionFactory.getInstance().newConnection(url);
      }

      public void releaseConnection(Object connection) {
        ((TConnection)connection).close();
      }
    };
  }
}
