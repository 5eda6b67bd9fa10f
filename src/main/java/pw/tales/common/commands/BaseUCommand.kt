/*
 * Builds one named command node that requires a dotted permission: the parent chain's namespaces
 * followed by this command's name.
 */
package pw.tales.common.commands

import com.mojang.brigadier.builder.LiteralArgumentBuilder
import me.lucko.fabric.api.permissions.v0.Permissions
import net.minecraft.class_2168
import net.minecraft.class_2170

abstract class BaseUCommand(private val name: String) : UCommand {
    override lateinit var parent: UCommand

    /**
     * Reading this before parent is set throws, because parent is lateinit; e.g. parent ["a"] plus
     * name "b" gives ["a","b"], joined as "a.b".
     */
    override val permissionNamespaces: Array<String>
        get() = arrayOf(
            *parent.permissionNamespaces,
            name
        )

    override fun createCommand(): LiteralArgumentBuilder<class_2168> {
        val permission = permissionNamespaces.joinToString(".")

        return class_2170.method_9247(name)
                .requires(Permissions.require(permission, 2))
    }

    override fun setUp() {
    }
}
