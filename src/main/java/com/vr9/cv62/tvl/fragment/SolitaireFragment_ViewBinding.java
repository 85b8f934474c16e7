/*
 * Butter Knife binding for SolitaireFragment. The constructor looks up each required view in the
 * fragment's layout, assigns it to the fragment's public fields and routes taps on the start
 * button to onViewClicked. unbind() reverses this, and it may be called only once.
 */
package com.vr9.cv62.tvl.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vr9.cv62.tvl.R;

public class SolitaireFragment_ViewBinding implements Unbinder {
  public SolitaireFragment target;

  /**
   * Kept separately so unbind can still detach the click listener after the fragment's fields have
   * been nulled.
   */
  public View startGameView;

  @UiThread
  public SolitaireFragment_ViewBinding(final SolitaireFragment target, View source) {
    this.target = target;

    View view;
    target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
    // The description string is used in the error Butter Knife raises when a required id is
    // missing from the layout, so binding fails at once instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.tv_start_game, "field 'tv_start_game' and method 'onViewClicked'");
    target.tv_start_game = Utils.castView(view, R.id.tv_start_game, "field 'tv_start_game'", TextView.class);
    startGameView = view;
    // The debouncing listener forwards the clicked view itself, so onViewClicked can switch on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.cl_tip_start = Utils.findRequiredViewAsType(source, R.id.cl_tip_start, "field 'cl_tip_start'", ConstraintLayout.class);
    target.cl_tip_continue = Utils.findRequiredViewAsType(source, R.id.cl_tip_continue, "field 'cl_tip_continue'", ConstraintLayout.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SolitaireFragment target = this.target;
    // A second unbind call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_screen = null;
    target.tv_start_game = null;
    target.cl_tip_start = null;
    target.cl_tip_continue = null;
    target.tv_num = null;

    // Removing the listener stops the view from holding the fragment through the anonymous
    // listener after unbinding.
    startGameView.setOnClickListener(null);
    startGameView = null;
  }
}
