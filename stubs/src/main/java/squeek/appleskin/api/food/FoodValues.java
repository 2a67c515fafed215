// Stand-in for AppleSkin.
package squeek.appleskin.api.food;

/**
 * This class has none of AppleSkin's derived helpers, such as the saturation increment.
 */
public class FoodValues {
    public final int hunger;
    public final float saturationModifier;

    public FoodValues(int hunger, float saturationModifier) {
        this.hunger = hunger;
        this.saturationModifier = saturationModifier;
    }
}
