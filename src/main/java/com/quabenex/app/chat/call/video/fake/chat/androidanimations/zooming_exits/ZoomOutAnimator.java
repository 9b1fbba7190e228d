/*
 * Builds a zoom-out exit in which alpha, scaleX and scaleY run together over three keyframes. The
 * view is already fully transparent at the midpoint, at 0.3 scale, and then shrinks to zero
 * unseen.
 */
package com.quabenex.app.chat.call.video.fake.chat.androidanimations.zooming_exits;

import android.animation.ObjectAnimator;
import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;

public class ZoomOutAnimator extends BaseViewAnimator {
  @Override
  public void prepare(View target) {
    getAnimatorAgent().playTogether(
        ObjectAnimator.ofFloat(target, "alpha", 1, 0, 0),
        ObjectAnimator.ofFloat(target, "scaleX", 1, 0.3f, 0f),
        ObjectAnimator.ofFloat(target, "scaleY", 1, 0.3f, 0f)
    );
  }
}
