/*
 * Stand-in server for the Lobster SOAP service and the Tamino database that this plug-in talks to,
 * since neither server can be had here. JDK only; it listens on 127.0.0.1.
 *   java -cp stubs/target/classes standin.LobsterStandIn PORT DATA_FOLDER
 * It serves:
 *   /LobsterWebService/Lobster.wsdl     the 14 operations of LobsterSoapPort, SOAP 1.1 RPC;
 *   /LobsterWebService/upload/SESSION   the manifest uploaded after insertPackageRequest or
 *                                       updatePackageRequest (PUT or POST);
 *   /tamino/DB/COLLECTION?_xql=QUERY    a query over each document of a collection, answered as
 *                                       <response> holding <object id="DOCUMENT ID"> per result.
 * Queries are Tamino X-Query as this code writes them (see Query). The data is read at start-up
 * and changes stay in memory:
 *   DATA/lobster/DOMAIN/users.properties  user=password
 *   DATA/lobster/DOMAIN/packages/*.xml    one IMS manifest per package, keyed by its identifier
 *   DATA/tamino/DB/COLLECTION/*.xml       one document each, its id being the file name
 */
package standin;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class LobsterStandIn {
    static final String VERSION = "Lobster stand-in 1.0";
    private static final String SOAP_ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    private static final String NS = "http://www.cynerix.com/Lobster/wsdl/";
    private static final String UPLOAD = "/LobsterWebService/upload/";

    private static class Domain {
        final Properties users = new Properties();
        final Map<String, Document> packages = new LinkedHashMap<>();
    }

    private static class Session {
        final String domain;
        /** "" after insertPackageRequest, the package id after updatePackageRequest, else null. */
        String pending;
        byte[] upload;
        final Map<String, String> insertOptions = new HashMap<>();

        Session(String domain) {
            this.domain = domain;
        }
    }

    private final Map<String, Domain> domains = new HashMap<>();
    /** database, then collection, then document id. */
    private final Map<String, Map<String, Map<String, Document>>> databases = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final HttpServer server;
    private final String uploadURL;

    public LobsterStandIn(int port, File data) throws Exception {
        for (File dir : folders(new File(data, "lobster"))) {
            Domain domain = new Domain();
            try (InputStream in = new FileInputStream(new File(dir, "users.properties"))) {
                domain.users.load(in);
            }
            for (File file : xmlFiles(new File(dir, "packages"))) {
                Document manifest = parse(new FileInputStream(file));
                domain.packages.put(manifest.getDocumentElement().getAttribute("identifier"), manifest);
            }
            domains.put(dir.getName(), domain);
        }
        for (File db : folders(new File(data, "tamino"))) {
            Map<String, Map<String, Document>> collections = new HashMap<>();
            for (File collection : folders(db)) {
                Map<String, Document> docs = new LinkedHashMap<>();
                for (File file : xmlFiles(collection)) {
                    docs.put(file.getName().replaceFirst("\\.xml$", ""), parse(new FileInputStream(file)));
                }
                collections.put(collection.getName(), docs);
            }
            databases.put(db.getName(), collections);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        uploadURL = "http://127.0.0.1:" + server.getAddress().getPort() + UPLOAD;
        server.createContext("/LobsterWebService/Lobster.wsdl", this::soap);
        server.createContext(UPLOAD, this::upload);
        server.createContext("/tamino/", this::tamino);
        server.start();
    }

    public static void main(String[] args) throws Exception {
        new LobsterStandIn(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("Lobster and Tamino stand-in listening on 127.0.0.1:" + args[0]);
    }

    public void stop() {
        server.stop(0);
    }

    private void soap(HttpExchange exchange) throws IOException {
        int status = 200;
        String answer;
        try {
            // The operation is chosen by the local name of the first element in the SOAP Body, and
            // its arguments are read by position, so their element names, namespaces and xsi types
            // are not checked.
            Element body = (Element) parse(exchange.getRequestBody()).getElementsByTagNameNS(SOAP_ENV, "Body").item(0);
            Element call = next(body.getFirstChild());
            List<String> args = new ArrayList<>();
            for (Element arg = next(call.getFirstChild()); arg != null; arg = next(arg.getNextSibling())) {
                args.add(arg.getTextContent());
            }
            String name = call.getLocalName();
            String result = operation(name, args);
            answer = "<ns1:" + name + "Response xmlns:ns1=\"" + NS + "\">"
                + (result == null ? "" : "<return xsi:type=\"xsd:string\">" + escape(result) + "</return>")
                + "</ns1:" + name + "Response>";
        } catch (Exception e) {
            status = 500;
            answer = "<soapenv:Fault><faultcode>soapenv:Server</faultcode><faultstring>"
                + escape(String.valueOf(e.getMessage())) + "</faultstring></soapenv:Fault>";
        }
        send(exchange, status, "text/xml; charset=utf-8", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
            + "<soapenv:Envelope xmlns:soapenv=\"" + SOAP_ENV + "\""
            + " xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">"
            + "<soapenv:Body>" + answer + "</soapenv:Body></soapenv:Envelope>");
    }

    /** Runs one operation; null stands for a void answer. */
    private synchronized String operation(String name, List<String> a) throws Exception {
        if (name.equals("getVersion")) {
            return VERSION;
        }
        if (name.equals("login")) {
            Domain domain = domains.get(a.get(0));
            if (domain == null || !a.get(2).equals(domain.users.getProperty(a.get(1)))) {
                throw new Exception("Login refused");
            }
            String session = UUID.randomUUID().toString();
            sessions.put(session, new Session(a.get(0)));
            return session;
        }
        Session session = sessions.get(a.get(0));
        if (session == null) {
            throw new Exception("Unknown session: " + a.get(0));
        }
        Domain domain = domains.get(session.domain);
        if (Arrays.asList("deletePackage", "getPackageFolder", "updatePackageRequest").contains(name)
            && !domain.packages.containsKey(a.get(1))) {
            throw new Exception("Unknown package: " + a.get(1));
        }
        switch (name) {
        case "shutdown":
            sessions.remove(a.get(0));
            return null;
        case "keepSessionAlive":
            return null;
        case "getDomainInfo":
            return "<domain><name>" + escape(session.domain) + "</name><packages>" + domain.packages.size()
                + "</packages></domain>";
        case "findPackage":
            return findPackage(domain, a.get(1), Long.parseLong(a.get(2)), Long.parseLong(a.get(3)));
        case "deletePackage":
            domain.packages.remove(a.get(1));
            return null;
        case "getPackageFolder":
            return session.domain + "/" + a.get(1);
        case "insertPackageRequest":
        case "updatePackageRequest":
            session.pending = name.equals("insertPackageRequest") ? "" : a.get(1);
            session.upload = null;
            return uploadURL + a.get(0);
        case "notifyUploadDone":
            if (session.pending == null || session.upload == null) {
                throw new Exception("No upload to notify");
            }
            Document manifest = parse(new ByteArrayInputStream(session.upload));
            domain.packages.put(session.pending.isEmpty()
                ? manifest.getDocumentElement().getAttribute("identifier") : session.pending, manifest);
            session.pending = null;
            session.upload = null;
            return null;
        case "getLicense":
            // A fixed text stands in for the server's licence.
            return "No licence: this is a stand-in server";
        case "getWAList":
            return "<walist><wa>" + escape(session.domain) + "</wa></walist>";
        // The options are stored per session, but nothing here reads them, so they do not change
        // what notifyUploadDone stores.
        case "setInsertOptions":
            session.insertOptions.put(a.get(1), a.get(2));
            return null;
        default:
            throw new Exception("Unknown operation: " + name);
        }
    }

    /** The matching manifests from startRow on, numRows of them (0: all), in one document. */
    private String findPackage(Domain domain, String query, long startRow, long numRows) throws Exception {
        StringBuilder answer = new StringBuilder("<packages>");
        long found = 0;
        for (Document manifest : domain.packages.values()) {
            for (Node node : Query.select(query, manifest)) {
                if (node instanceof Element && found++ >= startRow && (numRows == 0 || found <= startRow + numRows)) {
                    answer.append(serialize(node));
                }
            }
        }
        return answer.append("</packages>").toString();
    }

    private void upload(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        InputStream in = exchange.getRequestBody();
        for (int n; (n = in.read(buffer)) != -1;) {
            body.write(buffer, 0, n);
        }
        boolean stored;
        synchronized (this) {
            Session session = sessions.get(exchange.getRequestURI().getPath().substring(UPLOAD.length()));
            stored = session != null && session.pending != null;
            if (stored) {
                session.upload = body.toByteArray();
            }
        }
        send(exchange, stored ? 200 : 404, "text/plain", stored ? "stored" : "no upload requested");
    }

    /**
     * Only X-Query reads are served, whatever the HTTP method, so a request that would store or
     * delete a document in Tamino is answered as a query here. The answer is a plain response
     * element holding object elements, unlike Tamino's ino:response.
     */
    private void tamino(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().split("/");
        String raw = exchange.getRequestURI().getRawQuery();
        int status = 200;
        String answer;
        try {
            Map<String, Document> docs = databases.get(path[2]).get(path[3]);
            // Everything after the first _xql= is taken as the query, so any parameter that
            // follows it becomes part of the query text instead of being read on its own as Tamino
            // would.
            String query = URLDecoder.decode(raw.substring(raw.indexOf("_xql=") + 5), "UTF-8");
            StringBuilder objects = new StringBuilder("<response>");
            for (Map.Entry<String, Document> doc : docs.entrySet()) {
                for (Node node : Query.select(query, doc.getValue())) {
                    if (node instanceof Element) {
                        objects.append("<object id=\"").append(escape(doc.getKey())).append("\">")
                            .append(serialize(node)).append("</object>");
                    }
                }
            }
            answer = objects.append("</response>").toString();
        } catch (Exception e) {
            status = 400;
            answer = "No such collection or bad query: " + e;
        }
        send(exchange, status, status == 200 ? "text/xml; charset=utf-8" : "text/plain", answer);
    }

    private static File[] folders(File parent) {
        File[] folders = parent.listFiles(File::isDirectory);
        return folders == null ? new File[0] : folders;
    }

    private static File[] xmlFiles(File folder) {
        File[] files = folder.listFiles((dir, name) -> name.endsWith(".xml"));
        if (files == null) {
            return new File[0];
        }
        Arrays.sort(files);
        return files;
    }

    private static Document parse(InputStream in) throws Exception {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        dbf.setNamespaceAware(true);
        try (InputStream input = in) {
            return dbf.newDocumentBuilder().parse(input);
        }
    }

    private static Element next(Node node) {
        while (node != null && !(node instanceof Element)) {
            node = node.getNextSibling();
        }
        return (Element) node;
    }

    private static String serialize(Node node) throws Exception {
        Transformer transformer = TransformerFactory.newInstance().newTransformer();
        transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
        StringWriter out = new StringWriter();
        transformer.transform(new DOMSource(node), new StreamResult(out));
        return out.toString();
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
