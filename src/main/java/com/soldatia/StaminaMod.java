/*
 * Wires the stamina feature into the Forge mod lifecycle. The constructor adds the setup listeners
 * to the mod bus, attaches the effect and potion registers, and registers the instance on the
 * Forge bus. Common setup registers the network channel, queues three brewing recipes that build
 * on each other, and logs which related mods are present. Client setup adds the AppleSkin bridge
 * only when that mod is loaded. STAMINA_CAP is the single handle that the capability provider
 * answers to.
 */
package com.soldatia;

import com.soldatia.capability.IStamina;
import com.soldatia.client.AppleSkinCompat;
import com.soldatia.effect.ModEffects;
import com.soldatia.network.StaminaNetwork;
import com.soldatia.potion.ModBrewingRecipe;
import com.soldatia.potion.ModPotions;

import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(StaminaMod.MODID)
public class StaminaMod {

    public static final String MODID = "soldatia";
    private static final Logger LOGGER = LogManager.getLogger();

    /**
     * The capability is resolved from the generic type carried by the anonymous token subclass.
     * StaminaProvider returns its instance only for this handle.
     */
    public static final Capability<IStamina> STAMINA_CAP =
            CapabilityManager.get(new CapabilityToken<>() {});

    public StaminaMod() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        modEventBus.addListener(this::commonSetup);
        modEventBus.addListener(this::clientSetup);

        // The registers must be attached to the mod bus during construction, before registry
        // events fire, so that ModPotions.ADRENALINE.get() resolves in commonSetup.
        ModEffects.EFFECTS.register(modEventBus);
        ModPotions.POTIONS.register(modEventBus);

        MinecraftForge.EVENT_BUS.register(this);
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        // Runs directly on the setup thread, unlike the recipe work queued below.
        StaminaNetwork.register();

        // Common setup can run in parallel with other mods, so the registry changes are deferred
        // to the main thread through enqueueWork.
        event.enqueueWork(() -> {
            BrewingRecipeRegistry.addRecipe(new ModBrewingRecipe(
                    Potions.f_43612_,
                    Items.f_42593_,
                    ModPotions.ADRENALINE.get()
            ));
            // The second and third recipes take ADRENALINE as their input, so they only become
            // reachable after the first recipe has produced it.
            BrewingRecipeRegistry.addRecipe(new ModBrewingRecipe(
                    ModPotions.ADRENALINE.get(),
                    Items.f_42451_,
                    ModPotions.LONG_ADRENALINE.get()
            ));
            BrewingRecipeRegistry.addRecipe(new ModBrewingRecipe(
                    ModPotions.ADRENALINE.get(),
                    Items.f_42525_,
                    ModPotions.STRONG_ADRENALINE.get()
            ));
        });

        // Detection only writes a log line; stamina handling itself is not changed for either mod.
        if (ModList.get().isLoaded("feathers"))
            LOGGER.warn("[SoldaTia] Feathers mod detected! Both mods manage stamina. They will stack – if this is undesired, disable one.");
        if (ModList.get().isLoaded("legendarysurvivaloverhaul"))
            LOGGER.warn("[SoldaTia] Legendary Survival Overhaul detected! LSO has its own stamina system. Both will run independently.");

        String[] foodMods = {
            "farmersdelight", "farmersrespite", "nethersdelight", "endersdelight",
            "createfood", "herbalbrews", "vinery", "create", "alexsmobs", "the_bumblezone"
        };
        // Each food-mod id that is loaded gets one info line. Absent mods are skipped silently.
        for (String modId : foodMods)
            if (ModList.get().isLoaded(modId))
                LOGGER.info("[SoldaTia] Compatible food mod detected: {} – stamina restore & drink bonus active.", modId);
    }

    private void clientSetup(final FMLClientSetupEvent event) {
        // Guarding on the mod id keeps AppleSkinCompat, which refers to the AppleSkin API types,
        // from being touched when that mod is absent. A registration failure is logged as a
        // warning instead of stopping client setup.
        if (ModList.get().isLoaded("appleskin")) {
            try {
                MinecraftForge.EVENT_BUS.register(new AppleSkinCompat());
            } catch (Exception e) {
                LOGGER.warn("[SoldaTia] Could not load AppleSkin compatibility", e);
            }
        }
    }
}
