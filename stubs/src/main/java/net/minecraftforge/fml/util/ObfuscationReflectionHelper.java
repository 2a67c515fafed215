// Stand-in for Forge.
package net.minecraftforge.fml.util;

import java.lang.reflect.Field;

public class ObfuscationReflectionHelper {
    public static Field findField(Class<?> owner, String name) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException e) {
            // Throws IllegalStateException where Forge throws its own UnableToFindFieldException.
            throw new IllegalStateException("Unable to find field " + name + " on " + owner, e);
        }
    }
}
