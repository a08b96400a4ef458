/*
 * Stand-in for an androidx internal that the merged helpers implement (a fragment-manager observer); it declares nothing the app calls.
 */
package app.lifecycle;

public interface Observer {
}
