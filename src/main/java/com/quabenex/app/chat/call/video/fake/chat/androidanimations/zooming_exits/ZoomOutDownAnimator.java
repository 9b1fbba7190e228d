/*
 * Builds an exit that shrinks the view toward 0.1 scale. It first lifts the view 60 px, then drops
 * it down to the parent's bottom, with the fade only in the second half.
 */
package com.quabenex.app.chat.call.video.fake.chat.androidanimations.zooming_exits;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.daimajia.androidanimations.library.BaseViewAnimator;

public class ZoomOutDownAnimator extends BaseViewAnimator {
  @Override
  public void prepare(View target) {
    int height = ((ViewGroup) target.getParent()).getHeight();
    // Measures the distance from the view's top to the parent's bottom. For example, a parent
    // height of 1000 and a top of 400 give a 600 px drop.
    int offset = height - target.getTop();
    getAnimatorAgent().playTogether(
        ObjectAnimator.ofFloat(target, "alpha", 1, 1, 0),
        ObjectAnimator.ofFloat(target, "scaleX", 1, 0.475f, 0.1f),
        ObjectAnimator.ofFloat(target, "scaleY", 1, 0.475f, 0.1f),
        ObjectAnimator.ofFloat(target, "translationY", 0, -60, offset)
    );
  }
}
