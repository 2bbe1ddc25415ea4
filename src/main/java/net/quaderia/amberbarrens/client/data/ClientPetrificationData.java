/*
 * Keeps the client's copy of petrification and ward state in static fields. setClientData stores
 * the raw values, tickClient runs each client tick to ease the displayed value toward them, and
 * the HUD draws that eased value.
 */
package net.quaderia.amberbarrens.client.data;

public class ClientPetrificationData {
    private static float petrification = 0f;
    private static float displayedPetrification = 0f;
    private static boolean hasWard = false;
    private static boolean isNearHeat = false;
    private static int wardDuration = 0;

    public static void setClientData(float petrify, boolean ward, boolean nearHeat, int duration) {
        petrification = petrify;
        hasWard = ward;
        isNearHeat = nearHeat;
        wardDuration = duration;
    }

    public static float getPetrification() {
        return petrification;
    }

    public static float getDisplayedPetrification() {
        return displayedPetrification;
    }

    /**
     * Each call closes 15% of the remaining gap. For example, a target of 50 starting from 0 shows
     * 7.5, then 13.875.
     */
    public static void tickClient() {
        // Smoothly interpolate displayed petrification towards the actual target
        displayedPetrification += (petrification - displayedPetrification) * 0.15f;
        // The geometric approach never lands exactly, so the value snaps once it is within 0.01.
        if (Math.abs(displayedPetrification - petrification) < 0.01f) {
            displayedPetrification = petrification;
        }
    }

    public static boolean hasWard() {
        return hasWard;
    }

    public static boolean isNearHeat() {
        return isNearHeat;
    }

    public static int getWardDuration() {
        return wardDuration;
    }

    /**
     * Clears the displayed value together with the target, so no easing runs after a reset.
     */
    public static void reset() {
        petrification = 0f;
        displayedPetrification = 0f;
        hasWard = false;
        isNearHeat = false;
        wardDuration = 0;
    }
}
