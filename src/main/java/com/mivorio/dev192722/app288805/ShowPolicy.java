/*
 * Enum of five constants that name when an action runs relative to showing.
 */
package com.mivorio.dev192722.app288805;

public enum ShowPolicy {
        RUN_BEFORE_SHOWING,
        RUN_AFTER_SHOWING,
        RUN_ON_CLOSED,
        RUN_ON_CLOSED_OR_FAILED,
        HANDLED_BY_SUBCLASS
}
