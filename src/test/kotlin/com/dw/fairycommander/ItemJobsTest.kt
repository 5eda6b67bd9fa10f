/*
 * Drives consumable uses, stored commands, recharging, self-destruction and the tooltip through
 * one GameHost shared by every test here, typing "use", "tick" and "tooltip" and then inspecting
 * the held stack's tag. Times in the tag are epoch seconds, so tests move lastUpdate or destroyAt
 * into the past by hand instead of waiting. Each test starts with "hold", which replaces the
 * main-hand stack whatever an earlier test left there.
 */
package com.dw.fairycommander

import com.dw.fairycommander.example.GameHost
import net.minecraft.class_1799
import net.minecraft.class_2487
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ItemJobsTest {
    companion object {
        val game = GameHost()
        val slots: MutableList<class_1799> = game.player.method_31548().field_7547

        fun now() = System.currentTimeMillis() / 1000

        fun tag(name: String): class_2487 = game.held().method_7969()!!.method_10562(name)
    }

    @Test
    fun `use spends a use with a chat line, and at zero removes the item only when it deletes at zero`() {
        game.type("hold stick")
        game.type("/commander addConsumable 2")
        assertEquals(listOf("[chat] You used stick"), game.type("use"))
        assertEquals(1, tag("consumable").method_10537("currentUse"))
        game.type("use")
        // The second use brings currentUse to 0 and, with delWhenZero on by default, removes the
        // stick.
        assertTrue(game.held().method_7960())

        game.type("hold apple")
        game.type("/commander addConsumable 1 false")
        game.type("use")
        // At 0 uses with delWhenZero false, a further use prints nothing and leaves the apple as
        // it is.
        assertEquals(emptyList<String>(), game.type("use"))
        assertEquals("1 apple {consumable:{currentUse:0L,maxUse:1L,delWhenZero:0b}}", game.held().toString())
    }

    @Test
    fun `use on a stack of several spends one item split off, put back in the inventory or dropped when full`() {
        for (i in slots.indices) slots[i] = class_1799.field_8037
        game.type("hold stick 3")
        game.type("/commander addConsumable 2")
        game.type("use")
        // Of the 3 sticks one is split off, spends a use (2 to 1) and goes to the free slot 1; the
        // 2 left in slot 0 keep their full uses.
        assertEquals("2 stick {consumable:{currentUse:2L,maxUse:2L,delWhenZero:1b}}", slots[0].toString())
        assertEquals("1 stick {consumable:{currentUse:1L,maxUse:2L,delWhenZero:1b}}", slots[1].toString())

        // With every other slot full of dirt, the next split-off stick has nowhere to go and is
        // dropped into the world.
        for (i in 1 until slots.size) slots[i] = class_1799("dirt", 64)
        game.type("use")
        assertEquals("1 stick {consumable:{currentUse:2L,maxUse:2L,delWhenZero:1b}}", slots[0].toString())
        assertEquals("1 stick {consumable:{currentUse:1L,maxUse:2L,delWhenZero:1b}}", game.world.droppedItems.last().toString())
    }

    @Test
    fun `use runs the stored commands in order and stops at the first that fails`() {
        game.type("hold stick")
        game.type("/commander addCommand say one")
        game.type("/commander addCommand nosuch")
        game.type("/commander addCommand say two")
        // "nosuch" fails, so "say two" never runs; a stick with no consumable tag gets no "You
        // used" line.
        assertEquals(listOf("[chat] one"), game.type("use"))
    }

    @Test
    fun `a consumable command item with no uses left runs nothing`() {
        game.type("hold stick")
        game.type("/commander addCommand say one")
        game.type("/commander addConsumable 1 false")
        // The command's chat line comes before the use line; once no use is left, the second use
        // runs nothing.
        assertEquals(listOf("[chat] one", "[chat] You used stick"), game.type("use"))
        assertEquals(emptyList<String>(), game.type("use"))
    }

    @Test
    fun `a tick restores a use for each whole period passed since the time the first tick stamped`() {
        game.type("hold stick")
        game.type("/commander addConsumable 3 false")
        game.type("/commander addRechargeable 3600")
        repeat(3) { game.type("use") }
        // The first tick only stamps lastUpdate with now and restores nothing.
        game.type("tick")
        assertTrue(now() - tag("rechargeable").method_10537("lastUpdate") in 0..1)
        assertEquals(0, tag("consumable").method_10537("currentUse"))

        // Two periods and a half back: 7200 + 1800 = 9000 seconds, and 9000 / 3600 gives 2 whole
        // periods, so 2 uses come back.
        tag("rechargeable").method_10544("lastUpdate", now() - 2 * 3600 - 1800)
        game.type("tick")
        assertEquals(2, tag("consumable").method_10537("currentUse"))

        // A period of 0 is the suggested "no recharge".
        game.type("/commander addRechargeable 0")
        tag("rechargeable").method_10544("lastUpdate", now() - 3600)
        game.type("tick")
        assertEquals(2, tag("consumable").method_10537("currentUse"))
    }

    @Test
    fun `recharging stops at the maximum`() {
        game.type("hold stick")
        game.type("/commander addConsumable 3 false")
        game.type("/commander addRechargeable 60")
        game.type("use")
        game.type("tick")
        tag("rechargeable").method_10544("lastUpdate", now() - 10 * 60)
        // Ten periods of 60 seconds would restore 10, but currentUse stops at maxUse: 2 + 1 = 3.
        game.type("tick")
        assertEquals(3, tag("consumable").method_10537("currentUse"))
    }

    @Test
    fun `a tick after the deadline empties the slot, and not before`() {
        game.type("hold stick")
        game.type("/commander addTimeSelfDestroy 60")
        game.type("tick")
        assertFalse(game.held().method_7960())
        tag("timeSelfDestroy").method_10544("destroyAt", now() - 1)
        game.type("tick")
        assertTrue(game.held().method_7960())
    }

    @Test
    fun `a tick reaches the off hand too`() {
        game.type("hold stick")
        game.type("/commander addConsumable 1 false")
        game.type("/commander addRechargeable 60")
        game.type("use")
        game.type("swap")
        game.type("tick")
        val offHand = game.player.method_31548().field_7544
        // The stick is in the off hand since the swap; moving lastUpdate one period back restores
        // its one use.
        offHand[0].method_7969()!!.method_10562("rechargeable").method_10544("lastUpdate", now() - 60)
        game.type("tick")
        assertEquals(1, offHand[0].method_7969()!!.method_10562("consumable").method_10537("currentUse"))

        game.type("hold bread")
        // A deadline of 0 seconds is already due at the next tick, after the swap moves the bread
        // to the off hand.
        game.type("/commander addTimeSelfDestroy 0")
        game.type("swap")
        game.type("tick")
        assertTrue(offHand[0].method_7960())
    }

    @Test
    fun `the tooltip shows uses, recharge and self-destroy, and the commands only when advanced`() {
        game.type("hold stick")
        game.type("/commander addConsumable 2")
        game.type("/commander addCommand say one")
        game.type("/commander addRechargeable 3600")
        // 90061 seconds = 86400 + 3600 + 60 + 1, shown as 1d 1h:1m:1s.
        game.type("/commander addTimeSelfDestroy 90061")
        // No tick stamped lastUpdate, so it is set by hand to 60 seconds ago, leaving 3600 - 60 =
        // 3540 seconds, shown as 0h:59m:0s.
        tag("rechargeable").method_10544("lastUpdate", now() - 60)
        val shown = game.type("tooltip")
        // A second may pass between writing the times and reading the tooltip.
        assertEquals(listOf("stick", "Uses: 2/2"), shown.take(2))
        assertTrue(shown[2] in setOf("Next recharge in 0d 0h:59m:0s", "Next recharge in 0d 0h:58m:59s"), shown[2])
        assertTrue(shown[3] in setOf("Destroys itself in 1d 1h:1m:1s", "Destroys itself in 1d 1h:1m:0s"), shown[3])
        // The advanced tooltip adds "Commands:" and each command with a leading slash right after
        // the recharge line.
        assertEquals(shown.take(3) + listOf("Commands:", "/say one") + shown.drop(3), game.type("tooltip advanced"))

        tag("timeSelfDestroy").method_10544("destroyAt", now() - 1)
        assertEquals("Expired", game.type("tooltip").last())
    }
}
