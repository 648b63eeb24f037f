/*
 * Declares no members, so implementing it requires and adds nothing.
 */
package app.gesture.coroutine;

public interface ConfigMarker {
}
