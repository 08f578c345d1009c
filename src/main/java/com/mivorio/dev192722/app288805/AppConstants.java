/*
 * A final class that declares no fields or methods.
 */
package com.mivorio.dev192722.app288805;

public final class AppConstants {
}
