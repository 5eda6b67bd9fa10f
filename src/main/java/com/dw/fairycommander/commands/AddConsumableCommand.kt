/*
 * Marks the held stack as consumable, with a use count and a flag for deleting it at zero, through
 * the addConsumable subcommand. createCommand defines two argument paths, and both end in execute.
 * One path takes value alone and fixes the flag to true. The other takes value followed by
 * deleteWhenZero and reads the flag from the input. execute checks the player and stack as the
 * sibling commands do. setConsumableValue then passes both values to ConsumableStructure and
 * writes the structure back to the stack.
 */
package com.dw.fairycommander.commands

import com.dw.fairycommander.structure.ConsumableStructure
import com.mojang.brigadier.arguments.BoolArgumentType
import com.mojang.brigadier.arguments.LongArgumentType
import com.mojang.brigadier.builder.LiteralArgumentBuilder
import com.mojang.brigadier.context.CommandContext
import net.minecraft.class_1799
import net.minecraft.class_2168
import net.minecraft.class_2170
import net.minecraft.class_2561
import pw.tales.common.commands.BaseUCommand

class AddConsumableCommand : BaseUCommand("addConsumable") {

    override fun createCommand(): LiteralArgumentBuilder<class_2168> {
        return super.createCommand()
            .then(
                class_2170.method_9244<class_2168, Long>("value", LongArgumentType.longArg())
                    .executes { ctx: CommandContext<class_2168> ->
                        execute(ctx, LongArgumentType.getLong(ctx, "value"), true)
                    }
            )
            .then(
                class_2170.method_9244<class_2168, Long>("value", LongArgumentType.longArg())
                    .then(
                        class_2170.method_9244<class_2168, Boolean>(
                            "deleteWhenZero",
                            BoolArgumentType.bool()
                        )
                            .executes { ctx: CommandContext<class_2168> ->
                                execute(
                                    ctx,
                                    LongArgumentType.getLong(ctx, "value"),
                                    BoolArgumentType.getBool(ctx, "deleteWhenZero")
                                )
                            }
                    )
            )
    }

    /**
     * delWhenZero is never null on the shown paths; both branches pass a concrete Boolean.
     */
    private fun execute(ctx: CommandContext<class_2168>, value: Long, delWhenZero: Boolean?): Int {
        val serverPlayerEntity = ctx.getSource().method_44023()
        val itemStack = serverPlayerEntity?.method_5877()?.first()
        if (itemStack == null || itemStack.method_7960()) {
            ctx.getSource()
                .method_9226(class_2561.method_43471("fairycommander.command.no_item"), false)
            return 0
        }
        // longArg is declared without bounds, so zero and negative counts reach
        // ConsumableStructure exactly as typed.
        setConsumableValue(value, delWhenZero, itemStack)

        ctx.getSource().method_9226(
            class_2561.method_43471(
                "fairycommander.command.addConsumable.success"
            ), false
        )
        return 1
    }

    private fun setConsumableValue(
        numberOfUse: Long,
        delWhenZero: Boolean?,
        itemStack: class_1799
    ) {
        // The structure is loaded from the stack first, then setParams is applied, then saveToItem
        // writes the result to the same stack.
        val consumableStructure = ConsumableStructure(itemStack)
        consumableStructure.setParams(numberOfUse, delWhenZero)
        consumableStructure.saveToItem(itemStack)
    }

    companion object {
        /**
         * CommanderCommand registers this instance.
         */
        val INSTANCE = AddConsumableCommand()
    }
}
