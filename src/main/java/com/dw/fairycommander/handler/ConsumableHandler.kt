/*
 * Spends one use of a consumable item each time a player uses it on the server and reports it
 * through ChatMessageSender. When delWhenZero is set, it removes the item once the uses reach
 * zero. A stacked item is split first so only one item's data changes, and that item is then put
 * back into the inventory or dropped. Every exit returns class_1271.method_22430 with the original
 * stack.
 */
package com.dw.fairycommander.handler

import com.dw.fairycommander.ChatMessageSender
import com.dw.fairycommander.mixin.PlayerInventoryAccessor
import com.dw.fairycommander.structure.ConsumableStructure
import net.fabricmc.fabric.api.event.player.UseItemCallback
import net.minecraft.class_1271
import net.minecraft.class_1657
import net.minecraft.class_1799

/**
 * 当玩家右键使用 consumable 物品时，如果还有剩余次数，则减少 1 次
 * 每次使用后显示消耗信息
 */
class ConsumableHandler {

    fun setUp() {
        UseItemCallback.EVENT.register { player, world, hand ->
            val usedStack = player.method_5998(hand)

            // 如果是客户端，直接返回
            if (world.field_9236) return@register class_1271.method_22430(usedStack)

            // 判断是否是 consumable 物品
            if (!ConsumableStructure.isConsumable(usedStack)) return@register class_1271.method_22430(usedStack)

            // 获取用量数据
            val consumableStruct = ConsumableStructure(usedStack)
            if (!consumableStruct.hasUses()) return@register class_1271.method_22430(usedStack)


            var newUsedStack = usedStack
            var addStackFlag = false
            // With a count of 5, method_7971(1) takes one item off as newUsedStack and leaves 4 in
            // the hand. The use is spent on that single item, which addStack must then return to
            // the inventory.
            if(usedStack.method_7947() > 1) {
                newUsedStack = usedStack.method_7971(1)
                addStackFlag = true
            }else{
                newUsedStack = usedStack
            }

            val consumableStructData = ConsumableStructure(newUsedStack)
            if (!consumableStructData.hasUses()) return@register class_1271.method_22430(usedStack)
            // 显示消耗信息
            sendConsumeMessage(player, newUsedStack)
            // 消耗次数
            consumableStructData.spendUse()
            consumableStructData.saveToItem(newUsedStack)
            // 如果次数已用完
            if (consumableStructData.delWhenZero && !consumableStructData.hasUses()) {
                // 将物品数量减 1，Minecraft 自动消耗
                newUsedStack.method_7934(1)
            }

            // Only a split-off item needs placing. A single item stayed in the hand and was
            // changed in place.
            if (addStackFlag){
                if (!addStack(player, newUsedStack)){
                    player.method_7328(newUsedStack, true)// 把物品扔地上去
                    return@register class_1271.method_22430(usedStack)
                }
            }

            class_1271.method_22430(usedStack)
        }
    }

    /**
     * 发送消耗信息给玩家
     */
    private fun sendConsumeMessage(player: class_1657, item: class_1799) {
        ChatMessageSender.sendConsumeMessage(player, item)
    }

    /**
     * 向玩家物品栏添加物品，自动合并。
     * @return true 表示添加成功，false 表示失败
     */
    private fun addStack(player: class_1657, itemStack: class_1799): Boolean {
        val invAccessor = (player.method_31548() as PlayerInventoryAccessor)
        // A return of 0 from invokeAddStack counts as success. Any other value counts as failure,
        // and the caller drops newUsedStack instead.
        return invAccessor.invokeAddStack(itemStack) == 0
    }

    companion object {
        val INSTANCE: ConsumableHandler = ConsumableHandler()
    }
}
