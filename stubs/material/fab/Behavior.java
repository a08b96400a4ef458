/*
 * Stand-in for a material-components internal that the merged DelegateHolder implements (the extended floating action button's size strategy); it declares nothing the app calls.
 */
package material.fab;

public interface Behavior {
}
