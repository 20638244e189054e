package me.yokeyword.fragmentation;

/**
 * Stand-in for the Fragmentation library (not served by any registry here): the fragment type that
 * SupportActivity.start and loadRootFragment take.
 */
public interface ISupportFragment {
}
