/*
 * Base fragment for a tournament's match lists, pairing a BaseMatchesPresenter with one shared
 * list layout. onCreate gives the presenter the tournament from the arguments, starts the download
 * and launches livescore observing. All of this happens before any view exists. onViewCreated then
 * binds the views and sets up the list, the empty text and the sibling-tournament button.
 * Subclasses adjust behaviour through the three open flags, while showErrorView and showProgress
 * switch between the error, progress and list views.
 */
package com.quadara.android.old.doubles.screens.tournament_detail

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import callbacks.PresenterCallback
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.quadara.android.R
import com.quadara.android.old.model.Tournament
import com.quadara.android.shared.presentation.base.activity.BaseMenuActivity
import kotlinx.coroutines.launch
import nucleus.view.NucleusSupportFragment

abstract class BaseMatchFragment<P: BaseMatchesPresenter> : NucleusSupportFragment<P>(), IMatchesView {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    @BindView(R.id.progressBar)
    @JvmField
    internal
    var progress: View? = null

    /**
     * Filled by the host activity each time progress is shown.
     */
    @BindView(R.id.textRandom)
    @JvmField
    internal var txtRandom: TextView? = null

    @BindView(R.id.layoutConnectionError)
    @JvmField
    internal var errorView: View? = null

    /**
     * The list is found under the platform id android.R.id.list, not an app id.
     */
    @BindView(android.R.id.list)
    @JvmField
    internal var recyclerView: RecyclerView? = null

    @BindView(R.id.txt_empty)
    @JvmField
    internal var txtEmpty: TextView? = null

    /**
     * Gets the icon and a black tint in onViewCreated.
     */
    @BindView(R.id.fab)
    @JvmField
    internal var fabSiblingTournament: FloatingActionButton? = null


    /**
     * Children override these to tell whether the list loads more rows, shows round headers and
     * holds doubles matches.
     */
    open fun isLoadMoreEnabled(): Boolean = false

    open fun showsHeaders(): Boolean = false

    open fun isDoubles(): Boolean = false

    /**
     * Final so that every subclass keeps this order. The arguments must hold a "tournament"
     * parcelable, or the !! throws.
     */
    final override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)
        val presenter = presenter

        presenter.tournament = arguments!!.getParcelable<Tournament>("tournament")

        presenter.downloadData()

        // The suspend function runs in a coroutine of the presenter's scope rather than the
        // fragment's.
        presenter.presenterScope.launch { presenter.initLivescoreObserving() }
    }

    /**
     * Every subclass inflates fragment_list. attachToRoot is false because the fragment's view is
     * attached by the framework.
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater!!.inflate(R.layout.fragment_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding must happen before the !! accesses below, or each field is still null and
        // throws.
        ButterKnife.bind(
                this, view!!)

        recyclerView!!.layoutManager = LinearLayoutManager(context)
        txtEmpty!!.setText(R.string.noMatches)
        // The empty text starts hidden.
        txtEmpty!!.visibility = View.GONE
        fabSiblingTournament!!.setImageResource(R.drawable.icon_girls)
        fabSiblingTournament!!.backgroundTintList = ColorStateList.valueOf(Color.BLACK)
    }

    /**
     * Every presenter message is shown through the connection-error view.
     */
    override fun showMessage(message: PresenterCallback) {
        showErrorView(message)
    }

    /**
     * Try again calls the presenter's callback. btn_play is optional in the layout, hence the safe
     * call. The host must be a BaseMenuActivity, or the cast throws on click.
     */
    fun showErrorView(message: PresenterCallback) {
        errorView!!.visibility = View.VISIBLE
        errorView!!.findViewById<View>(R.id.btnTryAgain).setOnClickListener { message.call() }
        val play = errorView!!.findViewById<View>(R.id.btn_play)
        play?.setOnClickListener { (activity as BaseMenuActivity).openPlay() }
    }

    /**
     * Progress and the list are never visible together. The random text is set only when progress
     * is shown.
     */
    fun showProgress(show: Boolean) {
        progress!!.visibility = if (show) View.VISIBLE else View.GONE
        if (show) (activity as BaseMenuActivity).setRandomProgressText(txtRandom!!)
        recyclerView!!.visibility = if (show) View.GONE else View.VISIBLE
    }

}
