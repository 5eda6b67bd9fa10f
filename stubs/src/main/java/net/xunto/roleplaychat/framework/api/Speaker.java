// Stand-in for Roleplay Chat's Speaker: that mod is served by no registry here.
package net.xunto.roleplaychat.framework.api;

public interface Speaker {
    String getName();

    void sendMessage(String text);
}
