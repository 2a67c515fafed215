// Stand-in host: plays the game's part in a short single-player run of the mod (client dist, AppleSkin and a food mod installed).
package example;

import java.io.File;
import java.nio.file.Path;

import com.soldatia.client.ClientStaminaData;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.fml.ModLoader;
import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.core.config.Configurator;
import squeek.appleskin.api.event.FoodValuesEvent;
import squeek.appleskin.api.food.FoodValues;

public class SinglePlayerExample {
    private static final Minecraft MC = Minecraft.m_91087_();
    private static ServerPlayer server;
    private static String shown = "";

    public static void main(String[] args) throws Exception {
        Configurator.setRootLevel(Level.INFO);
        ModLoader.load(Dist.CLIENT, "appleskin", "farmersdelight");
        MC.f_91074_ = new LocalPlayer();
        server = new ServerPlayer();
        server.logIn();
        MC.f_91066_.f_92091_.m_7249_(true);
        while (!ClientStaminaData.isExhausted()) tick("sprint");
        MC.f_91066_.f_92091_.m_7249_(false);
        for (int i = 0; i < 120; i++) tick("regen");

        Item bread = new Item(new FoodProperties(5, 0.6f), UseAnim.EAT);
        server.finishUsingItem(new ItemStack(bread));
        report("ate bread");
        ItemStack swiftness = PotionUtils.m_43549_(new ItemStack(Items.f_42589_), Potions.f_43612_);
        server.finishUsingItem(BrewingRecipeRegistry.getOutput(swiftness, new ItemStack(Items.f_42593_)));
        report("drank Adrenaline");
        for (int i = 0; i < 60; i++) tick("Adrenaline effect");

        Item honey = new Item(new FoodProperties(6, 0.1f), UseAnim.DRINK);
        System.out.println("tooltips: " + new ItemStack(bread).getTooltipLines().get(0).getString() + " | " + new ItemStack(honey).getTooltipLines().get(0).getString());
        FoodValues values = FoodValuesEvent.post(new ItemStack(honey));
        System.out.println("AppleSkin, honey bottle (nutrition 6): " + values.hunger + " hunger, " + values.saturationModifier + " saturation");
        GuiGraphics frame = new GuiGraphics(320, 240);
        MC.gui.render(frame, 0);
        new File("target").mkdirs();
        frame.save(Path.of("target", "hud.png"));
        System.out.println("HUD frame written to target/hud.png");
    }

    /** One game tick: the client, the sprint command to the server, then both players. */
    private static void tick(String phase) {
        MC.tick();
        // The server player takes the client's sprint flag directly each tick, where the game
        // carries a change of it in a player command packet.
        server.m_6858_(MC.f_91074_.m_20142_());
        server.tick();
        MC.f_91074_.tick();
        report(phase);
    }

    /** What the sync packets brought to the client, once for each change. */
    private static void report(String phase) {
        String now = "stamina " + ClientStaminaData.getStamina() + (ClientStaminaData.isExhausted() ? ", exhausted" : "");
        if (!now.equals(shown)) System.out.println("[" + phase + ", tick " + server.f_19797_ + "] client: " + now);
        shown = now;
    }
}
