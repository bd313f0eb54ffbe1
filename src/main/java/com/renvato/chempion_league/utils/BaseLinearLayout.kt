/*
 * Subclasses LinearLayout with the three standard constructors, each passing straight to the
 * parent, so it inflates from XML and acts as a plain LinearLayout.
 */
package com.renvato.chempion_league.utils

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class BaseLinearLayout : LinearLayout {

    constructor(context: Context) : super(context)


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)


    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
