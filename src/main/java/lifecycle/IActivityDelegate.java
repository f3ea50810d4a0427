package lifecycle;

/**
 * Activity lifecycle steps that ActivityLifecycle forwards.
 */
public interface IActivityDelegate {
    void onCreate();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onSaveInstanceState();

    void onDestroy();
}
