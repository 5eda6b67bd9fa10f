/*
 * Contract for command nodes: the parent links form the permission path, and setUp must run before
 * createCommand.
 */
package pw.tales.common.commands

import com.mojang.brigadier.builder.LiteralArgumentBuilder
import net.minecraft.class_2168

interface UCommand {
    var parent: UCommand

    val permissionNamespaces: Array<String>

    fun createCommand(): LiteralArgumentBuilder<class_2168>

    fun setUp()
}
