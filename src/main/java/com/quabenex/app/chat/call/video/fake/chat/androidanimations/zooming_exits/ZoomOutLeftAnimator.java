/*
 * Builds an exit that shrinks the view toward 0.1 scale. It first nudges the view 42 px right,
 * then slides it left and fades it out in the second half.
 */
package com.quabenex.app.chat.call.video.fake.chat.androidanimations.zooming_exits;

import android.animation.ObjectAnimator;
import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;

public class ZoomOutLeftAnimator extends BaseViewAnimator {
  @Override
  public void prepare(View target) {
    // Translating by -getRight() moves the view's unscaled right edge onto the parent's left edge.
    getAnimatorAgent().playTogether(
        ObjectAnimator.ofFloat(target, "alpha", 1, 1, 0),
        ObjectAnimator.ofFloat(target, "scaleX", 1, 0.475f, 0.1f),
        ObjectAnimator.ofFloat(target, "scaleY", 1, 0.475f, 0.1f),
        ObjectAnimator.ofFloat(target, "translationX", 0, 42, -target.getRight())
    );
  }
}
