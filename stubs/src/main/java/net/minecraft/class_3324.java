// Stand-in for Minecraft's PlayerManager (intermediary class_3324); the game is served by no registry here.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3324 {
    private final List<class_3222> players = new ArrayList<>();

    /** The players online. */
    public List<class_3222> method_14571() {
        return players;
    }
}
