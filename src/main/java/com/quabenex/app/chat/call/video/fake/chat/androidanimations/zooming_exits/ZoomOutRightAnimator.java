/*
 * Builds an exit that shrinks the view toward 0.1 scale. It first nudges the view 42 px left, then
 * slides it right by the parent's width and fades it in the second half.
 */
package com.quabenex.app.chat.call.video.fake.chat.androidanimations.zooming_exits;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.daimajia.androidanimations.library.BaseViewAnimator;

public class ZoomOutRightAnimator extends BaseViewAnimator {
  @Override
  public void prepare(final View target) {
    final ViewGroup parent = (ViewGroup) target.getParent();
    // Subtracts the parent's own left offset within its parent. For example, a parent width of
    // 1080 and a left of 0 give a 1080 px slide.
    final int distance = parent.getWidth() - parent.getLeft();
    getAnimatorAgent().playTogether(
        ObjectAnimator.ofFloat(target, "alpha", 1, 1, 0),
        ObjectAnimator.ofFloat(target, "scaleX", 1, 0.475f, 0.1f),
        ObjectAnimator.ofFloat(target, "scaleY", 1, 0.475f, 0.1f),
        ObjectAnimator.ofFloat(target, "translationX", 0, -42, distance)
    );
  }
}
