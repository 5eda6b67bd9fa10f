package com.dw.fairycommander.handler

/**
 * type: 代表以什么周期恢复 1 次（秒）
 */
enum class RechargeType(val type: String) {
    NONE("0"), // 不恢复
    DAY("86400"), // 每天恢复1次
    WEEK("604800"), // 每周恢复1次
    HOUR("3600") // 每小时恢复1次
}
