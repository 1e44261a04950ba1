package com.aldaria.driver.customwidgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** The app's text view; inflated from layouts only. */
class MunrahTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs)
