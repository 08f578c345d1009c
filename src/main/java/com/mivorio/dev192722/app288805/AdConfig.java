/*
 * Holds two mutable static integers, both starting at zero, and an isEnabled check that always
 * returns false.
 */
package com.mivorio.dev192722.app288805;

public final class AdConfig {
    public static int primaryValue = 0;
    public static int secondaryValue = 0;

    public static boolean isEnabled() {
        return false;
    }

}
