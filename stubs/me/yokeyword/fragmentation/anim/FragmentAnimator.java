package me.yokeyword.fragmentation.anim;

/**
 * Stand-in for the Fragmentation library (not served by any registry here). The activity only
 * carries its animator; this stand-in plays no transition animation.
 */
public class FragmentAnimator {
}
