package me.yokeyword.fragmentation.anim;

/**
 * Stand-in for the Fragmentation library (not served by any registry here): the vertical animator
 * the app chooses, carried like its base class.
 */
public class DefaultVerticalAnimator extends FragmentAnimator {
}
