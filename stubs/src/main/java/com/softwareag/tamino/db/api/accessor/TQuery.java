/* Stand-in for the Tamino API for Java, written from this project's callers: only what they use. It
 * talks to the Tamino database of the stand-in server in stubs/ (standin.LobsterStandIn). */
package com.softwareag.tamino.db.api.accessor;

public class TQuery {
    private final String expression;

    private TQuery(String expression) {
        this.expression = expression;
    }

    public static TQuery newInstance(String expression) {
        return new TQuery(expression);
    }

    public String getExpression() {
        return expression;
    }
}
