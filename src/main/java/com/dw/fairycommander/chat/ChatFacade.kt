/*
 * Contract that both chat backends implement to send a player consume and command-item feedback.
 */
package com.dw.fairycommander.chat

import net.minecraft.class_1657
import net.minecraft.class_1799

interface ChatFacade {
    fun sendConsumeMessage(player: class_1657, item: class_1799)
    fun sendCommandItemMessage(player: class_1657, command: String)
}
