/*
 * Gives the held stack a self-destruct delay in seconds through the addTimeSelfDestroy subcommand.
 * createCommand parses a non-negative Long, offers RechargeType type strings as suggestions, and
 * passes the parsed number to execute. execute checks for a non-empty stack and builds a
 * TimeSelfDestroyStructure with that delay. It then saves the structure on the stack and echoes
 * the seconds in the success message.
 */
package com.dw.fairycommander.commands

import com.dw.fairycommander.handler.RechargeType
import com.dw.fairycommander.structure.TimeSelfDestroyStructure
import com.mojang.brigadier.arguments.LongArgumentType
import com.mojang.brigadier.builder.LiteralArgumentBuilder
import com.mojang.brigadier.context.CommandContext
import net.minecraft.class_2168
import net.minecraft.class_2170
import net.minecraft.class_2172
import net.minecraft.class_2561
import pw.tales.common.commands.BaseUCommand

class AddTimeSelfDestroyCommand : BaseUCommand("addTimeSelfDestroy") {

    private fun execute(ctx: CommandContext<class_2168>, seconds: Long): Int {
        val player = ctx.source.method_44023()
        val item = player?.method_5877()?.first()
        if (item == null || item.method_7960()) {
            ctx.source.method_9226(
                class_2561.method_43471("fairycommander.command.no_item"), false
            )
            return 0
        }

        // Unlike the sibling commands, this structure is created without the stack, so nothing is
        // read from the item before saveToItem writes the new delay.
        val timeStructure = TimeSelfDestroyStructure()
        timeStructure.setDestroyAfter(seconds)
        timeStructure.saveToItem(item)

        ctx.source.method_9226(
            class_2561.method_43469("fairycommander.command.addTimeSelfDestroy.success", seconds), false
        )
        return 1
    }

    override fun createCommand(): LiteralArgumentBuilder<class_2168> {
        return super.createCommand()
            .then(
                class_2170.method_9244<class_2168, Long>("seconds", LongArgumentType.longArg(0))
                    .suggests { _, builder ->
                        val presets = RechargeType.entries.map { it.type }
                        class_2172.method_9265(presets, builder)
                    }
                    .executes { ctx ->
                        execute(ctx, LongArgumentType.getLong(ctx, "seconds"))
                    }
            )
    }

    companion object {
        /**
         * CommanderCommand registers this instance.
         */
        val INSTANCE = AddTimeSelfDestroyCommand()
    }
}
