/*
 * Base for pager pages. onCreateView inflates the subclass's layoutId, and onViewCreated then
 * calls initKotlinWidget, so overrides can reach their views through requireView.
 */
package com.belvirel.zhuanpan.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

/**
 * Inflates layoutId, then calls initKotlinWidget once the view exists, before the page resumes.
 */
abstract class BaseFragment : Fragment() {

    abstract val layoutId: Int

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(layoutId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initKotlinWidget()
    }

    open fun initKotlinWidget() {
    }
}
