/*
 * Contract for delegates that receive each fragment lifecycle step. It also has isAdded, which is
 * a status query rather than a lifecycle step.
 */
package lifecycle;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * Fragment lifecycle steps that FragmentLifecycle forwards.
 */
public interface IFragmentDelegate {
    void onAttach();

    void onCreate();

    void onCreateView();

    /**
     * savedInstanceState is null when there is no saved state to restore.
     */
    void onActivityCreated(@Nullable Bundle savedInstanceState);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onSaveInstanceState();

    void onDestroyView();

    void onDestroy();

    void onDetach();

    boolean isAdded();
}
