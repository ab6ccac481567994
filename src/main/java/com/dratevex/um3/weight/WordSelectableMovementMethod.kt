package com.dratevex.um3.weight

import android.text.method.LinkMovementMethod

/** Lets the words of a message's translation be tapped (their click spans) in a text view. */
class WordSelectableMovementMethod : LinkMovementMethod() {
    companion object {
        private val shared by lazy { WordSelectableMovementMethod() }

        fun getInstance(): WordSelectableMovementMethod = shared
    }
}
