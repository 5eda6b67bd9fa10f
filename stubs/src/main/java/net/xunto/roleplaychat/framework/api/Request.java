// Stand-in for Roleplay Chat's Request: that mod is served by no registry here.
package net.xunto.roleplaychat.framework.api;

public class Request {
    private final Speaker speaker;

    public Request(String text, Speaker speaker) {
        this.speaker = speaker;
    }

    public Speaker getSpeaker() {
        return speaker;
    }
}
