/*
 * Final class with no members, usable only as a type.
 */
package com.mivorio.dev192722.app288805;

public final class EmptyHolder {}
