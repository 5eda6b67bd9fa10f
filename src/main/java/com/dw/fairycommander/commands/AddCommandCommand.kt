/*
 * Adds a command string to the first stack returned by method_5877 of the command's player,
 * through the addCommand subcommand. createCommand wires a greedy string argument to execute.
 * execute checks for a non-empty stack and reports a translated message. setCommandItemValue does
 * the load, add and save through CommandItemStructure. The result is 1 on success and 0 when there
 * is no usable stack.
 */
package com.dw.fairycommander.commands

import com.dw.fairycommander.structure.CommandItemStructure
import com.mojang.brigadier.arguments.StringArgumentType
import com.mojang.brigadier.builder.LiteralArgumentBuilder
import com.mojang.brigadier.context.CommandContext
import net.minecraft.class_1799
import net.minecraft.class_2168
import net.minecraft.class_2170
import net.minecraft.class_2561
import pw.tales.common.commands.BaseUCommand

class AddCommandCommand : BaseUCommand("addCommand") {

    override fun createCommand(): LiteralArgumentBuilder<class_2168> {
        return super.createCommand()
            .then(
                class_2170.method_9244<class_2168, String>("commandString", StringArgumentType.greedyString())
                    .executes(::execute)
            )
    }

    private fun execute(ctx: CommandContext<class_2168>): Int {
        val value: String? = StringArgumentType.getString(ctx, "commandString")

        // The ?. chain turns a null from method_44023 into a null stack, and a null stack and an
        // empty one both end in the no_item message with result 0.
        val serverPlayerEntity = ctx.getSource().method_44023()
        val itemStack = serverPlayerEntity?.method_5877()?.first()
        if (itemStack == null || itemStack.method_7960()) {
            ctx.getSource()
                .method_9226(class_2561.method_43471("fairycommander.command.no_item"), false)
            return 0
        }
        setCommandItemValue(value!!, itemStack)

        ctx.getSource().method_9226(
            class_2561.method_43471(
                "fairycommander.command.addCommand.success"
            ), false
        )
        return 1
    }

    private fun setCommandItemValue(
        command: String,
        itemStack: class_1799
    ) {
        // The structure is read from the stack, the command is added, and then it is saved back
        // onto the same stack, in that order.
        val commandItemStructure = CommandItemStructure(itemStack)
        commandItemStructure.addCommand(command)
        commandItemStructure.saveToItem(itemStack)
    }

    companion object {
        /**
         * This shared instance is what CommanderCommand lists among its subCommands.
         */
        val INSTANCE = AddCommandCommand()
    }
}
