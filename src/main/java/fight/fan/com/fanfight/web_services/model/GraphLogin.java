/*
 * Pairs a query string with a variables object of the UserDetails type from the register model
 * package; each is stored and returned unchanged by its getter and setter.
 */
package fight.fan.com.fanfight.web_services.model;

public class GraphLogin {
    private String query;
    private fight.fan.com.fanfight.register.model.UserDetails variables;

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public fight.fan.com.fanfight.register.model.UserDetails getVariables() {
        return variables;
    }

    public void setVariables(fight.fan.com.fanfight.register.model.UserDetails variables) {
        this.variables = variables;
    }
}
