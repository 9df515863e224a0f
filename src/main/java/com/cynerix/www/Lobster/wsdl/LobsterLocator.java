/*
 * Implements the Lobster service on top of Axis's client Service by building
 * LexSOAPConnectorSoapBindingStub proxies for the LobsterSoapPort interface. Every path that makes
 * a stub does the same two steps: construct it with a URL and this service, then stamp it with the
 * current WSDD port name. A name passed to setLobsterSoapPortWSDDServiceName therefore only
 * reaches stubs created after that call. The no-argument getter and both getPort overloads use the
 * fixed address in LobsterSoapPort_address, while getLobsterSoapPort(URL) lets the caller pick the
 * endpoint.
 */
package com.cynerix.www.Lobster.wsdl;

public class LobsterLocator extends org.apache.axis.client.Service implements Lobster {

    // Use to get a proxy class for LobsterSoapPort
    private final String LobsterSoapPort_address = "http://203.0.113.10/LobsterWebService/Lobster.wsdl";

    public String getLobsterSoapPortAddress() {
        return LobsterSoapPort_address;
    }

    // The WSDD service name defaults to the port name.
    private String LobsterSoapPortWSDDServiceName = "LobsterSoapPort";

    public String getLobsterSoapPortWSDDServiceName() {
        return LobsterSoapPortWSDDServiceName;
    }

    public void setLobsterSoapPortWSDDServiceName(String name) {
        LobsterSoapPortWSDDServiceName = name;
    }

    public LobsterSoapPort getLobsterSoapPort() throws javax.xml.rpc.ServiceException {
       java.net.URL endpoint;
        try {
            // If the fixed address is malformed, the MalformedURLException is wrapped in a
            // ServiceException, so callers only need to handle the checked JAX-RPC exception.
            endpoint = new java.net.URL(LobsterSoapPort_address);
        }
        catch (java.net.MalformedURLException e) {
            throw new javax.xml.rpc.ServiceException(e);
        }
        return getLobsterSoapPort(endpoint);
    }

    public LobsterSoapPort getLobsterSoapPort(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
        try {
            LexSOAPConnectorSoapBindingStub _stub = new LexSOAPConnectorSoapBindingStub(portAddress, this);
            _stub.setPortName(getLobsterSoapPortWSDDServiceName());
            return _stub;
        }
        catch (org.apache.axis.AxisFault e) {
            // An AxisFault while building the stub is swallowed and the caller gets null instead
            // of an exception, so results from both getLobsterSoapPort overloads need a null
            // check.
            return null;
        }
    }

    // Interface implemented by the LobsterSoapPort stub
    private final static Class lobsterSoapPortClass =
       com.cynerix.www.Lobster.wsdl.LobsterSoapPort.class;

    /**
     * For the given interface, get the stub implementation.
     * If this service has no port for the given interface,
     * then ServiceException is thrown.
     */
     public java.rmi.Remote getPort(Class serviceEndpointInterface)
        throws javax.xml.rpc.ServiceException {
        try {
            // isAssignableFrom accepts LobsterSoapPort itself or any subinterface of it. A null
            // argument makes it throw a NullPointerException, which the catch below wraps like any
            // other failure.
            if (lobsterSoapPortClass.isAssignableFrom(serviceEndpointInterface)) {
                LexSOAPConnectorSoapBindingStub _stub = new LexSOAPConnectorSoapBindingStub(new java.net.URL(LobsterSoapPort_address), this);
                _stub.setPortName(getLobsterSoapPortWSDDServiceName());
                return _stub;
            }
        }
        catch (Throwable t) {
            // Any failure here, including a bad URL or an AxisFault, comes out as a
            // ServiceException, unlike getLobsterSoapPort(URL), which returns null.
            throw new javax.xml.rpc.ServiceException(t);
        }
        // Reached only when the requested interface is not compatible with LobsterSoapPort.
        throw new javax.xml.rpc.ServiceException("There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    }

    /**
     * For the given interface, get the stub implementation.
     * If this service has no port for the given interface,
     * then ServiceException is thrown.
     */
    public java.rmi.Remote getPort(javax.xml.namespace.QName portName, Class serviceEndpointInterface)
        throws javax.xml.rpc.ServiceException {
        // With no port name, the lookup falls back to matching by interface alone.
        if (portName == null) {
            return getPort(serviceEndpointInterface);
        }
        String inputPortName = portName.getLocalPart();
        // Only the local part is compared, so a QName in any namespace whose local part is
        // LobsterSoapPort gets the default stub with the WSDD service name.
        if ("LobsterSoapPort".equals(inputPortName)) {
            return getLobsterSoapPort();
        }
        else  {
            // Any other port name still needs a LobsterSoapPort-compatible interface; the stub
            // that comes back is relabelled with the caller's QName in place of the WSDD name.
            java.rmi.Remote _stub = getPort(serviceEndpointInterface);
            ((org.apache.axis.client.Stub) _stub).setPortName(portName);
            return _stub;
        }
    }

    public javax.xml.namespace.QName getServiceName() {
        return new javax.xml.namespace.QName("http://www.cynerix.com/Lobster/wsdl/", "Lobster");
    }

    /**
     * Built on the first getPorts call and reused afterwards; it holds a single QName with no
     * namespace.
     */
    private java.util.HashSet ports = null;

    public java.util.Iterator getPorts() {
        if (ports == null) {
            ports = new java.util.HashSet();
            ports.add(new javax.xml.namespace.QName("LobsterSoapPort"));
        }
        return ports.iterator();
    }

}
