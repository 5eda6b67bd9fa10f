/*
 * Sets a recharge value on the held stack through the addRechargeable subcommand, which takes one
 * Long argument. createCommand attaches suggestions built from the type of every RechargeType
 * entry and routes execution to execute. execute uses the same player and stack check as the
 * sibling commands, then loads, updates and saves a RechargeableItemStructure. Success returns 1
 * with a translated message, and a missing or empty stack returns 0.
 */
package com.dw.fairycommander.commands

import com.dw.fairycommander.handler.RechargeType
import com.dw.fairycommander.structure.RechargeableItemStructure
import com.mojang.brigadier.arguments.LongArgumentType
import com.mojang.brigadier.builder.LiteralArgumentBuilder
import com.mojang.brigadier.context.CommandContext
import net.minecraft.class_2168
import net.minecraft.class_2170
import net.minecraft.class_2172
import net.minecraft.class_2561
import pw.tales.common.commands.BaseUCommand

class AddRechargeableCommand : BaseUCommand("addRechargeable") {

  private fun execute(ctx: CommandContext<class_2168>, value: Long): Int {
    val serverPlayerEntity = ctx.source.method_44023()
    val itemStack = serverPlayerEntity?.method_5877()?.first()
    // Testing for null and then method_7960 covers a missing player, a missing stack and an empty
    // stack. All three return 0 without touching any item data.
    if (itemStack == null || itemStack.method_7960()) {
      ctx.source.method_9226(
        class_2561.method_43471(
          "fairycommander.command.no_item"
        ), false
      )
      return 0
    }
    // The structure is read from the stack, given the value through setParams, and then saved back
    // onto that same stack.
    val rechargeableItem = RechargeableItemStructure(itemStack)
    rechargeableItem.setParams(value)
    rechargeableItem.saveToItem(itemStack)
    ctx.source.method_9226(
      class_2561.method_43471(
        "fairycommander.command.addRechargeable.success"
      ), false
    )
    return 1
  }

  override fun createCommand(): LiteralArgumentBuilder<class_2168> {
    return super.createCommand()
      .then(
        class_2170.method_9244<class_2168, Long>("value", LongArgumentType.longArg())
          .suggests { ctx, builder ->
            val dataSuggests: MutableList<String?> = ArrayList()
            for (type in RechargeType.entries) {
              dataSuggests.add(type.type)
            }
            class_2172.method_9265(dataSuggests, builder)
          }
          .executes { ctx: CommandContext<class_2168> ->
            execute(ctx, LongArgumentType.getLong(ctx, "value"))
          }
      )
  }

  companion object {
    /**
     * CommanderCommand registers this instance.
     */
    val INSTANCE = AddRechargeableCommand()
  }
}
