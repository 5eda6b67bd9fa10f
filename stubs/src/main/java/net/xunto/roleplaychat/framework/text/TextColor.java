// Stand-in for Roleplay Chat's TextColor: that mod is served by no registry here.
package net.xunto.roleplaychat.framework.text;

public enum TextColor {
    GRAY
}
