/*
 * Handles the confirm tap on the change-username screen. Empty input gets a toast and stops there.
 * Otherwise the typed name goes out twice: through retrofitDataSource.changeNick on a new thread,
 * whose result and error are dropped, and through loader 6, whose arguments carry the name under
 * "new_username". LoginActivity.mChangeUsernameCallback then reports the outcome of the loader.
 */
package com.quadara.android.old.activity

import android.os.Bundle
import android.view.View
import android.widget.Toast

import com.quadara.android.R

import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

class ChangeUsernameClickListener(private val loginActivity: LoginActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        if (loginActivity.editUsername!!.text.length == 0) {
            Toast.makeText(loginActivity, R.string.usernameCannotBeEmpty, Toast.LENGTH_SHORT).show()
            return
        }

        loginActivity.retrofitDataSource.changeNick(loginActivity.editUsername!!.text.toString())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action1<Void> { ignoreResult(it) }, Action1<Throwable> { ignoreError(it) })

        // The bundle key must match the one mChangeUsernameCallback.onCreateLoader reads back, or
        // the loader gets a null name.
        val args = Bundle()
        args.putString("new_username", loginActivity.editUsername!!.text.toString())
        // loader id 6: change username
        loginActivity.supportLoaderManager.restartLoader(6, args, loginActivity.mChangeUsernameCallback)
    }

    companion object {

        private fun ignoreResult(v: Void?) {}
        private fun ignoreError(e: Throwable) {
            e.javaClass
        }
    }
}
