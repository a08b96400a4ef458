/*
 * Stand-in for the loading-animation library whose internals app.animation2 holds (not served):
 * the object an AnimatorBuilder animates. Its animated properties are set through TypedProperty,
 * so the type itself carries no members.
 */
package animtarget;

public interface AnimationTarget {
}
