package com.aldaria.driver.customwidgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/** The app's edit text; inflated from layouts only. */
class MunrahEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs)
