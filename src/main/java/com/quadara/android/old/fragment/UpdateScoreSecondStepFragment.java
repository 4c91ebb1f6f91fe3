/*
 * Collects the match score in the second step of a score update and submits it through a loader.
 * The winner and loser labels are filled from the arguments, following the isFirstWinner flag
 * chosen in the first step. The fragment watches its own text field and reshapes the typing. It
 * adds "-" after a game count, a space after a finished set, and "(" and ")" around a tiebreak. It
 * strips 8s and 9s, and it deletes a trailing "retired" or "walkover" marker as one unit. Both the
 * done key and the update menu item call submitScore, which restarts the loader, and the loading
 * flag hides the menu item while the load runs.
 */
package com.quadara.android.old.fragment;

import app.util.CommonHelpers;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.quadara.android.App;
import com.quadara.android.R;
import com.quadara.android.old.activity.UpdateScoreActivity;
import com.quadara.android.old.loader.BaseLoader;
import com.quadara.android.old.loader.UpdateScoreLoader;
import com.quadara.android.old.model.Surface;
import com.quadara.android.old.model.response.UpdateScoreResponse;
import com.quadara.android.shared.presentation.base.activity.BaseActivity;
import com.quadara.android.shared.presentation.base.activity.BaseMenuActivity;

public class UpdateScoreSecondStepFragment extends Fragment implements TextWatcher,
        LoaderManager.LoaderCallbacks<UpdateScoreResponse> {

    /**
     * Passed as the flags argument to hideSoftInputFromWindow in onPause.
     */
    public static final int DEFAULT_VALUE = 0;

    public EditText scoreInput;
    public Button additionalButton;
    public TextView titleView;
    public TextView subtitleView;
    public TextView winnerFirstView;
    public TextView loserFirstView;
    public TextView winnerSecondView;
    public TextView loserSecondView;

    /**
     * Set only around setText in appendText and replaceText. When it is set, onTextChanged updates
     * the button label and then skips its reshaping, so the fragment's own edits are not reshaped
     * again by the nested watcher calls.
     */
    public boolean ignoreTextChange;
    /**
     * Written by beforeTextChanged and read by the onTextChanged that follows. When it is
     * non-null, the edit is undone by replacing the whole text with this value.
     */
    public String pendingSuffix;

    /**
     * True when the last typed digit completes a set or tiebreak score. It chooses between
     * appending a space and appending a dash.
     */
    public boolean needsSpace = false;
    /**
     * Set in onCreateLoader and cleared in onLoadFinished. onPrepareOptionsMenu hides the update
     * item while it is true.
     */
    public boolean loading = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_update_score_second_step, container, false);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        scoreInput = (EditText) view.findViewById(R.id.editResult);
        additionalButton = (Button) view.findViewById(R.id.btnAdditional);

        scoreInput.addTextChangedListener(this);
        additionalButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = scoreInput.getText().toString();
                // Only one marker is allowed. Input of at most 2 characters is replaced by the
                // walkover text; anything longer gets the retired text appended.
                if (!text.contains("walkover") && !text.contains("retired")) {
                    if (text.length() <= 2) {
                        replaceText(getString(R.string.walkover));
                    } else {
                        appendText(getString(R.string.retired));
                    }
                }
            }
        });

        titleView = (TextView) view.findViewById(R.id.textTitle);
        subtitleView = (TextView) view.findViewById(R.id.textSubtitle);
        winnerFirstView = (TextView) view.findViewById(R.id.textWinnerFirst);
        loserFirstView = (TextView) view.findViewById(R.id.textLoserFirst);
        winnerSecondView = (TextView) view.findViewById(R.id.textWinnerSecond);
        loserSecondView = (TextView) view.findViewById(R.id.textLoserSecond);

        String city = getArguments().getString("city");
        String country = getArguments().getString("country");
        String round = getArguments().getString("round");
        int surface = getArguments().getInt("surface");
        String player1Name = getArguments().getString("firstName");
        String player1Surname = getArguments().getString("firstSurname");
        String player2Name = getArguments().getString("secondName");
        String player2Surname = getArguments().getString("secondSurname");

        if (getArguments().getBoolean("isFirstWinner")) {
            winnerFirstView.setText(player1Name);
            winnerSecondView.setText(player1Surname);
            loserFirstView.setText(player2Name);
            loserSecondView.setText(player2Surname);
        } else {
            winnerFirstView.setText(player2Name);
            winnerSecondView.setText(player2Surname);
            loserFirstView.setText(player1Name);
            loserSecondView.setText(player1Surname);
        }

        titleView.setText(city + ", " + country);

        subtitleView.setText(
                CommonHelpers.builderOfPair(round, ", ")
                        .append(Surface.getNameById(surface, getActivity())).toString());

        scoreInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false lets the editor's default handling of the action still run after
                // the score is submitted.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    submitScore();
                }
                return false;
            }
        });

        // Posted so that focus and the forced keyboard are requested once the view is attached,
        // not during onViewCreated itself.
        scoreInput.post(new Runnable() {
            @Override
            public void run() {
                scoreInput.requestFocus();
                InputMethodManager imm = (InputMethodManager) getActivity()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(scoreInput, InputMethodManager.SHOW_FORCED);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Required for onCreateOptionsMenu and onPrepareOptionsMenu to be called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_update_score_second, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem item = menu.findItem(R.id.menu_update);
        // The update item is visible only while no submission is loading. The null check covers
        // menu preparation before onViewCreated has set scoreInput.
        if (item != null && scoreInput != null) {
            if (scoreInput.getText().toString().length() < 3) {
                item.setVisible(!loading);
            } else {
                item.setVisible(!loading);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.secondStep);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (getView() == null) {
            return;
        }

        // Hides the soft keyboard from whichever view holds focus when the fragment pauses.
        View currentFocus = getView().findFocus();
        if (currentFocus != null) {
            InputMethodManager imm = (InputMethodManager) currentFocus.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), DEFAULT_VALUE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_update) {
            submitScore();
        }
        return super.onOptionsItemSelected(item);
    }

    public void appendText(String str) {
        // setText resets the cursor, so the target is the old cursor position plus the appended
        // length. For example, with the cursor at 3 in "6-4", appending " " puts it at 4, the end
        // of "6-4 ". The selection is set in a posted runnable, after setText has been applied.
        final int index = scoreInput.getSelectionStart() + str.length();
        ignoreTextChange = true;
        scoreInput.setText(scoreInput.getText().toString() + str);
        ignoreTextChange = false;

        scoreInput.post(new Runnable() {
            @Override
            public void run() {
                scoreInput.setSelection(index);
            }
        });
    }

    public void replaceText(String str) {
        final int index = str.length();
        ignoreTextChange = true;
        scoreInput.setText(str);
        ignoreTextChange = false;

        scoreInput.post(new Runnable() {
            @Override
            public void run() {
                scoreInput.setSelection(index);
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Uses the text before the edit to decide whether the coming edit is undone. For a
        // deletion (after < count), text containing "retired" or "walkover" is saved without its
        // last 7 or 8 characters, so removing one character drops the whole trailing marker. For
        // any other edit, text already holding a marker, an 8 or a 9 is saved unchanged, so the
        // new input is reverted.
        String string = String.valueOf(s);

        if (after < count) {
            if (string.contains("retired")) {
                pendingSuffix = string.substring(0, string.length() - 7);
            } else if (string.contains("walkover")) {
                pendingSuffix = string.substring(0, string.length() - 8);
            } else {
                pendingSuffix = null;
            }
        } else {
            if (string.contains("retired") || string.contains("walkover") || string.contains("8")
                    || string.contains("9")) {
                pendingSuffix = string;
            } else {
                pendingSuffix = null;
            }
        }
    }

    @Override
    public void onTextChanged(final CharSequence s, int start, int before, int count) {

        // The label is updated before the ignore check, so it also follows the fragment's own
        // edits. Above two characters it offers retired, matching the length rule in the click
        // handler.
        if (s.length() > 2) {
            additionalButton.setText(R.string.retired);
        } else {
            additionalButton.setText(R.string.walkover);
        }

        if (ignoreTextChange) {
            return;
        }

        if (pendingSuffix != null) {
            // restore the text captured before the change
            replaceText(pendingSuffix);
            return;
        }

        // Deletions never insert separators. A marker still present loses its last 7 or 8
        // characters.
        if (before > count) {
            String string = String.valueOf(s);
            if (string.contains("retired")) {
                replaceText(string.substring(0, string.length() - 7));
            } else if (string.contains("walkover")) {
                replaceText(string.substring(0, string.length() - 8));
            }
            return;
        }

        String string = String.valueOf(s);
        // Removes the last character of the text, for example "6-8" becomes "6-".
        if (string.contains("9") || string.contains("8")) {
            replaceText(string.substring(0, string.length() - 1));
            return;
        }

        // Separators are added only when the change starts at the last position, that is, a
        // character typed at the end. Edits in the middle are left as they are.
        if (start + 1 != string.length()) {
            return;
        }

        // A set ending "7-6" or "6-7" opens a tiebreak. For example, "6-4 7-6" becomes "6-4 7-6("
        // and a toast is shown.
        if (s.length() > 2 && (string.substring(s.length() - 3, s.length()).equals("7-6") || string
                .substring(s.length() - 3, s.length()).equals("6-7"))) {

            appendText("(");

            Toast.makeText(getActivity(), R.string.tiebreakToast, Toast.LENGTH_SHORT).show();
        } else {
            // a space follows a completed set score
            // or a tiebreak score
            if (s.length() > 2 && ((TextUtils
                    .isDigitsOnly(String.valueOf(s.charAt(s.length() - 1))) && s
                    .charAt(s.length() - 2) == '-') || (s.charAt(s.length() - 2) == '('))) {
                // A digit typed right after "(" closes the tiebreak: "6-4 7-6(5" becomes "6-4
                // 7-6(5)", and then the posted space follows.
                if (s.charAt(s.length() - 2) == '(') {
                    appendText(")");
                }
                needsSpace = true;
            } else {
                needsSpace = false;
            }

            // Worked example: typing "6" takes the dash branch and gives "6-". Typing "4" then
            // gives "6-4", which ends in dash then digit, so a space is posted, giving "6-4 ". The
            // space runs after this callback and any ")" append have finished.
            if (needsSpace) {
                scoreInput.post(new Runnable() {
                    @Override
                    public void run() {
                        appendText(" ");
                    }
                });
            } else {
                appendText("-");
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public Loader<UpdateScoreResponse> onCreateLoader(int id, Bundle args) {
        // Runs when submitScore restarts the loader. Setting loading and invalidating the menu
        // hides the update item, and the progress dialog is shown before the UpdateScoreLoader is
        // built from the bundle.
        loading = true;
        getActivity().supportInvalidateOptionsMenu();
        ((BaseMenuActivity) getActivity()).showProgressDialog();
        return new UpdateScoreLoader(getActivity(), args.getInt("match_id"),
                args.getInt("winner"), args.getString("score"));
    }

    @Override
    public void onLoadFinished(Loader<UpdateScoreResponse> loader, UpdateScoreResponse data) {
        if (getActivity() == null) {
            return;
        }
        loading = false;

        ((BaseMenuActivity) getActivity()).hideProgressDialog();
        // A non-null response ends the flow through the host's updateFinish and records a
        // score_update event. A null response hands the loader to the host's checkForError. The
        // casts require the host to be an UpdateScoreActivity.
        if (data != null) {
            ((UpdateScoreActivity) getActivity()).updateFinish();

            App.Companion.getInstance().trackEvent("category_action", "score_update", "");
        } else {
            ((BaseActivity) getActivity()).checkForError((BaseLoader) loader);
        }
    }

    @Override
    public void onLoaderReset(Loader<UpdateScoreResponse> loader) {

    }

    public void submitScore() {

        Bundle bundle = new Bundle();
        bundle.putInt("match_id", getArguments().getInt("match_id"));
        bundle.putString("score", scoreInput.getText().toString().trim());

        // The winner sent is the id of the player chosen in the first step, read from player1id or
        // player2id.
        if (getArguments().getBoolean("isFirstWinner")) {
            bundle.putInt("winner", getArguments().getInt("player1id"));
        } else {
            bundle.putInt("winner", getArguments().getInt("player2id"));
        }

        // restartLoader replaces any earlier load with id 9001, so each submission starts a new
        // UpdateScoreLoader instead of reusing a previous result.
        getLoaderManager().restartLoader(9001, bundle, this);
    }
}
