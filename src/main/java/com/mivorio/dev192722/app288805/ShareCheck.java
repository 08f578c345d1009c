/*
 * A single yes/no gate; the share submenu stops adding apps as soon as it returns false.
 */
package com.mivorio.dev192722.app288805;

/**
 * A condition asked before the share submenu lists its apps.
 */
interface ShareCheck {
    boolean check();
}
