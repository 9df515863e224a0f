/*
 * Stand-in for Tamino X-Query as this project writes it, for the stand-in server (LobsterStandIn):
 * XPath 1.0 evaluated with each stored document as the root, where A ~= B is Tamino's contains
 * operator. A prefix in a query is bound to the namespace that the document declares for it.
 */
package standin;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import javax.xml.namespace.NamespaceContext;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;
import javax.xml.xpath.XPathFunction;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

final class Query {
    private static final String PREFIX = "lobster-standin";
    private static final String FUNCTIONS = "urn:lobster-standin:functions";
    private static final String WORD = "[\\p{L}\\p{N}]";

    /** contains(A, B): true when a node of A holds every word of B; '*' matches within a word. */
    private static final XPathFunction CONTAINS = args -> {
        List<String> texts = new ArrayList<>();
        if (args.get(0) instanceof NodeList) {
            NodeList nodes = (NodeList) args.get(0);
            for (int i = 0; i < nodes.getLength(); i++) {
                texts.add(nodes.item(i).getTextContent());
            }
        } else {
            texts.add(String.valueOf(args.get(0)));
        }
        Object value = args.get(1);
        if (value instanceof NodeList) {
            NodeList nodes = (NodeList) value;
            value = nodes.getLength() == 0 ? "" : nodes.item(0).getTextContent();
        }
        List<Pattern> words = new ArrayList<>();
        for (String word : String.valueOf(value).split("[^\\p{L}\\p{N}*]+")) {
            if (!word.isEmpty()) {
                String regex = "\\Q" + word.replace("*", "\\E" + WORD + "*\\Q") + "\\E";
                words.add(Pattern.compile("(?<!" + WORD + ")" + regex + "(?!" + WORD + ")",
                    Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE));
            }
        }
        for (String text : texts) {
            boolean all = true;
            for (Pattern word : words) {
                all = all && word.matcher(text).find();
            }
            if (all) {
                return Boolean.TRUE;
            }
        }
        return Boolean.FALSE;
    };

    private Query() {
    }

    /** The nodes that the query selects, with the document as its root. */
    static List<Node> select(String query, final Document doc) throws XPathExpressionException {
        XPath xpath = XPathFactory.newInstance().newXPath();
        xpath.setNamespaceContext(new NamespaceContext() {
            public String getNamespaceURI(String prefix) {
                if (PREFIX.equals(prefix)) {
                    return FUNCTIONS;
                }
                String uri = doc.getDocumentElement().lookupNamespaceURI(prefix);
                return uri != null ? uri : "urn:undeclared:" + prefix;
            }

            public String getPrefix(String uri) {
                return null;
            }

            public Iterator<String> getPrefixes(String uri) {
                return null;
            }
        });
        xpath.setXPathFunctionResolver((name, arity) ->
            FUNCTIONS.equals(name.getNamespaceURI()) && arity == 2 ? CONTAINS : null);
        NodeList nodes = (NodeList) xpath.evaluate(rewrite(query), doc, XPathConstants.NODESET);
        List<Node> result = new ArrayList<>();
        for (int i = 0; i < nodes.getLength(); i++) {
            result.add(nodes.item(i));
        }
        return result;
    }

    /** Turns each "A ~= B" into a call of the contains function. */
    static String rewrite(String query) {
        List<String> tokens = tokens(query);
        int op;
        while ((op = tokens.indexOf("~=")) != -1) {
            int start = op - 1;
            while (start >= 0 && isSpace(tokens.get(start))) {
                start--;
            }
            start = operandEnd(tokens, start, -1) + 1;
            int end = op + 1;
            while (end < tokens.size() && isSpace(tokens.get(end))) {
                end++;
            }
            end = operandEnd(tokens, end, 1);
            StringBuilder call = new StringBuilder(PREFIX + ":contains(");
            for (int i = start; i < end; i++) {
                call.append(i == op ? "," : tokens.get(i));
            }
            tokens.subList(start, end).clear();
            tokens.add(start, call.append(")").toString());
        }
        return String.join("", tokens);
    }

    /**
     * Walks from token i in the direction step over one operand: brackets are balanced, and an
     * unmatched bracket, a comma or a space outside brackets ends it. Returns the first index past it.
     */
    private static int operandEnd(List<String> tokens, int i, int step) {
        String open = step > 0 ? "([" : ")]";
        String close = step > 0 ? ")]" : "([";
        int depth = 0;
        for (; i >= 0 && i < tokens.size(); i += step) {
            String token = tokens.get(i);
            if (open.contains(token)) {
                depth++;
            } else if (close.contains(token)) {
                if (depth-- == 0) {
                    break;
                }
            } else if (depth == 0 && (isSpace(token) || token.equals(","))) {
                break;
            }
        }
        return i;
    }

    private static boolean isSpace(String token) {
        return Character.isWhitespace(token.charAt(0));
    }

    /** String literals, runs of space, brackets, commas, "~=", and runs of anything else. */
    private static List<String> tokens(String s) {
        List<String> tokens = new ArrayList<>();
        int i = 0;
        while (i < s.length()) {
            char c = s.charAt(i);
            int j = i + 1;
            if (c == '"' || c == '\'') {
                j = s.indexOf(c, j) + 1;
                if (j == 0) {
                    j = s.length();
                }
            } else if (Character.isWhitespace(c)) {
                while (j < s.length() && Character.isWhitespace(s.charAt(j))) {
                    j++;
                }
            } else if (s.startsWith("~=", i)) {
                j = i + 2;
            } else if ("()[],".indexOf(c) == -1) {
                while (j < s.length() && "()[],\"'".indexOf(s.charAt(j)) == -1
                    && !Character.isWhitespace(s.charAt(j)) && !s.startsWith("~=", j)) {
                    j++;
                }
            }
            tokens.add(s.substring(i, j));
            i = j;
        }
        return tokens;
    }
}
