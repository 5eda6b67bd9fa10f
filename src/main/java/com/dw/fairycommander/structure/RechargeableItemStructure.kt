/*
 * Tracks time-based recharging of an item stack in whole periods, with times in seconds since the
 * epoch. updateDatas stamps the first lastUpdate, and later calls count elapsed periods into
 * regeneratedCycles through regenCycles. getAndResetCycles hands out that count and zeroes it. All
 * three values live in a rechargeable compound that parseFromItem reads and saveToItem writes, so
 * changes stay in memory until saved.
 */
package com.dw.fairycommander.structure

import net.minecraft.class_1799
import net.minecraft.class_2487

class RechargeableItemStructure() {

    constructor(itemStack: class_1799) : this() {
       this.parseFromItem(itemStack)
    }

    /**
     * Seconds since the epoch of the last counted period boundary; 0 means it has not been stamped
     * yet.
     */
    private var lastUpdate: Long = 0
    private var regeneratedCycles: Long = 0
    /**
     * Period length in seconds, set through setParams.
     */
    private var regenPeriod: Long = 0

    private val lastUpdateTag = "lastUpdate"
    private val regenerationCyclesTag = "regenerationCycles"
    /**
     * The stored key uses this exact spelling, and both reading and writing go through this field,
     * so the two always match.
     */
    private val regenPeriodTag = "regerPeriod"

    fun getCurrentTime(): Long {
        return System.currentTimeMillis() / 1000
    }

    /**
     * While lastUpdate is still 0, the elapsed time equals the full epoch seconds, so the result
     * is 0; a period of 0 also gives 0.
     */
    fun calculateTimeToNextRechargeable(): Long {
        val timeSinceLastUpdate = this.getCurrentTime() - this.lastUpdate

        return if (timeSinceLastUpdate < regenPeriod)
            this.regenPeriod - timeSinceLastUpdate
        else
            0
    }

    fun saveToItem(itemStack: class_1799) {
        val nbt: class_2487 = itemStack.method_7948()

        val data = nbt.method_10562("rechargeable")
        // Skips the write when the stored compound already holds the same three values.
        if (data != null && data.method_10537(lastUpdateTag) == lastUpdate
            && data.method_10537(regenerationCyclesTag) == regeneratedCycles
            && data.method_10537(regenPeriodTag) == regenPeriod) return;

        // Otherwise writes a fresh compound, replacing the whole rechargeable entry.
        val rechargeableNbt = class_2487()
        rechargeableNbt.method_10544(lastUpdateTag, lastUpdate)
        rechargeableNbt.method_10544(regenerationCyclesTag, regeneratedCycles)
        rechargeableNbt.method_10544(regenPeriodTag, regenPeriod)
        nbt.method_10566("rechargeable", rechargeableNbt)
    }

    fun parseFromItem(itemStack: class_1799): RechargeableItemStructure {
        val nbt: class_2487? = itemStack.method_7969()
        if (nbt == null) return this
        if (!nbt.method_10545("rechargeable")) return this

        val rechargeableNbt = nbt.method_10562("rechargeable")
        if (rechargeableNbt.method_10545(lastUpdateTag)) {
            lastUpdate = rechargeableNbt.method_10537(lastUpdateTag)
        }
        if (rechargeableNbt.method_10545(regenerationCyclesTag)) {
            regeneratedCycles = rechargeableNbt.method_10537(regenerationCyclesTag)
        }
        if (rechargeableNbt.method_10545(regenPeriodTag)) {
            regenPeriod = rechargeableNbt.method_10537(regenPeriodTag)
        }

        return this
    }

    /**
     * Clears the counter in memory only; saveToItem must follow for the stack to drop the counted
     * cycles.
     */
    fun getAndResetCycles(): Long {
        val countedCycles = this.regeneratedCycles
        this.regeneratedCycles = 0
        return countedCycles
    }

    /**
     * Only whole periods count, and the remainder is dropped because lastUpdate jumps to now. With
     * a period of 60 and 150 seconds elapsed, this gives 2 cycles and the extra 30 seconds are
     * lost. A period of 0 (RechargeType.NONE) never gives a cycle.
     */
    fun regenCycles() {
        val timeSinceLastUpdate = this.getCurrentTime() - this.lastUpdate
        val newCycles = if (this.regenPeriod == 0L) 0 else timeSinceLastUpdate / this.regenPeriod

        // If the clock reads earlier than lastUpdate, the elapsed time is negative, so no cycle is
        // counted and lastUpdate stays as it was.
        if (newCycles < 1) return

        this.regeneratedCycles += newCycles
        this.lastUpdate = this.getCurrentTime()
    }

    fun setParams(per: Long) {
        this.regenPeriod = per
    }

    /**
     * The first call only stamps the current time and counts nothing; each later call counts the
     * whole periods since the last stamp.
     */
    fun updateDatas() {
        if (this.lastUpdate == 0L) this.lastUpdate = this.getCurrentTime()
        else this.regenCycles()
    }

    companion object {
        /**
         * True when the stack has data with a rechargeable key, whatever that key holds.
         */
        fun isRechargeable(itemStack: class_1799): Boolean {
            val nbt: class_2487? = itemStack.method_7969()
            if (nbt != null) {
                return nbt.method_10545("rechargeable")
            }

            return false
        }
    }
}
