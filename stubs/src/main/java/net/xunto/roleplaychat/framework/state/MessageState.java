// Stand-in for Roleplay Chat's MessageState: that mod is served by no registry here.
package net.xunto.roleplaychat.framework.state;

import java.util.HashMap;
import java.util.Map;

public class MessageState {
    private final Map<String, Object> values = new HashMap<>();

    public void setValue(Property property, Object value) {
        values.put(property.getName(), value);
    }

    /** The values by property name, as the template sees them. */
    public Map<String, Object> getValues() {
        return values;
    }
}
