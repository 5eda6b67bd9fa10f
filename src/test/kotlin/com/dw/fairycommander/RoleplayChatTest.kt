/*
 * With the id "roleplaychat" marked loaded, the mod's chat lines come from a template: a use gives
 * "* stick" instead of "You used stick", and a command item message gives "* " and the command.
 */
package com.dw.fairycommander

import com.dw.fairycommander.example.GameHost
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class RoleplayChatTest {
    companion object {
        val game = GameHost("roleplaychat")
    }

    @Test
    fun `with Roleplay Chat loaded, the chat lines are rendered from the mod's template`() {
        game.type("hold stick")
        game.type("/commander addConsumable 2")
        assertEquals(listOf("[chat] * stick"), game.type("use"))

        ChatMessageSender.sendCommandItemMessage(game.player, "say hi")
        assertEquals("* say hi", game.player.chat.last().string)
    }
}
