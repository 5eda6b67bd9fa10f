/*
 * Checks the /commander subcommands against one GameHost shared by every test in the class, so
 * each test first puts its own item in hand with "hold" and then reads the held stack's tag or the
 * lines type() returns, where chat lines carry "[chat]" and a parse error comes back bare.
 */
package com.dw.fairycommander

import com.dw.fairycommander.example.GameHost
import com.mojang.brigadier.exceptions.CommandSyntaxException
import net.minecraft.class_1799
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class CommandsTest {
    companion object {
        val game = GameHost()
    }

    @Test
    fun `each subcommand writes its data onto the held item`() {
        game.type("hold stick")
        assertEquals(listOf("[chat] Uses set on the item"), game.type("/commander addConsumable 3"))
        game.type("/commander addCommand say one")
        game.type("/commander addCommand say two")
        game.type("/commander addRechargeable 3600")
        assertEquals(listOf("[chat] The item destroys itself in 60 seconds"), game.type("/commander addTimeSelfDestroy 60"))

        // Read once here and again at 157, so the later check expects addConsumable to write into
        // this same root tag.
        val nbt = game.held().method_7969()!!
        assertEquals("{currentUse:3L,maxUse:3L,delWhenZero:1b}", nbt.method_10562("consumable").toString())
        assertEquals("[\"say one\", \"say two\"]", nbt.method_10554("command_item", 8).toString())
        assertEquals(3600, nbt.method_10562("rechargeable").method_10537("regerPeriod"))
        val destroyAt = nbt.method_10562("timeSelfDestroy").method_10537("destroyAt")
        // destroyAt is absolute epoch seconds, now plus 60; the range allows for a second ticking
        // over between the command and this line.
        assertTrue(destroyAt - System.currentTimeMillis() / 1000 in 59..60)

        game.type("/commander addConsumable 2 false")
        assertEquals("{currentUse:2L,maxUse:2L,delWhenZero:0b}", nbt.method_10562("consumable").toString())
    }

    @Test
    fun `commands refuse an empty hand, a negative time and a source below level 2`() {
        game.player.method_31548().field_7547[0] = class_1799.field_8037
        for (sub in listOf("addCommand say one", "addConsumable 3", "addRechargeable 60", "addTimeSelfDestroy 60")) {
            assertEquals(listOf("[chat] Hold an item in your main hand"), game.type("/commander $sub"))
        }
        // Refusing must leave the shared empty-stack constant without a tag.
        assertEquals(null, class_1799.field_8037.method_7969())

        game.type("hold stick")
        // -5 is refused by the argument's minimum of 0 while parsing, before the command runs, so
        // the message has no [chat] prefix and no tag is written.
        assertEquals(listOf("Long must not be less than 0, found -5"), game.type("/commander addTimeSelfDestroy -5"))
        assertEquals(null, game.held().method_7969())

        // type() always uses level 4, so the level-1 source goes to the dispatcher directly; the
        // requirement hides the commander node and execute throws.
        assertThrows(CommandSyntaxException::class.java) {
            game.dispatcher.execute(game.dispatcher.parse("commander addConsumable 3", game.source(1)))
        }
        assertFalse(game.held().method_7969()?.method_10545("consumable") ?: false)
    }

    @Test
    fun `addRechargeable suggests the recharge periods`() {
        // The trailing space leaves an empty last word, so every period the provider offers is
        // listed.
        assertEquals(listOf("suggestions: 0 86400 604800 3600"), game.type("suggest /commander addRechargeable "))
    }
}
