/*
 * Declares the JAX-RPC service view that hands out LobsterSoapPort proxies, either at the
 * service's fixed address or at a URL the caller supplies.
 */
package com.cynerix.www.Lobster.wsdl;

public interface Lobster extends javax.xml.rpc.Service {
    public String getLobsterSoapPortAddress();

    public LobsterSoapPort getLobsterSoapPort() throws javax.xml.rpc.ServiceException;

    public LobsterSoapPort getLobsterSoapPort(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
