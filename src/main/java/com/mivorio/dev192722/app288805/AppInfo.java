/*
 * Empty final class with a public no-argument constructor and no state.
 */
package com.mivorio.dev192722.app288805;

public final class AppInfo
{
    public AppInfo()
    {
    }
}
