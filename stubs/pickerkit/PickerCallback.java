/*
 * Stand-in for a material-components internal that the merged DelegateHolder implements; it declares nothing the app calls.
 */
package pickerkit;

public interface PickerCallback {
}
