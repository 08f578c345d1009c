/*
 * Interface that adds no members of its own to ClassNamesProvider, which it extends.
 */
package com.mivorio.dev192722.app288805;

public interface AdNetworkListener extends ClassNamesProvider {
}
