// Stand-in for Fabric Loader's Environment annotation: Fabric Loader is served by no registry here.
package net.fabricmc.api;

/** Marks code that exists only on the given side. */
public @interface Environment {
    EnvType value();
}
