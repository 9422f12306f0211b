/*
 * Plain holder pairing a name with a list of string values.
 */
package app.model;

import java.util.List;

public class NamedStrings {
    public String name;
    public List<String> values;

    public NamedStrings(String name, List<String> values) {
        this.name = name;
        this.values = values;
    }
}
