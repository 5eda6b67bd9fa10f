// Stand-in for Roleplay Chat's Environment: that mod is served by no registry here.
package net.xunto.roleplaychat.framework.api;

import java.util.HashMap;
import java.util.Map;
import net.xunto.roleplaychat.framework.pebble.PebbleChatTemplate;
import net.xunto.roleplaychat.framework.state.MessageState;
import net.xunto.roleplaychat.framework.text.TextColor;

public class Environment {
    private final MessageState state = new MessageState();
    private final Map<String, TextColor> colors = new HashMap<>();
    private PebbleChatTemplate template;

    /** The speaker's name and the message text; the core renders from the state alone. */
    public Environment(String username, String text) {
    }

    public MessageState getState() {
        return state;
    }

    public Map<String, TextColor> getColors() {
        return colors;
    }

    public PebbleChatTemplate getTemplate() {
        return template;
    }

    public void setTemplate(PebbleChatTemplate template) {
        this.template = template;
    }
}
