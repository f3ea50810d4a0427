/*
 * Registered as activity callbacks, it hooks itself into the support FragmentManager of each
 * FragmentActivity as that activity is created. Because the registration is recursive, child
 * fragments are reported too. For fragments that implement IFragment, it makes a FragmentDelegate
 * at attach, stores it by fragment and forwards each later fragment event to it; other fragments
 * miss every lookup and are ignored. The entry is removed at detach, so a fragment attached again
 * gets a fresh delegate.
 */
package lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.HashMap;
import java.util.Map;

import base.IFragment;

/**
 * Registered on the application, it watches the fragments of every FragmentActivity and gives
 * every IFragment a FragmentDelegate.
 */
public final class FragmentLifecycle extends FragmentManager.FragmentLifecycleCallbacks
        implements Application.ActivityLifecycleCallbacks {
    /**
     * One map serves the fragment managers of all activities, because the same instance is
     * registered on each. Keys are fragment instances.
     */
    private final Map<Fragment, FragmentDelegate> delegates = new HashMap<>();

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
        // A plain Activity has no support FragmentManager, so this instance never learns about its
        // fragments.
        if (activity instanceof FragmentActivity) {
            ((FragmentActivity) activity).getSupportFragmentManager()
                    .registerFragmentLifecycleCallbacks(this, true);
        }
    }

    /**
     * Left empty: fragment tracking needs only the creation hook, which registers this instance on
     * the activity's fragment manager.
     */
    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }

    @Override
    public void onFragmentAttached(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull Context context) {
        if (f instanceof IFragment) {
            // Attach comes before every other fragment callback, so the delegate is made here,
            // where every later event can find it. A fragment that is not an IFragment never gets
            // an entry.
            FragmentDelegate delegate = new FragmentDelegate(f);
            delegates.put(f, delegate);
            delegate.onAttach();
        }
    }

    @Override
    public void onFragmentCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @Nullable Bundle savedInstanceState) {
        FragmentDelegate delegate = delegates.get(f);
        if (delegate != null) {
            // The savedInstanceState bundle is not passed on here; the delegate receives a bundle
            // only in onActivityCreated.
            delegate.onCreate();
        }
    }

    @Override
    public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, @Nullable Bundle savedInstanceState) {
        FragmentDelegate delegate = delegates.get(f);
        if (delegate != null) {
            // The created view v and the bundle are not forwarded; the delegate is only told that
            // the view now exists.
            delegate.onCreateView();
        }
    }

    @Override
    public void onFragmentActivityCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @Nullable Bundle savedInstanceState) {
        FragmentDelegate delegate = delegates.get(f);
        if (delegate != null) {
            // This is the one forward that hands the delegate the saved state bundle, which may be
            // null on a first creation.
            delegate.onActivityCreated(savedInstanceState);
        }
    }

    @Override
    public void onFragmentStarted(@NonNull FragmentManager fm, @NonNull Fragment f) {
        FragmentDelegate delegate = delegates.get(f);
        if (delegate != null) {
            delegate.onStart();
        }
    }

    @Override
    public void onFragmentResumed(@NonNull FragmentManager fm, @NonNull Fragment f) {
        FragmentDelegate delegate = delegates.get(f);
        if (delegate != null) {
            delegate.onResume();
        }
    }

    @Override
    public void onFragmentPaused(@NonNull FragmentManager fm, @NonNull Fragment f) {
        FragmentDelegate delegate = delegates.get(f);
        if (delegate != null) {
            delegate.onPause();
        }
    }

    @Override
    public void onFragmentStopped(@NonNull FragmentManager fm, @NonNull Fragment f) {
        FragmentDelegate delegate = delegates.get(f);
        if (delegate != null) {
            delegate.onStop();
        }
    }

    @Override
    public void onFragmentSaveInstanceState(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull Bundle outState) {
        FragmentDelegate delegate = delegates.get(f);
        if (delegate != null) {
            // outState is not forwarded, so the delegate cannot write into the saved bundle from
            // this call.
            delegate.onSaveInstanceState();
        }
    }

    @Override
    public void onFragmentViewDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
        FragmentDelegate delegate = delegates.get(f);
        if (delegate != null) {
            // The view can go while the fragment stays, for example on the back stack, so the
            // delegate is kept in the map here.
            delegate.onDestroyView();
        }
    }

    @Override
    public void onFragmentDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
        FragmentDelegate delegate = delegates.get(f);
        if (delegate != null) {
            // The entry survives destroy because detach still follows and needs the delegate.
            delegate.onDestroy();
        }
    }

    @Override
    public void onFragmentDetached(@NonNull FragmentManager fm, @NonNull Fragment f) {
        // Detach is this fragment instance's last callback, so its entry is removed here. A later
        // attach of the same instance goes back through onFragmentAttached and gets a new
        // delegate.
        FragmentDelegate delegate = delegates.remove(f);
        if (delegate != null) {
            delegate.onDetach();
        }
    }
}
