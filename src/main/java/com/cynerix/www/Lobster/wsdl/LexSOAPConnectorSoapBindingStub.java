/*
 * Describes the fourteen operations once, in a static table built when the class loads, and sends
 * every port method through one shared invoke path. A port method passes its fixed index into that
 * table and its arguments in declared order. invoke checks for an endpoint, gets a Call from
 * createCall carrying the stub's cached settings, then sets the operation, SOAPAction and SOAP 1.1
 * and sends the request. The result is returned for the caller to cast, or dropped for void
 * operations, so the table order and the hard-coded indexes must stay in step.
 */
package com.cynerix.www.Lobster.wsdl;

/**
 * Axis client stub of the LexSOAPConnector binding. Each LobsterSoapPort operation is a SOAP RPC
 * call in the namespace http://www.cynerix.com/Lobster/wsdl/ to the endpoint the stub was built
 * for; a SOAP fault comes back as a RemoteException.
 */
public class LexSOAPConnectorSoapBindingStub extends org.apache.axis.client.Stub implements LobsterSoapPort {

    /**
     * Serves both as the SOAPAction prefix and as the namespace of the operation element, so login
     * is sent with the SOAPAction NAMESPACE + "login".
     */
    private static final String NAMESPACE = "http://www.cynerix.com/Lobster/wsdl/";

    /**
     * Position in this array identifies the operation: the port methods below pass literal indexes
     * 0 to 13, so inserting or reordering an entry sends calls to the wrong operation.
     */
    static org.apache.axis.description.OperationDesc [] _operations;

    static {
        Class S = String.class;
        Class U = org.apache.axis.types.UnsignedInt.class;
        // One name array shared by the six operations whose only parameter is the session id;
        // operation() only reads it.
        String[] session = new String[] {"SessionID"};
        // Each row gives the operation name, parameter names, parameter classes of the same length
        // and the return class, with void.class for operations that return nothing.
        _operations = new org.apache.axis.description.OperationDesc[] {
            operation("login", new String[] {"username", "password", "adminUsername"}, new Class[] {S, S, S}, S),
            operation("getVersion", new String[0], new Class[0], S),
            operation("getDomainInfo", session, new Class[] {S}, S),
            operation("findPackage", new String[] {"SessionID", "usersTitle", "usersStartRow", "usersNumRows"}, new Class[] {S, S, U, U}, S),
            operation("deletePackage", new String[] {"SessionID", "packageID"}, new Class[] {S, S}, void.class),
            operation("insertPackageRequest", new String[] {"SessionID", "strWA", "uiSize"}, new Class[] {S, S, U}, S),
            operation("updatePackageRequest", new String[] {"SessionID", "pkgId"}, new Class[] {S, S}, S),
            operation("notifyUploadDone", session, new Class[] {S}, void.class),
            operation("getPackageFolder", new String[] {"SessionID", "packageID"}, new Class[] {S, S}, S),
            operation("shutdown", session, new Class[] {S}, void.class),
            operation("keepSessionAlive", session, new Class[] {S}, void.class),
            operation("getLicense", session, new Class[] {S}, S),
            operation("getWAList", session, new Class[] {S}, S),
            operation("setInsertOptions", new String[] {"SessionID", "waID", "nOptions"}, new Class[] {S, S, int.class}, void.class)
        };
    }

    /**
     * An RPC/encoded operation whose parameters are named and typed as given; a void return class
     * means no return value.
     */
    private static org.apache.axis.description.OperationDesc operation(String name, String[] parameterNames, Class[] parameterClasses, Class returnClass) {
        org.apache.axis.description.OperationDesc oper = new org.apache.axis.description.OperationDesc();
        oper.setName(name);
        // Relies on parameterClasses having at least as many entries as parameterNames; a shorter
        // array throws during static initialisation and the class fails to load. Each parameter is
        // an input with an unqualified element name and an XML type taken from its class.
        for (int i = 0; i < parameterNames.length; i++) {
            oper.addParameter(new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", parameterNames[i]),
                org.apache.axis.description.ParameterDesc.IN, xmlType(parameterClasses[i]), parameterClasses[i], false, false));
        }
        // A void operation gets only the Axis void type; any other gets a typed result read from
        // an unqualified element named return.
        if (returnClass == void.class) {
            oper.setReturnType(org.apache.axis.encoding.XMLType.AXIS_VOID);
        }
        else {
            oper.setReturnType(xmlType(returnClass));
            oper.setReturnClass(returnClass);
            oper.setReturnQName(new javax.xml.namespace.QName("", "return"));
        }
        oper.setStyle(org.apache.axis.constants.Style.RPC);
        oper.setUse(org.apache.axis.constants.Use.ENCODED);
        return oper;
    }

    /**
     * Maps int to xsd:int and UnsignedInt to xsd:unsignedInt; every other class, String included,
     * falls back to xsd:string.
     */
    private static javax.xml.namespace.QName xmlType(Class javaClass) {
        if (javaClass == int.class) {
            return org.apache.axis.Constants.XSD_INT;
        }
        if (javaClass == org.apache.axis.types.UnsignedInt.class) {
            return org.apache.axis.Constants.XSD_UNSIGNEDINT;
        }
        return org.apache.axis.Constants.XSD_STRING;
    }

    /**
     * Sets no endpoint, so every call fails in invoke with NoEndPointException until
     * cachedEndpoint is filled in.
     */
    public LexSOAPConnectorSoapBindingStub() throws org.apache.axis.AxisFault {
         this((javax.xml.rpc.Service) null);
    }

    public LexSOAPConnectorSoapBindingStub(java.net.URL endpointURL, javax.xml.rpc.Service service) throws org.apache.axis.AxisFault {
         this(service);
         super.cachedEndpoint = endpointURL;
    }

    /**
     * A null service gets a new Axis client Service.
     */
    public LexSOAPConnectorSoapBindingStub(javax.xml.rpc.Service service) throws org.apache.axis.AxisFault {
        if (service == null) {
            super.service = new org.apache.axis.client.Service();
        } else {
            super.service = service;
        }
    }

    /**
     * Copies each setting cached on the stub into a fresh Call only when it has been set, so unset
     * ones keep the Call's defaults; maintainSession is copied only when maintainSessionSet says
     * it was set explicitly.
     */
    protected org.apache.axis.client.Call createCall() throws java.rmi.RemoteException {
        try {
            org.apache.axis.client.Call _call = super._createCall();
            if (super.maintainSessionSet) {
                _call.setMaintainSession(super.maintainSession);
            }
            if (super.cachedUsername != null) {
                _call.setUsername(super.cachedUsername);
            }
            if (super.cachedPassword != null) {
                _call.setPassword(super.cachedPassword);
            }
            if (super.cachedEndpoint != null) {
                _call.setTargetEndpointAddress(super.cachedEndpoint);
            }
            if (super.cachedTimeout != null) {
                _call.setTimeout(super.cachedTimeout);
            }
            if (super.cachedPortName != null) {
                _call.setPortName(super.cachedPortName);
            }
            // Every cached property is copied; a key that is not a String throws
            // ClassCastException here, which the catch below turns into an AxisFault.
            java.util.Enumeration keys = super.cachedProperties.keys();
            while (keys.hasMoreElements()) {
                String key = (String) keys.nextElement();
                _call.setProperty(key, super.cachedProperties.get(key));
            }
            return _call;
        }
        catch (Throwable _t) {
            // Any failure while building the Call, runtime errors included, reaches the caller as
            // an AxisFault, which is a RemoteException.
            throw new org.apache.axis.AxisFault("Failure trying to get the Call object", _t);
        }
    }

    /**
     * Calls the operation at index in _operations with the arguments in order.
     */
    private Object invoke(int index, Object[] arguments) throws java.rmi.RemoteException {
        // Checked before a Call is built, so a stub without an endpoint fails before any network
        // activity.
        if (super.cachedEndpoint == null) {
            throw new org.apache.axis.NoEndPointException();
        }
        org.apache.axis.client.Call _call = createCall();
        _call.setOperation(_operations[index]);
        // For index 1 the SOAPAction is NAMESPACE + "getVersion".
        _call.setUseSOAPAction(true);
        _call.setSOAPActionURI(NAMESPACE + _operations[index].getName());
        _call.setSOAPVersion(org.apache.axis.soap.SOAPConstants.SOAP11_CONSTANTS);
        _call.setOperationName(new javax.xml.namespace.QName(NAMESPACE, _operations[index].getName()));
        // Headers and attachments queued on the stub go out with the request; attachments in the
        // response are collected only after a normal result.
        setRequestHeaders(_call);
        setAttachments(_call);
        Object _resp = _call.invoke(arguments);
        // Axis can hand back a RemoteException as the result object; throwing it here keeps
        // callers from casting it to String.
        if (_resp instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException)_resp;
        }
        extractAttachments(_call);
        return _resp;
    }

    public String login(String username, String password, String adminUsername) throws java.rmi.RemoteException {
        return (String) invoke(0, new Object[] {username, password, adminUsername});
    }

    public String getVersion() throws java.rmi.RemoteException {
        return (String) invoke(1, new Object[0]);
    }

    public String getDomainInfo(String SessionID) throws java.rmi.RemoteException {
        return (String) invoke(2, new Object[] {SessionID});
    }

    public String findPackage(String SessionID, String usersTitle, org.apache.axis.types.UnsignedInt usersStartRow, org.apache.axis.types.UnsignedInt usersNumRows) throws java.rmi.RemoteException {
        return (String) invoke(3, new Object[] {SessionID, usersTitle, usersStartRow, usersNumRows});
    }

    public void deletePackage(String SessionID, String packageID) throws java.rmi.RemoteException {
        // The result of a void operation is ignored; only a fault reaches the caller.
        invoke(4, new Object[] {SessionID, packageID});
    }

    public String insertPackageRequest(String SessionID, String strWA, org.apache.axis.types.UnsignedInt uiSize) throws java.rmi.RemoteException {
        return (String) invoke(5, new Object[] {SessionID, strWA, uiSize});
    }

    public String updatePackageRequest(String SessionID, String pkgId) throws java.rmi.RemoteException {
        return (String) invoke(6, new Object[] {SessionID, pkgId});
    }

    public void notifyUploadDone(String SessionID) throws java.rmi.RemoteException {
        invoke(7, new Object[] {SessionID});
    }

    public String getPackageFolder(String SessionID, String packageID) throws java.rmi.RemoteException {
        return (String) invoke(8, new Object[] {SessionID, packageID});
    }

    public void shutdown(String SessionID) throws java.rmi.RemoteException {
        invoke(9, new Object[] {SessionID});
    }

    public void keepSessionAlive(String SessionID) throws java.rmi.RemoteException {
        invoke(10, new Object[] {SessionID});
    }

    public String getLicense(String SessionID) throws java.rmi.RemoteException {
        return (String) invoke(11, new Object[] {SessionID});
    }

    public String getWAList(String SessionID) throws java.rmi.RemoteException {
        return (String) invoke(12, new Object[] {SessionID});
    }

    public void setInsertOptions(String SessionID, String waID, int nOptions) throws java.rmi.RemoteException {
        // The int is boxed because invoke takes an Object array; row 13 declares it as int, so it
        // is sent as xsd:int.
        invoke(13, new Object[] {SessionID, waID, Integer.valueOf(nOptions)});
    }

}
