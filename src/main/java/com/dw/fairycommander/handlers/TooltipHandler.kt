/*
 * Adds extra tooltip lines on the client for item stacks that carry this mod's data: use counts,
 * time to the next recharge, a command list, and time left before self-destruction. setUp
 * registers four separate ItemTooltipCallback listeners, one for each kind of data. Each listener
 * checks for its key on the stack and returns early if it is missing. Otherwise it reads the data
 * through the matching structure class and appends lines to the list it is given. Every added line
 * passes through createText for shared styling, durations go through formatDuration, and the
 * stack's data is read afresh on every tooltip render.
 */
package com.dw.fairycommander.handlers

import com.dw.fairycommander.structure.CommandItemStructure
import com.dw.fairycommander.structure.ConsumableStructure
import com.dw.fairycommander.structure.RechargeableItemStructure
import com.dw.fairycommander.structure.TimeSelfDestroyStructure

import java.util.stream.Collectors

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback
import net.minecraft.class_124
import net.minecraft.class_1799
import net.minecraft.class_1836
import net.minecraft.class_2561
import net.minecraft.class_5250

@Environment(EnvType.CLIENT)
class TooltipHandler {
    /**
     * Should run once, because every call registers all four listeners again and each duplicate
     * listener would append its lines a second time.
     */
    fun setUp() {
        runOnConsumableTooltip()
        runRechargeableItemTooltip()
        this.runOnCommandItemTooltip()
        this.runTimeSelfDestroyTooltip()
    }

    private fun runOnConsumableTooltip() {
        ItemTooltipCallback.EVENT.register(ItemTooltipCallback { itemStack: class_1799, _: class_1836?, lines: MutableList<class_2561?> ->
            if (!ConsumableStructure.isConsumable(itemStack)) return@ItemTooltipCallback
            // Missing currentUse or maxUse keys leave both fields at their default of 0, so a bare
            // consumable key shows 0 for both arguments.
            val consumable = ConsumableStructure(itemStack)
            lines.add(
                this.createText(
                    class_2561.method_43469(
                        "fairycommander.tooltip.consumable",
                        consumable.currentUse,
                        consumable.maxUse
                    )
                )
            )
        })
    }

    private fun runOnCommandItemTooltip() {
        ItemTooltipCallback.EVENT.register(ItemTooltipCallback { itemStack: class_1799, tooltipContext: class_1836, lines: MutableList<class_2561?> ->
            run {
                // Command lists are only shown with advanced tooltips enabled
                if (!tooltipContext.method_8035()) return@ItemTooltipCallback
                if (!CommandItemStructure.isCommandItem(itemStack)) return@ItemTooltipCallback

                // Builds one entry line per stored command, in stored order; an empty command list
                // still gets the header line below.
                val commands: MutableList<class_2561?> = CommandItemStructure(itemStack).commands.stream()
                    .map { command: String? ->
                        this.createText(
                            class_2561.method_43469(
                                "fairycommander.tooltip.command.entry",
                                command
                            )
                        )
                    }
                    .collect(Collectors.toList<class_2561?>())

                var headCommands =
                    listOf<class_2561?>(this.createText(class_2561.method_43471("fairycommander.tooltip.command.header")))
                // Puts the header first, so the block added to the tooltip is the header followed
                // by the entries.
                headCommands = headCommands + commands
                lines.addAll(headCommands)
            }
        })
    }

    private fun runRechargeableItemTooltip() {
        ItemTooltipCallback.EVENT.register(ItemTooltipCallback { itemStack: class_1799, tooltipContext: class_1836?, lines: MutableList<class_2561?> ->
            run {
                if (!RechargeableItemStructure.isRechargeable(itemStack)) return@ItemTooltipCallback
                // Reads the stack through the no-argument constructor plus an explicit parse;
                // nothing is saved back, so showing the tooltip leaves the stack unchanged.
                val rechargeableItem = RechargeableItemStructure()
                rechargeableItem.parseFromItem(itemStack)
                // The value counts from the stored lastUpdate to the end of one period, not to the
                // next of several cycles. With a period of 60 and 20 seconds elapsed it shows 40
                // seconds, and at 60 or more it shows zero until lastUpdate moves.
                lines.add(
                    this.createText(
                        class_2561.method_43469(
                            "fairycommander.tooltip.rechargeable",
                            this.formatDuration(rechargeableItem.calculateTimeToNextRechargeable())
                        )
                    )
                )
            }
        })
    }

    private fun runTimeSelfDestroyTooltip() {
        ItemTooltipCallback.EVENT.register(ItemTooltipCallback { itemStack: class_1799, tooltipContext: class_1836?, lines: MutableList<class_2561?> ->
            run {
                if (!TimeSelfDestroyStructure.hasTag(itemStack)) return@ItemTooltipCallback

                val destroy: TimeSelfDestroyStructure = TimeSelfDestroyStructure(itemStack)
                val secondsLeft = destroy.secondsLeft()
                // secondsLeft returns 0 both when time has run out and when destroyAt is unset
                // (0), so a timeSelfDestroy key without destroyAt also shows the expired line.
                if (secondsLeft <= 0) {
                    lines.add(this.createText(class_2561.method_43471("fairycommander.tooltip.timeselfdestroyexpired")))
                } else {
                    lines.add(
                        this.createText(
                            class_2561.method_43469(
                                "fairycommander.tooltip.timeselfdestroy",
                                this.formatDuration(secondsLeft)
                            )
                        )
                    )
                }
            }
        })
    }


    /**
     * The argument must be a class_5250 instance or the cast throws; the two class_124 values are
     * applied to it and the result is returned.
     */
    fun createText(text: class_2561): class_2561 {
        return (text as class_5250).method_27695(class_124.field_1063, class_124.field_1056)
    }


    /**
     * Splits whole seconds into days, hours, minutes and seconds with no zero padding. For 90061:
     * 1 day, 3661 left gives 1 hour, 61 mod 3600 gives 1 minute and 1 second, so "1d 1h:1m:1s".
     */
    fun formatDuration(seconds: Long): String {
        val days = seconds / (24 * 3600)
        val hours = (seconds % (24 * 3600)) / 3600
        val minutes = (seconds % 3600) / 60
        val secs = seconds % 60
        return "${days}d ${hours}h:${minutes}m:${secs}s"
    }
}
