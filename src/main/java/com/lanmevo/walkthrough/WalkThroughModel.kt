/*
 * One sequence step. Title and description are string ids, and -1 means none.
 */
package com.lanmevo.walkthrough

import android.view.View

data class WalkThroughModel(val view: View, val title: Int, val description: Int, val key: String)
