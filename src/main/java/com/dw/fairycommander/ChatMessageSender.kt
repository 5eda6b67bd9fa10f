/*
 * Routes the mod's chat feedback through one lazily chosen ChatFacade that is shared for the whole
 * process. Each public send method first calls initFacade, which picks RoleplayChatFacade when
 * either roleplay chat mod id is loaded and VanillaChatFacade otherwise. It then forwards the
 * player and payload to that facade.
 */
package com.dw.fairycommander

import com.dw.fairycommander.chat.ChatFacade
import com.dw.fairycommander.chat.RoleplayChatFacade
import com.dw.fairycommander.chat.VanillaChatFacade
import net.fabricmc.loader.api.FabricLoader
import net.minecraft.class_1657
import net.minecraft.class_1799

class ChatMessageSender {
    companion object {
        private var facade: ChatFacade? = null

        private fun initFacade() {
            // Once a facade has been assigned, later calls reuse it, so the mod-loaded check runs
            // only until the first assignment.
            if (facade != null) return

            val isRoleplayLoaded = FabricLoader.getInstance().isModLoaded("roleplaychat") ||
                    FabricLoader.getInstance().isModLoaded("roleplaychat-fabric")

            if (isRoleplayLoaded) {
                try {
                    facade = getRoleplayFacade()
                } catch (e: Throwable) {
                    println("Failed to load RoleplayChatFacade, falling back to VanillaChatFacade")
                    e.printStackTrace()
                    facade = VanillaChatFacade()
                }
            } else {
                facade = VanillaChatFacade()
            }
        }

        @Suppress("SameReturnValue")
        private fun getRoleplayFacade(): ChatFacade {
            return RoleplayChatFacade()
        }

        fun sendConsumeMessage(player: class_1657, item: class_1799) {
            initFacade()
            facade?.sendConsumeMessage(player, item)
        }

        fun sendCommandItemMessage(player: class_1657, command: String) {
            initFacade()
            facade?.sendCommandItemMessage(player, command)
        }
    }
}
