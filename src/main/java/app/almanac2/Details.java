package app.almanac2;

/**
 * A screen that shows a palace's details when the palace grid is tapped; the grid adapter wires
 * the tap only when it has one.
 */
public interface Details {
}
