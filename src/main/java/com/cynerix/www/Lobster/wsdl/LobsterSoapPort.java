/*
 * Declares the remote operations of the Lobster endpoint, each of which can fail with
 * RemoteException. login and getVersion take no session argument; every other operation takes a
 * SessionID string as its first parameter. Row counts and sizes use Axis's UnsignedInt so that
 * they map to unsigned XML schema integers rather than Java's signed int.
 */
package com.cynerix.www.Lobster.wsdl;

public interface LobsterSoapPort extends java.rmi.Remote {
    public String login(String username, String password, String adminUsername) throws java.rmi.RemoteException;
    public String getVersion() throws java.rmi.RemoteException;
    public String getDomainInfo(String SessionID) throws java.rmi.RemoteException;
    public String findPackage(String SessionID, String usersTitle, org.apache.axis.types.UnsignedInt usersStartRow, org.apache.axis.types.UnsignedInt usersNumRows) throws java.rmi.RemoteException;
    public void deletePackage(String SessionID, String packageID) throws java.rmi.RemoteException;
    public String insertPackageRequest(String SessionID, String strWA, org.apache.axis.types.UnsignedInt uiSize) throws java.rmi.RemoteException;
    public String updatePackageRequest(String SessionID, String pkgId) throws java.rmi.RemoteException;
    public void notifyUploadDone(String SessionID) throws java.rmi.RemoteException;
    public String getPackageFolder(String SessionID, String packageID) throws java.rmi.RemoteException;
    public void shutdown(String SessionID) throws java.rmi.RemoteException;
    public void keepSessionAlive(String SessionID) throws java.rmi.RemoteException;
    public String getLicense(String SessionID) throws java.rmi.RemoteException;
    public String getWAList(String SessionID) throws java.rmi.RemoteException;
    public void setInsertOptions(String SessionID, String waID, int nOptions) throws java.rmi.RemoteException;
}
