/*
 * Stand-in for a material-components internal: the navigation view's menu presenter.
 */
package navigation;

public final class Presenter {
}
