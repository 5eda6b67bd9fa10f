package com.dw.fairycommander.chat

import net.minecraft.class_1657
import net.minecraft.class_1799
import net.minecraft.class_2561

class VanillaChatFacade : ChatFacade {
    override fun sendConsumeMessage(player: class_1657, item: class_1799) {
        // The fairycommander.chat translation keys take the item name or command text as their
        // single argument.
        player.method_7353(class_2561.method_43469("fairycommander.chat.consume", item.method_7964()), false)
    }

    override fun sendCommandItemMessage(player: class_1657, command: String) {
        player.method_7353(class_2561.method_43469("fairycommander.chat.command", command), false)
    }
}
