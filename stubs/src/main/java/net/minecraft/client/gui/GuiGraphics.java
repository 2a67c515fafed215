// Stand-in for Minecraft: draws GUI textures onto an image of the screen.
package net.minecraft.client.gui;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    private static final Map<ResourceLocation, BufferedImage> TEXTURES = new HashMap<>();
    public final BufferedImage image;

    public GuiGraphics(int width, int height) { image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB); }

    /** Draws the region at (u, v) of a texture of textureWidth x textureHeight onto the screen at (x, y). */
    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        BufferedImage source = TEXTURES.computeIfAbsent(texture, GuiGraphics::read);
        for (int dy = 0; dy < height; dy++) {
            for (int dx = 0; dx < width; dx++) {
                int sx = (int) ((u + dx) * source.getWidth() / textureWidth);
                int sy = (int) ((v + dy) * source.getHeight() / textureHeight);
                int argb = source.getRGB(sx, sy);
                if (argb >>> 24 != 0 && x + dx >= 0 && y + dy >= 0 && x + dx < image.getWidth() && y + dy < image.getHeight())
                    image.setRGB(x + dx, y + dy, argb);
            }
        }
    }

    private static BufferedImage read(ResourceLocation texture) {
        String path = "assets/" + texture.namespace() + "/" + texture.path();
        try (InputStream in = GuiGraphics.class.getClassLoader().getResourceAsStream(path)) {
            // A texture missing from the classpath throws here, where the game logs it and draws
            // its missing-texture pattern.
            if (in == null) throw new IllegalArgumentException("Missing texture " + texture);
            return ImageIO.read(in);
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public void save(Path file) throws IOException { ImageIO.write(image, "png", file.toFile()); }
}
