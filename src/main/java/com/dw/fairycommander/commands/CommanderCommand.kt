/*
 * Groups the four item-editing subcommands under the commander root and hooks that root into
 * Fabric's command registration event.
 */
package com.dw.fairycommander.commands

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback
import pw.tales.common.commands.BaseUCommandRoot
import pw.tales.common.commands.UCommand

class CommanderCommand : BaseUCommandRoot("commander") {
  override val subCommands: Array<UCommand> = arrayOf(
    AddConsumableCommand.INSTANCE,
    AddCommandCommand.INSTANCE,
    AddRechargeableCommand.INSTANCE,
    AddTimeSelfDestroyCommand.INSTANCE
  )

  /**
   * The getter builds a new one-element array each time it is read.
   */
  override val permissionNamespaces: Array<String> get() = arrayOf("fairycommander")

  /**
   * setUp runs once, here, before the callback is added. The callback then calls createCommand
   * each time the event fires, and it ignores registryAccess and environment.
   */
  fun register() {
    setUp()
    CommandRegistrationCallback.EVENT.register(CommandRegistrationCallback { dispatcher, registryAccess, environment ->
      dispatcher.register(createCommand())
    })
  }

  companion object {
    val INSTANCE = CommanderCommand()
  }
}
