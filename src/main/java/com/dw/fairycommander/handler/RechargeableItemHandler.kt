/*
 * Each world tick walks every slot of every online player's inventory and recharges rechargeable
 * items. Since the player list comes from the server, each loaded world's tick visits all players.
 */
package com.dw.fairycommander.handler

import com.dw.fairycommander.structure.ConsumableStructure
import com.dw.fairycommander.structure.RechargeableItemStructure
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents
import net.minecraft.class_1799

/**
 * 物品恢复事件处理器
 */
class RechargeableItemHandler {
    fun setUp() {
        // 注册服务端每 tick 事件，每秒 20 tick
        ServerTickEvents.END_WORLD_TICK.register { world ->
            // 遍历所有在线玩家物品栏，检查每个物品是否可充能，如果是 consumable 就恢复
            world.method_8503().method_3760().method_14571().forEach { player ->
                (0 until player.method_31548().method_5439()).forEach { i ->
                    onItemTick(player.method_31548().method_5438(i))
                }
            }
        }
    }

    fun onItemTick(itemStack: class_1799){
        // 如果物品不是 rechargeableItem，则跳过
        if(RechargeableItemStructure.isRechargeable(itemStack).not()) return
        val rechargeableItem = RechargeableItemStructure(itemStack)
        rechargeableItem.updateDatas()
        // Saving here keeps the updated data on the item even when it is not a consumable.
        rechargeableItem.saveToItem(itemStack)

        // 如果物品不是 consumable，则跳过
        if(ConsumableStructure.isConsumable(itemStack).not()) return
        val consumableItem = ConsumableStructure(itemStack)
        // getAndResetCycles hands the elapsed cycles, say 2, to restoreUse, which gives back 2
        // uses. The reset changes the rechargeable data, so it is saved again below.
        consumableItem.restoreUse(rechargeableItem.getAndResetCycles())
        // 写回恢复周期
        rechargeableItem.saveToItem(itemStack)
        consumableItem.saveToItem(itemStack)
    }

    companion object {
        val INSTANCE: RechargeableItemHandler = RechargeableItemHandler()
    }
}
