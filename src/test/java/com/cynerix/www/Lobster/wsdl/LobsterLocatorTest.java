/*
 * Drives the generated client against a LobsterStandIn server started on port 18643 for the whole
 * class. One test walks the operations in the order a client uses them: log in, query, upload,
 * update and delete a package, then end the session. The other test checks how LobsterLocator
 * names and hands out ports.
 */
package com.cynerix.www.Lobster.wsdl;

import static org.junit.Assert.*;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.rmi.RemoteException;
import java.util.Iterator;

import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;

import org.apache.axis.client.Stub;
import org.apache.axis.types.UnsignedInt;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.LobsterStandIn;

/** Runs against a stand-in server of its own, as it changes the packages. */
public class LobsterLocatorTest {
    /**
     * The port here must match the one the server is started on below.
     */
    private static final String ENDPOINT = "http://localhost:18643/LobsterWebService/Lobster.wsdl";
    /**
     * Passed as start row and row count; the assertions below expect matching packages to come
     * back with both set to zero.
     */
    private static final UnsignedInt ZERO = new UnsignedInt(0);
    private static LobsterStandIn server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new LobsterStandIn(18643, new File("stubs/data"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Sends the manifest as the body of a PUT to the URL a package request returned. Reading the
     * response code completes the request, and anything but 200 fails the test.
     */
    private static void upload(String url, String manifest) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("PUT");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(manifest.getBytes("UTF-8"));
        }
        assertEquals(200, connection.getResponseCode());
    }

    @Test
    public void everyOperationReachesTheServer() throws Exception {
        LobsterSoapPort port = new LobsterLocator().getLobsterSoapPort(new URL(ENDPOINT));
        assertEquals("Lobster stand-in 1.0", port.getVersion());
        String session = port.login("demo", "guest", "lobster");
        port.keepSessionAlive(session);
        assertEquals("<domain><name>demo</name><packages>5</packages></domain>", port.getDomainInfo(session));
        String qti = port.findPackage(session, "manifest[@xp:packtype=\"qti\"]", ZERO, ZERO);
        assertTrue(qti, qti.startsWith("<packages><manifest") && qti.contains("\"PKG-QTI-1\"") && !qti.contains("PKG-LO-1"));
        // Start row 1 and row count 2 must give exactly two manifests; splitting on the manifest
        // tag gives one more piece than there are tags, e.g. three pieces for two manifests.
        String page = port.findPackage(session, "*", new UnsignedInt(1), new UnsignedInt(2));
        assertEquals(page, 2, page.split("<manifest ").length - 1);
        assertEquals("<walist><wa>demo</wa></walist>", port.getWAList(session));
        port.setInsertOptions(session, "demo", 1);
        assertTrue(port.getLicense(session).startsWith("No licence"));

        String manifest = "<manifest identifier=\"PKG-NEW-1\"/>";
        // The size sent is manifest.length(), a character count, which equals the UTF-8 byte count
        // only because the manifest is plain ASCII.
        upload(port.insertPackageRequest(session, "demo", new UnsignedInt(manifest.length())), manifest);
        // Each upload, the insertion and later the update, is announced before the package is
        // looked up.
        port.notifyUploadDone(session);
        assertEquals("demo/PKG-NEW-1", port.getPackageFolder(session, "PKG-NEW-1"));
        upload(port.updatePackageRequest(session, "PKG-NEW-1"), "<manifest identifier=\"PKG-NEW-1\" version=\"2\"/>");
        port.notifyUploadDone(session);
        assertTrue(port.findPackage(session, "manifest[@version=\"2\"]", ZERO, ZERO).contains("PKG-NEW-1"));
        port.deletePackage(session, "PKG-NEW-1");
        assertEquals("<packages></packages>", port.findPackage(session, "manifest[@identifier=\"PKG-NEW-1\"]", ZERO, ZERO));

        // After shutdown the same session id is refused with a fault mentioning Unknown session.
        port.shutdown(session);
        try {
            port.keepSessionAlive(session);
            fail("ended session still alive");
        } catch (RemoteException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("Unknown session"));
        }
    }

    @Test
    public void locatorHandsOutPorts() throws Exception {
        LobsterLocator locator = new LobsterLocator();
        assertEquals(new QName("http://www.cynerix.com/Lobster/wsdl/", "Lobster"), locator.getServiceName());
        Iterator ports = locator.getPorts();
        assertEquals(new QName("LobsterSoapPort"), ports.next());
        assertFalse(ports.hasNext());
        assertTrue(locator.getPort(LobsterSoapPort.class) instanceof LexSOAPConnectorSoapBindingStub);
        // A port fetched by name keeps that name, even when it is not the service's own port, as
        // on the next line.
        assertEquals("LobsterSoapPort", ((Stub) locator.getPort(new QName("LobsterSoapPort"), null)).getPortName().getLocalPart());
        assertEquals("Other", ((Stub) locator.getPort(new QName("Other"), LobsterSoapPort.class)).getPortName().getLocalPart());
        try {
            locator.getPort(Runnable.class);
            fail("port for another interface");
        } catch (ServiceException e) {
            assertTrue(e.getMessage().contains("java.lang.Runnable"));
        }
        // Renaming changes the port name carried by stubs made afterwards.
        locator.setLobsterSoapPortWSDDServiceName("Renamed");
        assertEquals("Renamed", locator.getLobsterSoapPortWSDDServiceName());
        assertEquals("Renamed", ((Stub) locator.getLobsterSoapPort(new URL(ENDPOINT))).getPortName().getLocalPart());
    }
}
