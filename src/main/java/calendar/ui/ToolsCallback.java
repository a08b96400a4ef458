package calendar.ui;

/** The screen a DialogGLC reports its picked date to (the date tools screen). */
public interface ToolsCallback {
}
