package com.mivorio.dev192722.app288805;

/**
 * The direction in which a swipe can occur.
 */
public enum SwipeDirection {
  /**
   * NONE stands for no swipe direction at all.
   */
  NONE, DOWN, UP
}
