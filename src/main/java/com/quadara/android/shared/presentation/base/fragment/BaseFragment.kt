/*
 * Base for the app's fragments. It makes sure an arguments bundle exists, turns on the options
 * menu, reports each screen start to the analytics tracker under the subclass's class name, and
 * hides the soft keyboard when the view is torn down. Subclasses switch their layout between three
 * states (loading, content and connection error) with showProgress, showContent and
 * showConnectionError. They override refresh to handle the retry button and getTitle to set the
 * activity title.
 */
package com.quadara.android.shared.presentation.base.fragment

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.gms.analytics.HitBuilders
import com.quadara.android.App
import com.quadara.android.R
import com.quadara.android.old.utils.IabUtils
import java.util.Calendar
import java.util.Random
import kotlin.math.abs

abstract class BaseFragment : Fragment() {

    init {
        // Subclasses can write into arguments without a null check, because the bundle is created
        // here when none was supplied.
        if (arguments == null) {
            arguments = Bundle()
        }
        setHasOptionsMenu(true)
    }

    /**
     * Final so that every subclass reports its screen view. The screen name is the runtime class
     * name, so each subclass is tracked separately.
     */
    final override fun onStart() {
        super.onStart()
        App.appComponent
        App.instance.tracker.setScreenName(javaClass.simpleName)
        App.instance.tracker.send(HitBuilders.AppViewBuilder().build())
    }

    final override fun onDestroyView() {
        super.onDestroyView()

        // If a view inside this fragment holds focus, its window token is used to close the soft
        // keyboard before the view goes away.
        if (view != null) {
            val focusedView = view!!.findFocus()
            if (focusedView != null) {
                val inputManager = focusedView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.hideSoftInputFromWindow(focusedView.windowToken, DEFAULT_INT)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // A null title leaves the activity's current title unchanged.
        if (activity != null && getTitle() != null) {
            activity?.setTitle(getTitle())
        }
    }

    open fun getTitle(): String? = null

    /**
     * Called by the connection-error retry button. The base version does nothing.
     */
    open fun refresh() {

    }

    fun isPremiumExpired(): Boolean {
        return IabUtils.getPremiumExpirationTime(activity) > Calendar.getInstance().timeInMillis
    }

    /**
     * Hides the error panel and the main layout, then shows the progress bar with a random line of
     * text. Each use of view!! throws if the fragment has no view.
     */
    fun showProgress() {
        val layoutProgress = view!!.findViewById<LinearLayout>(R.id.layoutConnectionError)
        layoutProgress.visibility = View.GONE

        val progressBar = view!!.findViewById<View>(R.id.progressBar)
        val textRandom = view!!.findViewById<TextView>(R.id.textRandom)

        val mainLayout: ViewGroup? = view!!.findViewById(R.id.layout)
        mainLayout?.visibility = View.GONE

        if (progressBar != null) {
            val jokes = resources.getStringArray(R.array.tenisGags)

            // The remainder lies strictly between -size and size, so abs gives a valid index. For
            // example, nextInt -7 with 5 jokes gives -7 % 5 = -2, which becomes index 2.
            val index = abs(Random().nextInt() % jokes.size)
            textRandom.text = jokes[index]

            progressBar.visibility = View.VISIBLE
        }
    }

    fun showContent() {
        val mainLayout: ViewGroup? = view!!.findViewById(R.id.layout)
        val progressBar = view!!.findViewById<View>(R.id.progressBar)

        if (mainLayout != null) {
            mainLayout.visibility = View.VISIBLE
        }
        if (progressBar != null) {
            progressBar.visibility = View.GONE
        }

    }

    /**
     * The net result is that the error panel is visible, the progress bar is hidden and the main
     * layout is hidden.
     */
    fun showConnectionError() {
        val progressErrorLayout = view!!.findViewById<LinearLayout>(
            R.id.layoutConnectionError)
        progressErrorLayout.visibility = View.VISIBLE
        // Hides the progress bar. showContent also makes the main layout visible, which is why it
        // is hidden again below.
        showContent()

        val tryAgain = progressErrorLayout.findViewById<Button>(R.id.btnTryAgain)
        tryAgain.setOnClickListener { refresh() }

        val mainLayout: ViewGroup? = view!!.findViewById(
            R.id.layout)
        mainLayout?.visibility = View.GONE
    }

    final override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {
        internal const val DEFAULT_INT = 0
    }
}
