/*
 * Sends feedback through the Roleplay Chat mod, reaching it only through reflection, and falls
 * back to a plain method_7353 message when that path fails. Both public methods hand one string to
 * RoleplayChatReflect.send: the item's method_7964 text for consumption, or the command text. send
 * returns true only after a Request and an Environment have been built and passed to the core's
 * process method.
 */
package com.dw.fairycommander.chat

import net.minecraft.class_1657
import net.minecraft.class_1799
import net.minecraft.class_2561

class RoleplayChatFacade : ChatFacade {
    override fun sendConsumeMessage(player: class_1657, item: class_1799) {
        val itemName = item.method_7964().string
        val messageSent = RoleplayChatReflect.send(player, itemName)
        // The fallback message puts a fixed label in front of the item name instead of using a
        // translation key.
        if (!messageSent) {
            player.method_7353(class_2561.method_43470("Использовано: ${item.method_7964().string}"), false)
        }
    }

    override fun sendCommandItemMessage(player: class_1657, command: String) {
        val messageSent = RoleplayChatReflect.send(player, command)
        if (!messageSent) {
            player.method_7353(class_2561.method_43470(command), false)
        }
    }

    /**
     * Reflection bridge that builds a Roleplay Chat request and hands it to the chat core.
     * All external classes are resolved at runtime, so this mod compiles even without them.
     */
    private object RoleplayChatReflect {
        private const val TEMPLATE_PATH = "assets/fairy-commander/templates/use_item.twig"
        private const val ITEM_NAME_KEY = "item_name"

        @Suppress("SameReturnValue")
        private fun available(): Boolean = true

        fun send(player: class_1657, value: String): Boolean {
            if (!available()) return false
            // runCatching turns every exception from the reflective chain, such as a missing
            // constructor or method, into false, so the caller's fallback runs.
            return runCatching { sendInternal(player, value) }.getOrDefault(false)
        }

        /**
         * The steps run in a fixed order: speaker and Request, then Environment and its state,
         * then template, item property and colour, and process only last. Each `?: return false`
         * stops before process is reached.
         */
        private fun sendInternal(player: class_1657, value: String): Boolean {
            val coreClass = load("net.xunto.roleplaychat.RoleplayChatCore") ?: return false
            val fabricSpeakerClass = load("net.xunto.roleplaychat.fabric.adapters.FabricSpeaker") ?: return false
            val fabricSpeaker = fabricSpeakerClass.getConstructor(class_1657::class.java).newInstance(player)

            val requestClass = load("net.xunto.roleplaychat.framework.api.Request") ?: return false
            // If no speaker interface name loads, the speaker's concrete class is used for the
            // lookup, and getConstructor matches only that exact parameter type.
            val speakerInterface = loadAnyOf(
                "net.xunto.roleplaychat.framework.api.Speaker",
                "net.xunto.roleplaychat.framework.api.ISpeaker",
                "net.xunto.roleplaychat.framework.api.speaker.Speaker"
            ) ?: fabricSpeaker.javaClass

            val requestCtor = requestClass.getConstructor(String::class.java, speakerInterface)
            // The request carries an empty message string; the payload travels in the state
            // property instead.
            val request = requestCtor.newInstance("", fabricSpeaker)

            val environmentClass = load("net.xunto.roleplaychat.framework.api.Environment") ?: return false
            // The name comes from getName, then from the name field, then from the player's
            // method_5477 text, moving on whenever the earlier result is null or not a String.
            val useSpeakerName = (fabricSpeaker.javaClass.getMethod("getName").invoke(fabricSpeaker) as? String)
                ?: (fabricSpeaker.javaClass.getField("name").get(fabricSpeaker) as? String)
                ?: player.method_5477().string
            val envCtor = environmentClass.getConstructor(String::class.java, String::class.java)
            val environment = envCtor.newInstance(useSpeakerName, "")

            val state = environmentClass.getMethod("getState").invoke(environment)

            // Mark the environment as already processed
            setProp(environment, "setProcessed", true)
            // Both the setter and the field are tried, and each helper does nothing when its
            // target is absent.
            setFieldIfExists(environment, "isProcessed", true)

            // Template path is relative to the resources
            val templateClassAdapter = load("net.xunto.roleplaychat.framework.pebble.PebbleChatTemplate") ?: return false
            val templateCtor = templateClassAdapter.getConstructor(String::class.java)
            val template = templateCtor.newInstance(TEMPLATE_PATH)
            setProp(environment, "setTemplate", template)
            // also fallback on field
            setFieldIfExists(environment, "template", template)

            // Custom property key for the item name
            val propertyClass = load("net.xunto.roleplaychat.framework.state.Property") ?: return false
            val propertyCtor = propertyClass.getConstructor(String::class.java)
            val propertyItem = propertyCtor.newInstance(ITEM_NAME_KEY)

            val stateSupportInterface = loadAnyOf(
                "net.xunto.roleplaychat.framework.state.MessageState",
                "net.xunto.roleplaychat.framework.state.State"
            ) ?: state.javaClass

            // The first public two-argument method named setValue is used; with overloads, which
            // one comes first depends on reflection order.
            val setValue = stateSupportInterface.methods.firstOrNull {
                it.name == "setValue" && it.parameterTypes.size == 2
            } ?: return false
            // The passed string is stored under the item_name property on the state object read
            // above, for consume and command messages alike.
            setValue.invoke(state, propertyItem, value)

            // Use gray as the default colour when the colour map is available
            @Suppress("UNCHECKED_CAST")
            val colors = environmentClass.getMethod("getColors").invoke(environment) as? MutableMap<Any?, Any?>
            // A getColors result that is not a mutable map casts to null and skips this step; a
            // TextColor class that fails to load also leaves the map unchanged.
            if (colors != null) {
                val textColorClass = load("net.xunto.roleplaychat.framework.text.TextColor")
                val gray = textColorClass?.getField("GRAY")?.get(null)
                if (gray != null) colors["default"] = gray
            }

            // getInstance is invoked statically; when it returns null, the static instance field
            // is read instead.
            val coreInstance = coreClass.getMethod("getInstance").invoke(null)
                ?: coreClass.getField("instance").get(null)
            val processMethod = coreInstance.javaClass.methods.firstOrNull {
                it.name == "process" && it.parameterTypes.size == 2
            } ?: return false
            processMethod.invoke(coreInstance, request, environment)
            return true
        }

        /**
         * Any Throwable from Class.forName becomes null, so callers can treat a class that fails
         * to load as a stop signal.
         */
        private fun load(name: String): Class<*>? = runCatching { Class.forName(name) }.getOrNull()

        private fun loadAnyOf(vararg names: String): Class<*>? = names.firstNotNullOfOrNull { load(it) }

        private fun setProp(target: Any, methodName: String, arg: Any) {
            runCatching {
                val m = target.javaClass.methods.firstOrNull { it.name == methodName && it.parameterTypes.size == 1 }
                m?.invoke(target, arg)
            }
        }

        private fun setFieldIfExists(target: Any, fieldName: String, value: Any) {
            runCatching {
                // Only fields declared directly on the target's own class are checked, not
                // inherited ones, and access is forced before the write.
                target.javaClass.declaredFields.firstOrNull { it.name == fieldName }?.let {
                    it.isAccessible = true
                    it.set(target, value)
                }
            }
        }
    }
}
