/*
 * Generic over the variables type, so each call can pass its own variables class while sharing one
 * request shape. query holds the operation text, and both fields can be replaced before sending.
 */
package fight.fan.com.fanfight.web_services.model;

/**
 * The body of a GraphQL call: Gson writes it as {query, variables}.
 */
public class GraphqlRequest<T> {
    private String query;
    private T variables;

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public T getVariables() {
        return variables;
    }

    public void setVariables(T variables) {
        this.variables = variables;
    }
}
