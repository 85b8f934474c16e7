/*
 * Wires IdiomView's twelve view fields to children of a source view by resource id, and nulls them
 * again on unbind. Construction throws as soon as any id is missing or its view has the wrong
 * type, so the source tree must contain all twelve. unbind works once; afterwards the fields are
 * null, which IdiomView's delayed correct-answer callback detects through cl_idiom_bg.
 */
package com.vr9.cv62.tvl.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vr9.cv62.tvl.R;

public class IdiomView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a second call.
   */
  public IdiomView target;

  @UiThread
  public IdiomView_ViewBinding(IdiomView target, View source) {
    this.target = target;

    // Each lookup throws, naming the field in its message, if the id is absent or the view is not
    // of the requested class; the quoted string is used only in that message.
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_last_idiom = Utils.findRequiredViewAsType(source, R.id.tv_last_idiom, "field 'tv_last_idiom'", TextView.class);
    target.tv_last_tips = Utils.findRequiredViewAsType(source, R.id.tv_last_tips, "field 'tv_last_tips'", TextView.class);
    target.cl_idiom_bg = Utils.findRequiredViewAsType(source, R.id.cl_idiom_bg, "field 'cl_idiom_bg'", ConstraintLayout.class);
    target.tv_single_word_first = Utils.findRequiredViewAsType(source, R.id.tv_single_word_first, "field 'tv_single_word_first'", TextView.class);
    target.tv_single_word_two = Utils.findRequiredViewAsType(source, R.id.tv_single_word_two, "field 'tv_single_word_two'", TextView.class);
    target.tv_single_word_three = Utils.findRequiredViewAsType(source, R.id.tv_single_word_three, "field 'tv_single_word_three'", TextView.class);
    target.tv_single_word_four = Utils.findRequiredViewAsType(source, R.id.tv_single_word_four, "field 'tv_single_word_four'", TextView.class);
    target.iv_select_two = Utils.findRequiredViewAsType(source, R.id.iv_select_two, "field 'iv_select_two'", ImageView.class);
    target.iv_select_three = Utils.findRequiredViewAsType(source, R.id.iv_select_three, "field 'iv_select_three'", ImageView.class);
    target.iv_select_four = Utils.findRequiredViewAsType(source, R.id.iv_select_four, "field 'iv_select_four'", ImageView.class);
    target.cl_b = Utils.findRequiredViewAsType(source, R.id.cl_b, "field 'cl_b'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdiomView target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are reset, and the fields are reached through the
    // local copy.
    this.target = null;

    // Every bound field is nulled, so IdiomView code that runs later must cope with null views.
    target.tv_num = null;
    target.tv_last_idiom = null;
    target.tv_last_tips = null;
    target.cl_idiom_bg = null;
    target.tv_single_word_first = null;
    target.tv_single_word_two = null;
    target.tv_single_word_three = null;
    target.tv_single_word_four = null;
    target.iv_select_two = null;
    target.iv_select_three = null;
    target.iv_select_four = null;
    target.cl_b = null;
  }
}
