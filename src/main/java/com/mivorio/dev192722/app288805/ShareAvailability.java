/*
 * Interface with a single method reporting whether sharing is possible.
 */
package com.mivorio.dev192722.app288805;

public interface ShareAvailability {
    boolean canShare();
}
