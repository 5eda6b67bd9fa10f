// Stand-in for Roleplay Chat's Property: that mod is served by no registry here.
package net.xunto.roleplaychat.framework.state;

public class Property {
    private final String name;

    public Property(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
