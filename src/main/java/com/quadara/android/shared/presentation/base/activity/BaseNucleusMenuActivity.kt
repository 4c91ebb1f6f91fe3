package com.quadara.android.shared.presentation.base.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import callbacks.PresenterCallback
import com.quadara.android.R
import com.quadara.android.old.model.response.ErrorResponse
import nucleus.factory.PresenterFactory
import nucleus.factory.ReflectionPresenterFactory
import nucleus.presenter.Presenter
import nucleus.view.PresenterLifecycleDelegate
import nucleus.view.ViewWithPresenter

/**
 * A menu screen with a Nucleus presenter: the presenter named by the subclass's @RequiresPresenter
 * is created on first use, takes this view while the screen is resumed and is destroyed when the
 * screen finishes (it survives configuration changes through the saved state).
 */
abstract class BaseNucleusMenuActivity<P : Presenter<*>> : BaseMenuActivity(), ViewWithPresenter<P> {

    @JvmField
    val presenterDelegate: PresenterLifecycleDelegate<P> =
        PresenterLifecycleDelegate(ReflectionPresenterFactory.fromViewClass<P>(javaClass))

    override fun getPresenterFactory(): PresenterFactory<P>? = presenterDelegate.presenterFactory

    override fun setPresenterFactory(presenterFactory: PresenterFactory<P>?) {
        presenterDelegate.presenterFactory = presenterFactory
    }

    override fun getPresenter(): P = presenterDelegate.presenter

    /**
     * IBaseView of the doubles screens: a failed load shows the connection error in the layout,
     * and its Try again reruns the load through the callback.
     */
    open fun showMessage(callback: PresenterCallback) {
        showConnectionErrorInLayout()
        findViewById<View>(R.id.btnTryAgain)?.setOnClickListener { callback.call() }
    }

    /**
     * An error reply of the server: its description is shown in a dialog.
     */
    open fun showErrorResponse(error: ErrorResponse) {
        hideProgressInLayout()
        AlertDialog.Builder(this)
            .setTitle(R.string.error)
            .setMessage(error.message)
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)
        if (savedState != null) {
            presenterDelegate.onRestoreInstanceState(savedState.getBundle(PRESENTER_STATE_KEY))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBundle(PRESENTER_STATE_KEY, presenterDelegate.onSaveInstanceState())
    }

    override fun onResume() {
        super.onResume()
        presenterDelegate.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        presenterDelegate.onDropView()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenterDelegate.onDestroy(!isChangingConfigurations)
    }

    companion object {
        private const val PRESENTER_STATE_KEY = "presenter_state"
    }
}
