// Stand-in for the QMUI button.
package com.qmuiteam.qmui.alpha

class QMUIAlphaImageButton(context: android.content.Context, attrs: android.util.AttributeSet?) : android.widget.Button(context, attrs)
