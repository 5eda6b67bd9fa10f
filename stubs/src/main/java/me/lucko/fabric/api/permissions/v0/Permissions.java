// Stand-in for fabric-permissions-api's Permissions: it is served by no registry here.
package me.lucko.fabric.api.permissions.v0;

import java.util.function.Predicate;
import net.minecraft.class_2168;

public final class Permissions {
    /** With no permissions provider installed, as here, a source passes when its permission level is at least the level. */
    public static Predicate<class_2168> require(String permission, int defaultRequiredLevel) {
        return source -> source.method_9259(defaultRequiredLevel);
    }
}
