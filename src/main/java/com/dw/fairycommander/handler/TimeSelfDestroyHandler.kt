/*
 * Each world tick checks every slot of every online player's inventory and clears any item whose
 * TimeSelfDestroyStructure reports it expired. The player list comes from the server, so each
 * loaded world's tick repeats the scan.
 */
package com.dw.fairycommander.handler

import com.dw.fairycommander.structure.TimeSelfDestroyStructure
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents
import net.minecraft.class_1799

/**
 * 倒计时自爆物品事件处理器
 */
class TimeSelfDestroyHandler {
    fun setUp(){
        // 注册服务端每 tick 事件，每秒 20 tick
        ServerTickEvents.END_WORLD_TICK.register { world ->
            // 遍历所有在线玩家物品栏，检查每个物品是否有 TimeSelfDestroy 标签，已过期则移除
            world.method_8503().method_3760().method_14571().forEach { player ->
                val inv = player.method_31548()
                for (i in 0 until inv.method_5439()) {
                    val stack = inv.method_5438(i)
                    if (stack.method_7960()) continue
                    if (TimeSelfDestroyStructure.hasTag(stack)) {
                        val selfDestroyStructure = TimeSelfDestroyStructure(stack)
                        if (selfDestroyStructure.isExpired()) {
                            // The slot is set to class_1799.field_8037 rather than shrinking the
                            // stack, so the whole stack goes at once.
                            inv.method_5447(i, class_1799.field_8037)
                        }
                    }
                }
            }
        }
    }

    companion object {
        val INSTANCE: TimeSelfDestroyHandler = TimeSelfDestroyHandler()
    }
}
