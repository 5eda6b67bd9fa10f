/*
 * Builds a command node with one child node per entry in subCommands. During setUp it becomes each
 * child's parent, so each child's permission path extends its own. Its own parent must be set, and
 * setUp run, before createCommand.
 */
package pw.tales.common.commands

import com.mojang.brigadier.builder.LiteralArgumentBuilder
import me.lucko.fabric.api.permissions.v0.Permissions
import net.minecraft.class_2168
import net.minecraft.class_2170

abstract class BaseUCommandRoot(private val name: String) : UCommand {
    abstract val subCommands: Array<UCommand>
    override lateinit var parent: UCommand

    override val permissionNamespaces: Array<String>
        get() = arrayOf(
            *parent.permissionNamespaces,
            name
        )

    override fun createCommand(): LiteralArgumentBuilder<class_2168> {
        val permission = permissionNamespaces.joinToString(".")

        val command = class_2170.method_9247(name)
            .requires(Permissions.require(permission, 2))

        subCommands.forEach {
            command.then(it.createCommand())
        }

        return command
    }

    override fun setUp() {
        // Setting parents first and then recursing repeats this wiring at every level of nested
        // roots.
        subCommands.forEach { it.parent = this }
        subCommands.forEach { it.setUp() }
    }
}
