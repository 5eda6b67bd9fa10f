/*
 * Tracks limited uses of an item stack: a current count, a maximum, and a delete-when-zero flag,
 * all kept in a consumable compound on the stack. The constructor reads the stack at once.
 * setParams, spendUse and restoreUse then change the values in memory only, and saveToItem must be
 * called for any change to reach the stack. Keys missing from the stack leave the defaults of 0, 0
 * and true.
 */
package com.dw.fairycommander.structure

import net.minecraft.class_1799
import net.minecraft.class_2487

class ConsumableStructure(itemStack: class_1799) {
    var currentUse: Long = 0
    var maxUse: Long = 0
    var delWhenZero: Boolean = true
    private val currentUseTag = "currentUse"
    private val maxUseTag = "maxUse"
    private val delWhenZeroTag = "delWhenZero"

    init {
        this.parseFromItem(itemStack)
    }

    fun saveToItem(itemStack: class_1799) {
        // save uses to nbt
        val nbt = itemStack.method_7948()

        // Reuses an existing consumable compound so any other keys in it are kept, or creates and
        // attaches a new one.
        val consumableNbt: class_2487
        if (!nbt.method_10545("consumable")) {
            consumableNbt = class_2487()
            nbt.method_10566("consumable", consumableNbt)
        } else {
            consumableNbt = nbt.method_10562("consumable")
        }

        consumableNbt.method_10544(this.currentUseTag, this.currentUse)
        consumableNbt.method_10544(this.maxUseTag, this.maxUse)
        consumableNbt.method_10556(this.delWhenZeroTag, this.delWhenZero)
        nbt.method_10566("consumable", consumableNbt)
    }

    private fun parseFromItem(itemStack: class_1799): ConsumableStructure {
        val nbt = itemStack.method_7969() ?: return this
        if (!nbt.method_10545("consumable")) return this

        val consumableNbt = nbt.method_10562("consumable")
        if (consumableNbt.method_10545(this.currentUseTag)) {
            this.currentUse = consumableNbt.method_10537(this.currentUseTag)
        }
        if (consumableNbt.method_10545(this.maxUseTag)) {
            this.maxUse = consumableNbt.method_10537(this.maxUseTag)
        }
        if (consumableNbt.method_10545(this.delWhenZeroTag)) {
            this.delWhenZero = consumableNbt.method_10577(this.delWhenZeroTag)
        }

        return this
    }

    /**
     * Starts full, with both counts set to uses. A null delZero keeps the current flag, which is
     * the stored value or the default true.
     */
    fun setParams(uses: Long, delZero: Boolean?) {
        currentUse = uses
        maxUse = uses
        if (delZero != null) {
            delWhenZero = delZero
        }
    }

    fun hasUses(): Boolean {
        return currentUse > 0
    }


    /**
     * Has no lower bound: from 0 the count becomes -1, which hasUses still treats as empty.
     */
    fun spendUse() {
        currentUse--
    }

    /**
     * Adds and then caps at maxUse: with current 3 and max 5, restoring 4 gives 7, capped to 5.
     * When the count already equals maxUse nothing changes.
     */
    fun restoreUse(uses: Long) {
        if (currentUse == maxUse) return
        val newValue = currentUse + uses
        currentUse = if (newValue > maxUse) maxUse else newValue
    }

    companion object {
        fun isConsumable(itemStack: class_1799): Boolean {
            val nbt = itemStack.method_7969()
            if (nbt != null) {
                return nbt.method_10545("consumable")
            }

            return false
        }
    }
}
