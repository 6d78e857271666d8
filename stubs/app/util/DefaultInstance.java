package app.util;

/**
 * Stand-in for an object of the consent SDK's dependency graph that CommonFunctions(0).get() hands
 * out; nothing of it is read.
 */
public final class DefaultInstance {
}
