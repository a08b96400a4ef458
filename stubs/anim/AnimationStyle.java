/*
 * Stand-in for the picture selector com.luck.picture (not served): the window animations of its screens.
 */
package anim;

public final class AnimationStyle {
    public int enterAnim;
    public int exitAnim;
    public int popEnterAnim;
    public int popExitAnim;
}
