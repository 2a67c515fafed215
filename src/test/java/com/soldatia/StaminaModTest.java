package com.soldatia;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import com.soldatia.capability.IStamina;
import com.soldatia.client.ClientStaminaData;
import com.soldatia.effect.ModEffects;
import com.soldatia.network.StaminaSyncPacket;
import com.soldatia.potion.ModPotions;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.registries.ForgeRegistries;
import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.Logger;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.apache.logging.log4j.core.config.Configurator;
import org.apache.logging.log4j.core.config.Property;
import org.junit.jupiter.api.Test;
import squeek.appleskin.api.event.FoodValuesEvent;
import squeek.appleskin.api.food.FoodValues;

/** The mod as the stand-in host loads it, once for the JVM (the mod keeps static state). */
class StaminaModTest {
    /**
     * Holds each event that reaches the root logger, as its level then its message. It is never
     * cleared, so j1 counts everything logged since loading.
     */
    static final List<String> LOG = new ArrayList<>();
    static final Minecraft MC = Minecraft.m_91087_();

    static {
        AbstractAppender appender = new AbstractAppender("test", null, null, true, Property.EMPTY_ARRAY) {
            @Override
            public void append(LogEvent event) { LOG.add(event.getLevel() + " " + event.getMessage().getFormattedMessage()); }
        };
        // The appender is started and attached, and the root level set to INFO, before
        // ModLoader.load, so the mod's load-time lines reach LOG.
        appender.start();
        Configurator.setRootLevel(Level.INFO);
        ((Logger) LogManager.getRootLogger()).addAppender(appender);
        try {
            ModLoader.load(Dist.CLIENT, "appleskin", "feathers", "legendarysurvivaloverhaul", "farmersdelight");
        } catch (Exception e) {
            // A failure here fails class initialisation, so every test in this class errors
            // instead of running against a half-loaded mod.
            throw new ExceptionInInitializerError(e);
        }
    }

    static IStamina stamina(Player player) { return player.getCapability(StaminaMod.STAMINA_CAP).orElseThrow(); }
    /**
     * A missing flag reads as false and a missing delay as 0, so an untouched player is neither
     * exhausted nor delayed.
     */
    static boolean exhausted(Player player) { return player.getPersistentData().m_128471_("soldatia_exhausted"); }
    static int delay(Player player) { return player.getPersistentData().m_128451_("soldatia_regen_delay"); }
    /**
     * Saturation is fixed at 0.5, while nutrition and the use animation vary; DRINK is what earns
     * the drink bonus seen in j5, j13 and j14.
     */
    static ItemStack food(int nutrition, UseAnim anim) { return new ItemStack(new Item(new FoodProperties(nutrition, 0.5f), anim)); }
    static ItemStack potion(Potion potion) { return PotionUtils.m_43549_(new ItemStack(Items.f_42589_), potion); }

    static ServerPlayer player(int stamina, boolean sprinting) {
        ServerPlayer player = new ServerPlayer();
        stamina(player).setStamina(stamina);
        player.m_6858_(sprinting);
        return player;
    }

    static void tick(Player player, int ticks) {
        for (int i = 0; i < ticks; i++) player.tick();
    }

    @Test
    void j1LoadRegistersEffectPotionsChannelAndLogsOtherMods() {
        assertSame(ModEffects.ADRENALINE.get(), ForgeRegistries.MOB_EFFECTS.get(new ResourceLocation("soldatia", "adrenaline")));
        for (String potion : List.of("adrenaline", "long_adrenaline", "strong_adrenaline"))
            assertNotNull(ForgeRegistries.POTIONS.get(new ResourceLocation("soldatia", potion)));
        assertTrue(NetworkRegistry.CHANNELS.containsKey(new ResourceLocation("soldatia", "stamina_channel")));
        // The mod's prefix must mark exactly two warnings and one info line, and the info line
        // names farmersdelight.
        assertEquals(2, LOG.stream().filter(line -> line.startsWith("WARN [SoldaTia]")).count());
        assertEquals(List.of("INFO [SoldaTia] Compatible food mod detected: farmersdelight – stamina restore & drink bonus active."),
                LOG.stream().filter(line -> line.startsWith("INFO [SoldaTia]")).toList());
    }

    @Test
    void j2NewPlayerIsFullAndStaminaIsSavedAndLoadedButClamped() {
        ServerPlayer player = new ServerPlayer();
        assertEquals(20, stamina(player).getStamina());
        stamina(player).setStamina(7);
        ServerPlayer loaded = new ServerPlayer();
        loaded.load(player.save());
        assertEquals(7, stamina(loaded).getStamina());
        // The value is saved under ForgeCaps, then the capability key soldatia:stamina, then the
        // int key stamina.
        assertEquals(7, player.save().getCompound("ForgeCaps").getCompound("soldatia:stamina").m_128451_("stamina"));
        // Both ends clamp: 7 + 14 = 21 gives 20, and 20 - 21 = -1 gives 0.
        stamina(player).addStamina(14);
        assertEquals(20, stamina(player).getStamina());
        stamina(player).subStamina(21);
        assertEquals(0, stamina(player).getStamina());
    }

    @Test
    void j3SprintDrainsAndTheStepToZeroExhausts() {
        ServerPlayer player = player(20, true);
        tick(player, 31);
        // Two points go in 31 sprinting ticks. The client already holds 18, so the sync is sent
        // within the server's tick.
        assertEquals(18, ClientStaminaData.getStamina());
        stamina(player).setStamina(1);
        // From 1, the next drain step within 30 ticks reaches 0, and that step exhausts the
        // player, stops sprinting and sets the delay to 30.
        tick(player, 30);
        assertEquals(0, stamina(player).getStamina());
        assertTrue(exhausted(player) && ClientStaminaData.isExhausted());
        assertFalse(player.m_20142_());
        assertEquals(30, delay(player));
        // Sprinting that is turned back on is undone by the next tick while the player is
        // exhausted.
        player.m_6858_(true);
        tick(player, 1);
        assertFalse(player.m_20142_());
    }

    @Test
    void drainAtZeroDoesNotExhaustAndRegenWaitsForTheDelay() {
        ServerPlayer atZero = player(0, true);
        tick(atZero, 1);
        // Exhaustion and the delay come only from the step that reaches 0, not from draining while
        // already at 0.
        assertFalse(exhausted(atZero) || delay(atZero) > 0);

        ServerPlayer player = player(1, true);
        tick(player, 30);
        assertEquals(0, stamina(player).getStamina());
        // Zero comes within the first 30 ticks. One point back in the next 13 ticks means the
        // delay ran out and regen began inside them.
        tick(player, 13);
        assertEquals(1, stamina(player).getStamina());
    }

    @Test
    void creativeSpectatorAndClientPlayersAreLeftAlone() {
        ServerPlayer creative = player(20, true);
        creative.creative = true;
        ServerPlayer spectator = player(20, true);
        spectator.spectator = true;
        LocalPlayer client = new LocalPlayer();
        client.m_6858_(true);
        // Each keeps 20 over the 31 sprinting ticks that cost a survival server player two points
        // in j3.
        for (Player player : List.of(creative, spectator, client)) {
            tick(player, 31);
            assertEquals(20, stamina(player).getStamina());
        }
    }

    @Test
    void j4RegenAddsOneEvery14TicksAndAFullBarEndsExhaustion() {
        ServerPlayer player = player(10, false);
        // At one point per 14 ticks, two points in 15 ticks need one on the first tick and one on
        // the fifteenth, taking 10 to 12.
        tick(player, 15);
        assertEquals(12, ClientStaminaData.getStamina());
        stamina(player).setStamina(20);
        // The bar is full and the flag is set by hand, so one tick must clear the flag on the
        // server and, through the sync, on the client.
        player.getPersistentData().m_128379_("soldatia_exhausted", true);
        ClientStaminaData.setExhausted(true);
        tick(player, 1);
        assertFalse(exhausted(player) || ClientStaminaData.isExhausted());
    }

    @Test
    void j5FoodAndDrinksRestoreStamina() {
        ServerPlayer player = player(10, false);
        player.finishUsingItem(food(5, UseAnim.EAT));
        assertEquals(15, ClientStaminaData.getStamina());
        stamina(player).setStamina(0);
        player.finishUsingItem(potion(Potions.f_43598_));
        assertEquals(2, stamina(player).getStamina());
        // A drink restores its nutrition plus half again: 4 gives 6, so 2 + 6 = 8.
        player.finishUsingItem(food(4, UseAnim.DRINK));
        assertEquals(8, stamina(player).getStamina());
        // -1 marks the client value. Finding it unchanged shows that food with no nutrition
        // restored nothing and sent no sync.
        ClientStaminaData.setStamina(-1);
        player.finishUsingItem(food(0, UseAnim.EAT));
        assertEquals(8, stamina(player).getStamina());
        assertEquals(-1, ClientStaminaData.getStamina());
    }

    @Test
    void j6LoginDimensionChangeAndRespawnSyncAndADropShakes() {
        ServerPlayer player = player(9, false);
        player.logIn();
        assertEquals(9, ClientStaminaData.getStamina());
        stamina(player).setStamina(7);
        // As the packet test shows, six shake ticks end any earlier shake, so the shake after the
        // dimension change comes from the drop from 9 to 7.
        for (int i = 0; i < 6; i++) ClientStaminaData.tickShake();
        player.changeDimension();
        assertEquals(7, ClientStaminaData.getStamina());
        assertTrue(ClientStaminaData.isShaking());
        stamina(player).setStamina(5);
        player.respawn();
        assertEquals(5, ClientStaminaData.getStamina());
    }

    @Test
    void syncPacketBytesRoundTripAndARiseDoesNotShake() {
        ByteBuf bytes = Unpooled.buffer();
        ByteBuf again = Unpooled.buffer();
        new StaminaSyncPacket(13, true).toBytes(new FriendlyByteBuf(bytes));
        // The first four bytes hold the stamina, 13, as an int.
        assertEquals(13, bytes.getInt(0));
        new StaminaSyncPacket(new FriendlyByteBuf(bytes)).toBytes(new FriendlyByteBuf(again));
        // Decoding consumed the buffer, so its reader index is set back to 0. Netty buffers
        // compare equal by their readable bytes.
        assertEquals(bytes.readerIndex(0), again);

        ClientStaminaData.setStamina(3);
        // Six ticks end any shake an earlier drop started, so finding no shake after the rise from
        // 3 to 4 means a rise starts none.
        for (int i = 0; i < 6; i++) ClientStaminaData.tickShake();
        ClientStaminaData.setStamina(4);
        assertFalse(ClientStaminaData.isShaking());
    }

    @Test
    void j7CloneKeepsStaminaThoughTheOriginalWasInvalidated() {
        ServerPlayer dead = player(6, false);
        // The clone gets 6 even though respawn invalidates the original's capabilities before it
        // posts the Clone event.
        assertEquals(6, stamina(dead.respawn()).getStamina());
        assertFalse(dead.getCapability(StaminaMod.STAMINA_CAP).isPresent());
    }

    @Test
    void j8AdrenalineRegainsAPointAndAtMaxEndsExhaustion() {
        ServerPlayer player = player(18, false);
        player.creative = true;
        player.getPersistentData().m_128379_("soldatia_exhausted", true);
        player.m_7292_(new MobEffectInstance(ModEffects.ADRENALINE.get(), 100, 0));
        // The first tick sees duration 100, a multiple of 50, so one point is added, taking 18 to
        // 19, while exhaustion holds below the maximum.
        tick(player, 1);
        assertEquals(19, stamina(player).getStamina());
        assertTrue(exhausted(player));
        // The next 50 ticks see durations 99 down to 50. At 50 the last point is added, and
        // reaching 20 ends exhaustion on both server and client.
        tick(player, 50);
        assertEquals(20, stamina(player).getStamina());
        assertFalse(exhausted(player) || ClientStaminaData.isExhausted());
    }

    @Test
    void adrenalineIntervalHalvesWithEachLevel() {
        MobEffect adrenaline = ModEffects.ADRENALINE.get();
        // The asserts fit an interval of 50 ticks at level 0, halved per level: at level 0, 100
        // fires and 75 does not; at level 1, 75 fires against 25; at level 6, every tick fires.
        assertTrue(adrenaline.m_6584_(100, 0));
        assertFalse(adrenaline.m_6584_(75, 0));
        assertTrue(adrenaline.m_6584_(75, 1));
        for (int duration = 1; duration <= 64; duration++) assertTrue(adrenaline.m_6584_(duration, 6));
    }

    @Test
    void j9SecondDoseAddsDurationsAndKeepsTheHigherLevel() {
        ServerPlayer player = player(20, false);
        MobEffectInstance first = new MobEffectInstance(ModEffects.ADRENALINE.get(), 300, 1);
        player.m_7292_(first);
        assertSame(first, player.m_21124_(ModEffects.ADRENALINE.get()));
        player.m_7292_(new MobEffectInstance(ModEffects.ADRENALINE.get(), 200, 0));
        MobEffectInstance merged = player.m_21124_(ModEffects.ADRENALINE.get());
        // The durations add, 300 + 200 = 500, and the first dose's higher level, 1, stays.
        assertEquals(500, merged.m_19557_());
        assertEquals(1, merged.m_19564_());
    }

    @Test
    void j10BrewingMakesTheThreeAdrenalinePotionsFromTheExactInputOnly() {
        // The base potion needs exactly this potion and this ingredient. The long and strong forms
        // each come from it with their own ingredient.
        ItemStack adrenaline = BrewingRecipeRegistry.getOutput(potion(Potions.f_43612_), new ItemStack(Items.f_42593_));
        assertSame(ModPotions.ADRENALINE.get(), PotionUtils.m_43579_(adrenaline));
        assertSame(ModPotions.LONG_ADRENALINE.get(), PotionUtils.m_43579_(BrewingRecipeRegistry.getOutput(adrenaline, new ItemStack(Items.f_42451_))));
        assertSame(ModPotions.STRONG_ADRENALINE.get(), PotionUtils.m_43579_(BrewingRecipeRegistry.getOutput(adrenaline, new ItemStack(Items.f_42525_))));
        // Another potion with the same ingredient gives an empty stack, and so does the long form
        // with the strong form's ingredient.
        assertTrue(BrewingRecipeRegistry.getOutput(potion(new Potion("thick")), new ItemStack(Items.f_42593_)).isEmpty());
        assertTrue(BrewingRecipeRegistry.getOutput(potion(ModPotions.LONG_ADRENALINE.get()), new ItemStack(Items.f_42525_)).isEmpty());
        ServerPlayer player = player(20, false);
        player.finishUsingItem(adrenaline);
        // Drinking the brewed potion gives the base potion's 3600 ticks.
        assertEquals(3600, player.m_21124_(ModEffects.ADRENALINE.get()).m_19557_());
    }

    @Test
    void j11ExhaustedClientCannotSprint() throws Exception {
        LocalPlayer player = new LocalPlayer();
        MC.f_91074_ = player;
        var sprintTriggerTime = LocalPlayer.class.getDeclaredField("f_108583_");
        sprintTriggerTime.setAccessible(true);
        // aiStep alone would lower 7 only to 6, so reading 0 after the tick shows the mod clears
        // the trigger time itself.
        sprintTriggerTime.setInt(player, 7);
        ClientStaminaData.setExhausted(true);
        MC.f_91066_.f_92091_.m_7249_(true);
        MC.tick();
        assertFalse(MC.f_91066_.f_92091_.isDown() || player.m_20142_());
        assertEquals(0, sprintTriggerTime.getInt(player));
        // While paused, the client tick skips aiStep and its movement-input event, so the sprint
        // set next can be cleared only by the mod's client tick handling.
        MC.paused = true;
        player.m_6858_(true);
        MC.tick();
        MC.paused = false;
        assertFalse(player.m_20142_());
        ClientStaminaData.setExhausted(false);
    }

    /** One frame: the bar's pixels of each texture, in a row that no shake leaves, and leftHeight. */
    static List<Integer> renderBar(int stamina, LocalPlayer player) {
        MC.f_91074_ = player;
        ClientStaminaData.setStamina(stamina);
        GuiGraphics frame = new GuiGraphics(320, 240);
        MC.gui.render(frame, 0);
        int empty = 0, full = 0;
        for (int x = 0; x < 320; x++) {
            // Row 195 is the screen's 240 rows, less the 49 that leftHeight holds with no bar,
            // plus 4 rows into the bar.
            int rgb = frame.image.getRGB(x, 240 - 49 + 4);
            empty += rgb == 0xFF282828 ? 1 : 0;
            full += rgb == 0xFFF0C83C ? 1 : 0;
        }
        return List.of(empty, full, MC.gui.leftHeight);
    }

    @Test
    void j12HudBarFillsAboveHealthUnlessTheGuiIsHidden() {
        // At 13 of 20, 53 of the 81 pixels are full and 28 are empty, and the bar lifts leftHeight
        // by 10, from 49 to 59.
        assertEquals(List.of(28, 53, 59), renderBar(13, new LocalPlayer()));
        MC.f_91066_.f_92062_ = true;
        assertEquals(List.of(0, 0, 49), renderBar(13, new LocalPlayer()));
        MC.f_91066_.f_92062_ = false;
    }

    @Test
    void lastSegmentIsNinePixelsAndCreativeReservesNoRow() {
        // At 20, all 81 pixels are full.
        assertEquals(List.of(0, 81, 59), renderBar(20, new LocalPlayer()));
        LocalPlayer creative = new LocalPlayer();
        creative.creative = true;
        assertEquals(List.of(0, 0, 49), renderBar(13, creative));
    }

    @Test
    void j13TooltipShowsTheStaminaLine() {
        assertEquals("+5 \u26a1 Stamina", food(5, UseAnim.EAT).getTooltipLines().get(0).getString());
        List<Component> drink = food(6, UseAnim.DRINK).getTooltipLines();
        // A drink shows its nutrition plus half again, 6 to 9, and this is its only tooltip line.
        assertEquals(List.of("+9 \u26a1 Stamina (\u2615 Drink Bonus)"), drink.stream().map(Component::getString).toList());
        assertTrue(food(0, UseAnim.EAT).getTooltipLines().isEmpty());
    }

    @Test
    void j14AppleSkinShowsTheDrinkRestoreAndKeepsPlainFood() {
        FoodValues drink = FoodValuesEvent.post(food(6, UseAnim.DRINK));
        // AppleSkin shows the same drink restore, 6 to 9, with saturation left at 0.5, while plain
        // food keeps 5.
        assertEquals(9, drink.hunger);
        assertEquals(0.5f, drink.saturationModifier);
        assertEquals(5, FoodValuesEvent.post(food(5, UseAnim.EAT)).hunger);
    }
}
