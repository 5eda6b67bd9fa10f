/*
 * Server-side entry point that registers the commander command on mod initialization. It then sets
 * up the command-item, consumable, rechargeable and timed self-destroy handlers in that order.
 */
package com.dw.fairycommander

import com.dw.fairycommander.commands.CommanderCommand
import com.dw.fairycommander.handler.CommandItemHandler
import com.dw.fairycommander.handler.ConsumableHandler
import com.dw.fairycommander.handler.RechargeableItemHandler
import com.dw.fairycommander.handler.TimeSelfDestroyHandler
import net.fabricmc.api.ModInitializer

object FairyCommander : ModInitializer {
	override fun onInitialize() {
		CommanderCommand.INSTANCE.register()
		CommandItemHandler.INSTANCE.setUp()
		ConsumableHandler.INSTANCE.setUp()
		RechargeableItemHandler.INSTANCE.setUp()
		TimeSelfDestroyHandler.INSTANCE.setUp()
	}
}
