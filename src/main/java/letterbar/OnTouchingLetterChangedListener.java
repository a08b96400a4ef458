package letterbar;

/**
 * Listener type LetterSideBar.setOnTouchingLetterChangedListener takes; the bar shows the touched
 * letter in its toast view and calls nothing on it.
 */
public interface OnTouchingLetterChangedListener {
}
