// The game's part, which can't be had here: loads the mod as Fabric does, starts a server with one
// world and one player, and turns typed lines into that player's actions.
package com.dw.fairycommander.example

import com.dw.fairycommander.mixin.PlayerInventoryAccessor
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.mojang.brigadier.arguments.StringArgumentType
import com.mojang.brigadier.exceptions.CommandSyntaxException
import net.fabricmc.api.ClientModInitializer
import net.fabricmc.api.ModInitializer
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents
import net.fabricmc.fabric.api.event.player.UseItemCallback
import net.fabricmc.loader.api.FabricLoader
import net.minecraft.class_1268
import net.minecraft.class_1661
import net.minecraft.class_1799
import net.minecraft.class_1836
import net.minecraft.class_2168
import net.minecraft.class_2170
import net.minecraft.class_2561
import net.minecraft.class_3218
import net.minecraft.class_3222
import net.minecraft.class_5250
import net.minecraft.server.MinecraftServer

/** The other mods' ids are treated as loaded beside this one. */
class GameHost(vararg otherMods: String) {
    val server = MinecraftServer()
    val world = class_3218(server)

    // PlayerInventoryAccessor applied to the inventory, as Mixin does in the game.
    val player = class_3222(world, "Steve", object : class_1661(), PlayerInventoryAccessor {
        override fun invokeAddStack(stack: class_1799) = addStack(stack)
    })
    val dispatcher = server.method_3734().method_9235()
    private var chatShown = 0

    init {
        otherMods.forEach { FabricLoader.getInstance().markLoaded(it) }
        loadMod()
        server.method_3760().method_14571().add(player)
        // The game's own /say, so that a command item has a command whose effect shows.
        dispatcher.register(class_2170.method_9247("say").then(
            class_2170.method_9244<class_2168, String>("message", StringArgumentType.greedyString()).executes { ctx ->
                val message = StringArgumentType.getString(ctx, "message")
                server.method_3760().method_14571().forEach { it.method_7353(class_2561.method_43470(message), false) }
                1
            }
        ))
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, null, null)
    }

    private fun json(path: String): JsonObject =
        javaClass.getResourceAsStream(path)!!.reader().use { JsonParser.parseReader(it).asJsonObject }

    /** Marks the mod loaded, loads its English lines, then calls its main and then its client entrypoints. */
    private fun loadMod() {
        val meta = json("/fabric.mod.json")
        val id = meta["id"].asString
        FabricLoader.getInstance().markLoaded(id)
        json("/assets/$id/lang/en_us.json").entrySet().forEach { class_5250.LANGUAGE[it.key] = it.value.asString }
        // Adapter "kotlin": the entrypoint is a Kotlin object, its INSTANCE.
        fun entrypoints(side: String) = meta["entrypoints"].asJsonObject[side]?.asJsonArray
            ?.map { Class.forName(it.asJsonObject["value"].asString).getField("INSTANCE").get(null) }.orEmpty()
        entrypoints("main").forEach { (it as ModInitializer).onInitialize() }
        entrypoints("client").forEach { (it as ClientModInitializer).onInitializeClient() }
    }

    /** The player, at permission level 4, as the source of what it types. */
    fun source(level: Int = 4) = class_2168(
        player, player.method_19538(), player.method_5802(), world, level,
        player.method_5477().string, player.method_5476(), server, player
    )

    fun held(): class_1799 = player.method_5998(class_1268.field_5808)

    /** Carries out one typed line; returns what it prints, then the chat lines it brought. */
    fun type(line: String): List<String> {
        val out = mutableListOf<String>()
        val words = line.split(" ")
        val inventory = player.method_31548()
        when {
            line.startsWith("/") -> try {
                dispatcher.execute(dispatcher.parse(line.substring(1), source()))
            } catch (e: CommandSyntaxException) {
                out += e.message!!
            }
            words[0] == "hold" && words.size > 1 ->
                inventory.field_7547[inventory.field_7545] = class_1799(words[1], words.getOrNull(2)?.toIntOrNull() ?: 1)
            line == "swap" -> inventory.field_7544[0] = inventory.field_7547.set(inventory.field_7545, inventory.field_7544[0])
            line == "use" -> UseItemCallback.EVENT.invoker().interact(player, world, class_1268.field_5808)
            line == "tick" -> ServerTickEvents.END_WORLD_TICK.invoker().onEndTick(world)
            words[0] == "tooltip" -> {
                val lines = mutableListOf(held().method_7964())
                ItemTooltipCallback.EVENT.invoker().getTooltip(held(), class_1836 { words.getOrNull(1) == "advanced" }, lines)
                lines.mapTo(out) { it.string }
            }
            words[0] == "suggest" -> out += "suggestions: " + dispatcher.getCompletionSuggestions(
                dispatcher.parse(line.removePrefix("suggest ").removePrefix("/"), source())
            ).join().list.joinToString(" ")
            line == "inv" -> {
                inventory.field_7547.forEachIndexed { slot, stack -> if (!stack.method_7960()) out += "slot $slot: $stack" }
                if (!inventory.field_7544[0].method_7960()) out += "off hand: ${inventory.field_7544[0]}"
                world.droppedItems.mapTo(out) { "dropped: $it" }
            }
            else -> out += "lines: /<command>, hold <item> [count], swap, use, tick, tooltip [advanced], suggest <partial command>, inv"
        }
        player.chat.drop(chatShown).mapTo(out) { "[chat] ${it.string}" }
        chatShown = player.chat.size
        return out
    }
}

/** Reads typed lines from standard input; the arguments are other mods' ids to treat as loaded. */
fun main(args: Array<String>) {
    val game = GameHost(*args)
    generateSequence(::readLine).forEach { line -> game.type(line).forEach(::println) }
}
