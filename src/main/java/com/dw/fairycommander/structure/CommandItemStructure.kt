/*
 * Holds a list of command strings kept on an item stack under the command_item key as a list of
 * string tags. The stack constructor reads the stored list into commands through parseFromItem,
 * addCommand grows it in memory, and saveToItem writes it back. isCommandItem only checks that the
 * key exists.
 */
package com.dw.fairycommander.structure

import net.minecraft.class_1799
import net.minecraft.class_2499
import net.minecraft.class_2519

class CommandItemStructure() {

    constructor(itemStack: class_1799) : this() {
        this.parseFromItem(itemStack)
    }
    /**
     * Filled in stored order by parseFromItem; this class only ever adds entries and never removes
     * them.
     */
    var commands: MutableList<String> = mutableListOf()

    fun saveToItem(itemStack: class_1799) {
        val nbt = itemStack.method_7948()
        var listOfStrings = class_2499()

        if (nbt.method_10545("command_item")) {
            // Erzeugt NbtList mit StringTags
            listOfStrings = nbt.method_10554("StringsList", 8)
        } else {
            nbt.method_10566("command_item", listOfStrings)
        }

        commands.forEach { com -> listOfStrings.add(class_2519.method_23256(com)) }
        // Stores the list built above under command_item, replacing whatever list that key held.
        nbt.method_10566("command_item", listOfStrings)
    }

    fun addCommand(command: String) {
        this.commands.add(command)
    }

    /**
     * Appends to commands instead of replacing them, so parsing again on an instance built from a
     * stack lists every command twice. A stack with no data or no command_item key leaves the list
     * unchanged.
     */
    fun parseFromItem(itemStack: class_1799): CommandItemStructure {
        var nbt = itemStack.method_7969()
        if (nbt != null) {
            if (!nbt.method_10545("command_item")) return this
            val stringsList = nbt.method_10554("command_item", 8) // 8 = String-Typ
            for (i in 0 until stringsList.size) {
                val string: String = stringsList.method_10608(i)
                this.commands.add(string)
            }
        }
        return this
    }

    companion object {
        /**
         * True when the stack has data with a command_item key, whatever that key holds; a stack
         * without data gives false.
         */
        fun isCommandItem(itemStack: class_1799): Boolean {
            val nbt = itemStack.method_7969()
            if (nbt != null) {
                return nbt.method_10545("command_item")
            }

            return false
        }
    }
}
