// Stand-in for Roleplay Chat's FabricSpeaker: that mod is served by no registry here.
package net.xunto.roleplaychat.fabric.adapters;

import net.minecraft.class_1657;
import net.minecraft.class_2561;
import net.xunto.roleplaychat.framework.api.Speaker;

public class FabricSpeaker implements Speaker {
    private final class_1657 player;

    public FabricSpeaker(class_1657 player) {
        this.player = player;
    }

    @Override
    public String getName() {
        return player.method_5477().getString();
    }

    /** A chat line to the player. */
    @Override
    public void sendMessage(String text) {
        player.method_7353(class_2561.method_43470(text), false);
    }
}
