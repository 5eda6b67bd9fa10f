// Stand-in for Roleplay Chat's core: that mod is served by no registry here.
package net.xunto.roleplaychat;

import net.xunto.roleplaychat.framework.api.Environment;
import net.xunto.roleplaychat.framework.api.Request;

public final class RoleplayChatCore {
    private static final RoleplayChatCore INSTANCE = new RoleplayChatCore();

    public static RoleplayChatCore getInstance() {
        return INSTANCE;
    }

    /** Renders the environment's template with its state and sends the line to the request's speaker. */
    public void process(Request request, Environment environment) {
        request.getSpeaker().sendMessage(environment.getTemplate().render(environment.getState().getValues()));
    }
}
