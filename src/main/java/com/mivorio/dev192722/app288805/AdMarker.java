/*
 * Empty marker interface that declares no methods and adds no behavior.
 */
package com.mivorio.dev192722.app288805;

public interface AdMarker  {
    
}
