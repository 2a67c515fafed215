package com.soldatia.client;

/**
 * Client-side cache for stamina data received from the server.
 * Also tracks shake ticks for the decreasing-stamina animation.
 */
public class ClientStaminaData {

    /**
     * Starts at 20 until the first value arrives.
     */
    private static int stamina = 20;
    private static boolean exhausted = false;
    private static int lastStamina = 20;
    private static int shakeTicks = 0;
    private static final int SHAKE_DURATION = 6; // ticks to shake after losing stamina

    /**
     * Any drop, even by 1, restarts the shake at full length. A rise leaves a running shake
     * untouched.
     */
    public static void setStamina(int value) {
        if (value < stamina) {
            shakeTicks = SHAKE_DURATION;
        }
        lastStamina = stamina;
        stamina = value;
    }
    public static int getStamina() { return stamina; }

    public static void setExhausted(boolean value) { exhausted = value; }
    public static boolean isExhausted() { return exhausted; }

    public static boolean isShaking() { return shakeTicks > 0; }
    /**
     * Counts down to 0 and stays there. The caller sets the rate: ClientSprintHandler calls this
     * once per client tick.
     */
    public static void tickShake() { if (shakeTicks > 0) shakeTicks--; }
}
