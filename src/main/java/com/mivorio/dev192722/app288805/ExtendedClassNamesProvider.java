/*
 * Adds nothing to ClassNamesProvider beyond extending it.
 */
package com.mivorio.dev192722.app288805;

public interface ExtendedClassNamesProvider extends ClassNamesProvider {
}
