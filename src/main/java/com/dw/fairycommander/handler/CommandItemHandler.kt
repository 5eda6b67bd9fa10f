/*
 * Runs the command list stored on an item when a player uses it. Consumables with no uses left are
 * skipped, and the commands go through the server's Brigadier dispatcher under a command source
 * built from the player. Every exit returns class_1271.method_22430 with the same stack, so this
 * handler never changes the use result.
 */
package com.dw.fairycommander.handler

import com.dw.fairycommander.structure.CommandItemStructure
import com.dw.fairycommander.structure.ConsumableStructure
import net.fabricmc.fabric.api.event.player.UseItemCallback
import net.minecraft.class_1271
import net.minecraft.class_2168
import net.minecraft.class_3218

/**
 * 当玩家右键使用 commandItem 时，执行其中的命令。
 */
class CommandItemHandler {
    fun setUp() {
        UseItemCallback.EVENT.register { player, world, hand ->
            val itemStack = player.method_5998(hand)
            // 消耗品次数已用完时不执行命令
            if (ConsumableStructure.isConsumable(itemStack)) {
                val cons = ConsumableStructure(itemStack)
                // The uses check comes before the field_9236 check, so it applies on both sides.
                // Whether it sees the count before or after ConsumableHandler spends one depends
                // on which setUp registers first.
                if (!cons.hasUses()) return@register class_1271.method_22430(itemStack)
            }
            if (world.field_9236) return@register class_1271.method_22430(itemStack)
            if(!CommandItemStructure.isCommandItem(itemStack)) return@register class_1271.method_22430(itemStack)
            val commandItem = CommandItemStructure(itemStack)
            val commands = commandItem.commands
            // 获取服务器，构造 CommandSource（权限等级 4，静默执行）
            val commandSource = class_2168(
                player.method_5682(),
                player.method_19538(),
                player.method_5802(),
                player.field_6002 as class_3218,
                4,
                player.method_5477().string,
                player.method_5476(),
                player.method_5682(),
                null
            ).method_9217()

            val dispatcher = world.method_8503()?.method_3734()?.method_9235() ?: return@register class_1271.method_22430(itemStack)
            for (command in commands) {
                try {
                    val parseResults = dispatcher.parse(command, commandSource)
                    dispatcher.execute(parseResults)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Commands run in list order, and the first one that throws stops the rest, so
                    // no later command runs after a failed one.
                    break
                }
            }

            class_1271.method_22430(itemStack)
        }
    }

    companion object {
        val INSTANCE: CommandItemHandler = CommandItemHandler()
    }
}
