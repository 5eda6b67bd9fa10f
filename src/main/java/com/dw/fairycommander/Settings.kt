/*
 * Holds shared string constants: the mod id, four tag keys and two command names, so every user of
 * them refers to the same literal.
 */
package com.dw.fairycommander

class Settings {
    companion object {
        const val MOD_ID = "fairycommander"
        const val CONSUMABLE_TAG = "consumable"
        const val COMMAND_ITEM_TAG = "command_item"
        const val RECHARGEABLE_TAG = "rechargeable"
        const val TIME_SELF_DESTROY_TAG = "timeSelfDestroy"
        const val CREATE_COMMAND_ITEM_COMMAND = "addCommandToItem"
        const val CREATE_RECHARGEABLE_COMMAND = "addRechargeableToItem"
    }
}
