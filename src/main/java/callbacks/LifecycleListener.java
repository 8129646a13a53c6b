/*
 * Two callbacks, one for an owner's resume event and one for its pause event.
 */
package callbacks;

public interface LifecycleListener {
    void onResume();

    void onPause();
}
