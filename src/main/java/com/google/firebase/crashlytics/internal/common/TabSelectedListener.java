package com.google.firebase.crashlytics.internal.common;

import android.view.MenuItem;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.navigation.NavigationBarView;
import com.melnovio.gc.autoclicker.automatictap.MainTabActivity;

/**
 * Two roles by owner: for MainTabActivity the bottom navigation's listener, showing the tab
 * fragment of the selected item and hiding the others; for HomeFragment the callback of its
 * activity-result launcher, which needs no work.
 */
public final class TabSelectedListener implements NavigationBarView.OnItemSelectedListener, ActivityResultCallback<ActivityResult> {
    public final Object owner;

    public TabSelectedListener(Object owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onNavigationItemSelected(@NonNull MenuItem item) {
        MainTabActivity activity = (MainTabActivity) owner;
        Fragment target = activity.getFragments().get(item.getItemId());
        if (target == null) {
            return false;
        }
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : activity.getFragments().values()) {
            if (fragment != target) {
                transaction.hide(fragment);
            }
        }
        transaction.show(target).commit();
        activity.setCurrentFragment(target);
        return true;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
    }
}
