package ipc

/**
 * A remote service's interface as seen from this process; ServiceProxy is its binder-backed form.
 */
interface RemoteInterface
