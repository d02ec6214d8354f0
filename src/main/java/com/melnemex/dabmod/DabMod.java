/*
 * Common entry point that Fabric runs once at startup; it only logs a greeting through a logger
 * named by the mod id.
 */
package com.melnemex.dabmod;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DabMod implements ModInitializer {

    public static final String MOD_ID = "dab-mod";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("Hello Fabric world!");
    }
}
