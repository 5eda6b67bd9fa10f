/*
 * Client entry point that creates a TooltipHandler and calls its setUp once, when the client
 * initializes.
 */
package com.dw.fairycommander

import com.dw.fairycommander.handlers.TooltipHandler
import net.fabricmc.api.ClientModInitializer
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment

@Environment(EnvType.CLIENT)
object FairyCommanderClient : ClientModInitializer {
    override fun onInitializeClient() {
        TooltipHandler().setUp()
    }
}
