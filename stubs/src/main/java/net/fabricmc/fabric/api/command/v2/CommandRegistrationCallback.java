// Stand-in for Fabric API's CommandRegistrationCallback: Fabric API is served by no registry here.
package net.fabricmc.fabric.api.command.v2;

import com.mojang.brigadier.CommandDispatcher;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_2168;

@FunctionalInterface
public interface CommandRegistrationCallback {
    Event<CommandRegistrationCallback> EVENT = new Event<>(listeners -> (dispatcher, registryAccess, environment) ->
            listeners.forEach(listener -> listener.register(dispatcher, registryAccess, environment)));

    /** The registry access and environment are passed on as the host gives them; the mod reads neither. */
    void register(CommandDispatcher<class_2168> dispatcher, Object registryAccess, Object environment);
}
