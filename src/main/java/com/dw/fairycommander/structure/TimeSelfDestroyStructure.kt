/*
 * Gives an item stack an expiry moment in seconds since the epoch, stored as destroyAt in a
 * timeSelfDestroy compound. setDestroyAfter sets it relative to now, isExpired and secondsLeft
 * compare it with the clock, and saveToItem and parseFromItem move it to and from the stack. A
 * destroyAt of 0 means unset: it never counts as expired, and secondsLeft gives 0.
 */
package com.dw.fairycommander.structure

import net.minecraft.class_1799
import net.minecraft.class_2487

class TimeSelfDestroyStructure() {

    constructor(itemStack: class_1799) : this() {
        this.parseFromItem(itemStack)
    }

    private var destroyAt: Long = 0

    private val destroyAtTag = "destroyAt"

    fun getCurrentTime(): Long {
        return System.currentTimeMillis() / 1000
    }

    fun setDestroyAfter(seconds: Long) {
        // With now at 1000 and seconds at 30, destroyAt becomes 1030; only saveToItem puts it on
        // the stack.
        this.destroyAt = this.getCurrentTime() + seconds
    }

    fun isExpired(): Boolean {
        return this.destroyAt > 0 && this.getCurrentTime() >= this.destroyAt
    }

    fun secondsLeft(): Long {
        if (this.destroyAt <= 0) return 0

        val remaining = this.destroyAt - this.getCurrentTime()

        // Clamped at 0, so the count never goes negative once the moment has passed.
        return if (remaining > 0) remaining else 0
    }

    /**
     * Each save writes a fresh compound, replacing the whole timeSelfDestroy entry.
     */
    fun saveToItem(itemStack: class_1799) {
        val nbt: class_2487 = itemStack.method_7948()

        val timeSelfDestroyNbt = class_2487()
        timeSelfDestroyNbt.method_10544(this.destroyAtTag, this.destroyAt)
        nbt.method_10566("timeSelfDestroy", timeSelfDestroyNbt)
    }

    fun parseFromItem(itemStack: class_1799): TimeSelfDestroyStructure {
        val nbt: class_2487? = itemStack.method_7969()
        if (nbt == null) return this
        if (!nbt.method_10545("timeSelfDestroy")) return this

        val data = nbt.method_10562("timeSelfDestroy")

        // A compound without destroyAt leaves the field at 0, which reads as unset.
        if (data.method_10545(this.destroyAtTag)) this.destroyAt = data.method_10537(this.destroyAtTag)

        return this
    }

    companion object {
        fun hasTag(itemStack: class_1799): Boolean {
            val nbt: class_2487? = itemStack.method_7969()
            return nbt != null && nbt.method_10545("timeSelfDestroy")
        }
    }
}
