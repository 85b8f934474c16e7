/*
 * Base for compound views that inflate their own layout into themselves and bind ButterKnife
 * fields during construction.
 */
package com.vr9.cv62.tvl.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

public abstract class BaseConstraintLayout extends ConstraintLayout {
    public Context context;

    public BaseConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(getLayout(), this, true);
        ButterKnife.bind(this);
    }

    /**
     * Called from the constructor before subclass fields are initialised, so it must not depend on
     * them.
     */
    public abstract int getLayout();
}
