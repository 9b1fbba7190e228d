/*
 * Builds an exit that shrinks the view toward 0.1 scale and dips it 60 px down. It then raises the
 * view by its bottom coordinate, so its unscaled bottom edge meets the parent's top, fading only
 * in the second half.
 */
package com.quabenex.app.chat.call.video.fake.chat.androidanimations.zooming_exits;

import android.animation.ObjectAnimator;
import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;

public class ZoomOutUpAnimator extends BaseViewAnimator {
  @Override
  public void prepare(View target) {
    getAnimatorAgent().playTogether(
        ObjectAnimator.ofFloat(target, "alpha", 1, 1, 0),
        ObjectAnimator.ofFloat(target, "scaleX", 1, 0.475f, 0.1f),
        ObjectAnimator.ofFloat(target, "scaleY", 1, 0.475f, 0.1f),
        ObjectAnimator.ofFloat(target, "translationY", 0, 60, -target.getBottom())
    );
  }
}
