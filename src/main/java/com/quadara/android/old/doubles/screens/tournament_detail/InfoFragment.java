/*
 * Shows a tournament's information page in a WebView and fills the host activity's title and
 * subtitle. onCreate puts the tournament argument on the InfoPresenter and requests the tournament
 * from the presenter's data source, routing the result through deliverLatestCache to two
 * InfoAction handlers. showTournament builds and loads the page URL. The WebViewClient toggles the
 * progress bar and sends rsltn-prefixed, PDF and foreign links to other screens or apps, while the
 * info page itself loads in place.
 */
package com.quadara.android.old.doubles.screens.tournament_detail;

import com.quadara.android.ServerSetting;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quadara.android.R;
import com.quadara.android.old.doubles.screens.player_activity.PlayerActivityActivityNew;
import com.quadara.android.old.model.Surface;
import com.quadara.android.old.model.Tournament;
import com.quadara.android.old.model.response.ErrorResponse;

import java.util.ArrayList;

import callbacks.PresenterCallback;

import nucleus.factory.RequiresPresenter;
import nucleus.view.NucleusSupportFragment;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action2;
import rx.schedulers.Schedulers;

@RequiresPresenter(InfoPresenter.class)
public class InfoFragment extends NucleusSupportFragment<InfoPresenter> implements IInfoView {

    @BindView(R.id.progress)
    ProgressBar progress;

    /**
     * Last URL built by showTournament, which shouldOverrideUrlLoading compares against to keep
     * that page in the WebView; null until showTournament runs, so before then no link matches it.
     */
    public String infoUrl = null;

    @BindView(R.id.webview)
    WebView webview;

    @Override
    public final void showErrorResponse(ErrorResponse errorResponse) {
    }

    @Override
    public final void showMessage(PresenterCallback message) {
    }

    public final void showTournament(Tournament tournament) {
        // The tournament id is inserted into the query with %d, and the string is passed through
        // ServerSetting.url before loading; for example, id 512 ends the query with
        // tournament_id=512.
        this.infoUrl = ServerSetting.url(String.format("https://www.tennis-info.example/views/tournament_info.php?tournament_id=%d", new Object[]{Integer.valueOf(tournament.getTournament_id())}));
        this.webview.loadUrl(this.infoUrl);
        // Subtitle parts are the tour name, then the localized surface name; null or empty parts
        // are dropped before joining, so "ATP" and "Hard" give "ATP, Hard", an empty tour name
        // gives "Hard", and both empty give "".
        ArrayList<String> values = new ArrayList<>();
        values.add(tournament.getTour_name());
        values.add(Surface.getNameById(tournament.getSurface_id(), getActivity()));
        ArrayList<String> nonEmptyValues = new ArrayList<>();
        for (String value : values) {
            if (value != null && !value.isEmpty()) {
                nonEmptyValues.add(value);
            }
        }
        String subtitle = TextUtils.join(", ", nonEmptyValues);
        String tournamentName = tournament.getCity();
        // The cast requires TournamentDetailActivity as host; any other activity throws
        // ClassCastException here.
        TournamentDetailActivity tournamentDetailActivity = (TournamentDetailActivity) getActivity();
        tournamentDetailActivity.setTitle((CharSequence) tournamentName);
        tournamentDetailActivity.setSubtitle(subtitle);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        InfoPresenter presenter = getPresenter();
        // The fragment must be created with a Parcelable Tournament under the key "tournament";
        // missing arguments or a missing tournament end in a NullPointerException before the
        // request is made.
        Bundle arguments = getArguments();
        presenter.tournament = (Tournament) arguments.getParcelable("tournament");
        presenter.viewIfExists().subscribe(new InfoLoadAction(presenter));
        // dataSource is injected in InfoPresenter.onCreate and the tournament was just set, so
        // both are ready here. The fetch runs on a new thread and its results come back on the
        // Android main thread.
        Observable observable = presenter.dataSource.getTournament(presenter.tournament.getTournament_id())
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
        ((Observable) presenter.deliverLatestCache().call(observable))
                .subscribe(presenter.split((Action2) new InfoAction(0), (Action2) new InfoAction(1)));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tournament_info, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before the setup below, because webview and progress stay null until
        // ButterKnife assigns them.
        ButterKnife.bind(this, view);
        this.webview.getSettings().setJavaScriptEnabled(true);
        this.webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Hides the bar when any page finishes, not only the info page; onPageStarted
                // shows it again for the next load.
                InfoFragment.this.progress.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                InfoFragment.this.progress.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A link starting with rsltn is handled in-app, using everything after the first
                // "id=" as an integer, so "...id=345" opens id 345 and a non-numeric tail makes
                // parseInt throw. Player links open the player screen, and other links open
                // tournament detail on the singles tab. Returning true keeps the WebView from
                // loading the link.
                if (url.startsWith("rsltn")) {
                    if (url.contains("player")) {
                        InfoFragment.this.startActivity(PlayerActivityActivityNew.createIntent(InfoFragment.this.getActivity(), Integer.parseInt(url.substring(url.indexOf("id=") + 3)), false));
                    } else {
                        Tournament tournament = new Tournament(Integer.parseInt(url.substring(url.indexOf("id=") + 3)));
                        InfoFragment.this.startActivity(TournamentDetailActivity.createIntent(InfoFragment.this.getActivity(), tournament, TournamentDetailActivity.Tab.SINGLES));
                    }
                    return true;
                } else if (url.endsWith("pdf")) {
                    // A link ending in pdf is offered to an outside viewer as application/pdf,
                    // with a toast when no app can open it; returning false still lets the WebView
                    // load the same URL.
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setDataAndType(Uri.parse(url), "application/pdf");
                    try {
                        view.getContext().startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(view.getContext(), R.string.general_no_pdf_viewer_instralled, Toast.LENGTH_LONG).show();
                    }
                    return false;
                } else if (url.equals(InfoFragment.this.infoUrl)) {
                    return false;
                } else {
                    // Any other link goes to an outside app as text/html and is kept out of the
                    // WebView by returning true, whether or not an app opened it.
                    try {
                        InfoFragment.this.startActivity(new Intent("android.intent.action.VIEW").setDataAndType(Uri.parse(url), "text/html"));
                    } catch (ActivityNotFoundException e) {
                        // no app can open this link; stay on the current page
                    }
                    return true;
                }
            }
        });
        this.webview.setWebChromeClient(new WebChromeClient() {
        });
    }
}
