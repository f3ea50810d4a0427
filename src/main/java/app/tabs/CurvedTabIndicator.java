package app.tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabIndicatorBridge;
import com.google.android.material.tabs.TabLayout;

import com.google.android.material.animation.AnimationUtils;

public final class CurvedTabIndicator extends TabIndicatorBridge {
   /**
    * Both edges start at startTab's rectangle when progress is 0 and reach endTab's when progress
    * is 1, since each curve gives 0 at 0 and 1 at 1. In between, the edge on the side the
    * indicator moves toward uses the faster sine curve, so the indicator stretches and then
    * shrinks. For example, at progress 0.5 moving right, the left edge has covered 1 - cos(π/4) ≈
    * 0.29 of its distance and the right edge sin(π/4) ≈ 0.71 of its distance. Top and bottom keep
    * the drawable's current bounds.
    */
   @Override
   public final void setIndicatorBoundsForOffset(TabLayout tabLayout, View startTab, View endTab, float progress, @NonNull Drawable indicator) {
      RectF startRect = calculateIndicatorWidthForTab(tabLayout, startTab);
      RectF endRect = calculateIndicatorWidthForTab(tabLayout, endTab);
      float leftIntermediateFraction;
      float rightIntermediateFraction;
      // Moving right: the left edge accelerates and the right edge decelerates; reversed when moving left.
      if (startRect.left < endRect.left) {
         leftIntermediateFraction = (float)(1.0 - Math.cos(progress * Math.PI / 2.0));
         rightIntermediateFraction = (float)Math.sin(progress * Math.PI / 2.0);
      } else {
         leftIntermediateFraction = (float)Math.sin(progress * Math.PI / 2.0);
         rightIntermediateFraction = (float)(1.0 - Math.cos(progress * Math.PI / 2.0));
      }
      // Edges are truncated to int before the offset is added, and the scaled offset is rounded,
      // so the bounds move in whole pixels.
      int left = (int)startRect.left;
      int right = (int)endRect.left;
      LinearInterpolator interpolator = (LinearInterpolator) AnimationUtils.LINEAR_INTERPOLATOR;
      indicator.setBounds(
         left + Math.round(leftIntermediateFraction * (right - left)),
         indicator.getBounds().top,
         (int)startRect.right + Math.round(rightIntermediateFraction * ((int)endRect.right - (int)startRect.right)),
         indicator.getBounds().bottom
      );
   }
}
