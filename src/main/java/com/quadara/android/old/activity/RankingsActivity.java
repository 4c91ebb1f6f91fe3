/*
 * Shows a paged tennis ranking list for a category chosen in a toolbar spinner, optionally
 * filtered to one country. Each load goes through one loader id: loadRanking or
 * loadRankingByCountry restarts it with a start offset, the category ordinal and an optional
 * country code, and onLoadFinished hands the response to setupViews. setupViews fills the list,
 * sets the paging buttons from the response's start and page size, and stores the countries used
 * by the options-menu country dialog. selectedCountry and selectedCategory are shared state that
 * every reload, refresh and spinner change reads to pick between the paged and the
 * country-filtered load.
 */
package com.quadara.android.old.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import app.ui.listeners.ViewInflater;

import com.quadara.android.R;
import com.quadara.android.old.adapter.RankingAdapter;
import com.quadara.android.old.dialog.RankingsCountryDialogFragment;
import com.quadara.android.old.loader.BaseLoader;
import com.quadara.android.old.loader.GetRankingsLoader;
import com.quadara.android.old.model.Country;
import com.quadara.android.old.model.Ranking;
import com.quadara.android.old.model.response.RankingResponse;
import com.quadara.android.old.utils.ErrorUtils;
import com.quadara.android.shared.presentation.base.activity.BaseMenuActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class RankingsActivity extends BaseMenuActivity implements LoaderManager.LoaderCallbacks<RankingResponse>, AdapterView.OnItemClickListener {
    private static final String TAG = "RankingsActivity";
    private static final int RANKING_LOADER_ID = 3001;
    private static final String DATE_FORMAT_OUTPUT = "dd. MM. yy";

    /**
     * Each constant's position matches a spinner row, so an ordinal also serves as a spinner
     * position and as the "catgory" loader argument.
     */
    public static enum Category {ATP_SINGLES(R.string.rankings_category_atp_singles, false, 0), WTA_SINGLES(R.string.rankings_category_wta_singles, false, 1),
        ATP_DOUBLES(R.string.rankings_category_atp_doubles, true, 0), WTA_DOUBLES(R.string.rankings_category_wta_doubles, true, 1), ITF_JUNIOR_BOYS(R.string.rankings_category_itf_junior_boys, false, 2),
        ITF_JUNIOR_GIRLS(R.string.rankings_category_itf_junior_girls, false, 3), TE_U14_BOYS(R.string.rankings_category_te_u14_boys, false, 4),
        TE_U14_GIRLS(R.string.rankings_category_te_u14_girls, false, 5),
        TE_ALL_BOYS(R.string.rankings_category_te_alL_boys, false, 6),
        TE_ALL_GIRLS(R.string.rankings_category_te_all_girls, false, 7);


        public int gender;
        public boolean isDouble;
        public int resourceId;

        Category(int stringId, boolean isDouble, int gender) {
            this.resourceId = stringId;
            this.isDouble = isDouble;
            this.gender = gender;
        }
    }


    /**
     * Start offset of the page on screen, taken from the last response; Prev and Next step from it
     * in blocks of 100.
     */
    private int currRank = 0;

    private ListView mListRankings;
    private RankingResponse mRankingResponse;

    private Country defaultCountry;
    private Country selectedCountry;
    private Category selectedCategory;
    private Spinner spinnerCategories;
    private CategoriesAdapter categoriesAdapter;

    /**
     * Must run after spinnerCategories is assigned, because a valid category extra also moves the
     * spinner. An ordinal outside the enum range is ignored.
     */
    private void handleIntentParameters() {
        if (getIntent().hasExtra("COUNTRY_CODE")) {
            String countryCode = getIntent().getStringExtra("COUNTRY_CODE");
            // The same code is passed as both of the first two constructor arguments.
            selectedCountry = new Country(countryCode, countryCode, "", 0);
        }

        if (getIntent().hasExtra("CATEGORY_ORDINAL")) {
            int cat = getIntent().getIntExtra("CATEGORY_ORDINAL", 0);
            if (cat >= 0 && cat < Category.values().length) {
                selectedCategory = Category.values()[cat];
                spinnerCategories.setSelection(cat);
            }
        }
    }

    /**
     * selectedCategory must already be set, since its ordinal goes into the loader args.
     * restartLoader drops any running load with this id, so only the newest request reaches
     * onLoadFinished.
     */
    private void loadRanking(int start) {
        LoaderManager loaderManager = getSupportLoaderManager();
        Bundle args = new Bundle();
        args.putInt("start", start);
        args.putInt("catgory", selectedCategory.ordinal());
        loaderManager.restartLoader(RANKING_LOADER_ID, args, this);

    }

    private List<Country> loadedCountries = null;
    /**
     * Turns a bottom-bar tap into a start offset. With currRank at 200, Prev loads 100 and Next
     * loads 300; the numbered buttons jump to fixed offsets, and an unknown id falls through to 0.
     */
    private View.OnClickListener bottomBarClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            int start = 0;

            switch (v.getId()) {
                case R.id.btnPrev:
                    start = currRank - 100;
                    break;
                case R.id.btnNext:
                    start = currRank + 100;
                    break;
                case R.id.btn100:
                    start = 100;
                    break;
                case R.id.btn200:
                    start = 200;
                    break;
                case R.id.btn300:
                    start = 300;
                    break;
                case R.id.btn400:
                    start = 400;
                    break;
                case R.id.btn500:
                    start = 500;
                    break;
            }
            loadRanking(start);
        }
    };
    boolean isDefault = true;

    /**
     * Opens the country picker with one code preselected: the selected country first, then the
     * default country, and otherwise the device locale's three-letter country code.
     */
    private void onCountryLoaded(List<Country> countries) {

        String currentCountryCode;
        if (selectedCountry == null) {
            if (defaultCountry == null) {
                currentCountryCode = Locale.getDefault().getISO3Country();
            } else {
                currentCountryCode = defaultCountry.getAlfaCode3();
            }
        } else {
            currentCountryCode = selectedCountry.getAlfaCode3();
        }

        // The dialog's negative button clears the country filter and goes back to the unfiltered
        // first page.
        DialogInterface.OnClickListener negativeClick = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                selectedCountry = null;
                loadRanking(0);
            }
        };

        RankingsCountryDialogFragment.OnCountrySelected countryClickListener = new RankingsCountryDialogFragment.OnCountrySelected() {

            @Override
            public void onCountrySelected(Country country) {
                loadRankingByCountry(country);
            }
        };

        RankingsCountryDialogFragment dlg = new RankingsCountryDialogFragment();
        dlg.negativeClickListener = negativeClick;
        dlg.onCountrySelectedListener = countryClickListener;
        dlg.selectedCountryCode = currentCountryCode;
        dlg.countries = countries;

        dlg.show(getSupportFragmentManager(), RankingsCountryDialogFragment.class.getName());
    }

    /**
     * Rebuilt on every load: listeners are attached again and a new adapter replaces the old list
     * contents.
     */
    private void setupViews(RankingResponse response) {
        mRankingResponse = response;
        Button btn100;
        Button btn200;
        Button btn300;
        Button btn400;
        Button btn500;
        ImageButton btnNext;
        ImageButton btnPrev;



        btn100 = (Button) findViewById(R.id.btn100);
        btn200 = (Button) findViewById(R.id.btn200);
        btn300 = (Button) findViewById(R.id.btn300);
        btn400 = (Button) findViewById(R.id.btn400);
        btn500 = (Button) findViewById(R.id.btn500);
        btnNext = (ImageButton) findViewById(R.id.btnNext);
        btnPrev = (ImageButton) findViewById(R.id.btnPrev);

        btn100.setOnClickListener(bottomBarClickListener);
        btn200.setOnClickListener(bottomBarClickListener);
        btn300.setOnClickListener(bottomBarClickListener);
        btn400.setOnClickListener(bottomBarClickListener);
        btn500.setOnClickListener(bottomBarClickListener);
        btnNext.setOnClickListener(bottomBarClickListener);
        btnPrev.setOnClickListener(bottomBarClickListener);
        // currRank and the paging buttons are only correct after this method has run for the
        // latest response.
        RankingAdapter rankingsAdapter = new RankingAdapter(this, 0);
        rankingsAdapter.rankings = response.getList();
        mListRankings.setAdapter(rankingsAdapter);
        mListRankings.setOnItemClickListener(this);
        // Passing the ranking date makes the spinner's selected row show it next to the category
        // name.
        categoriesAdapter.setRankingsDate(response.getDate());
        currRank = response.getStart();
        if (currRank == 0) {
            btnPrev.setVisibility(View.INVISIBLE);
        } else {
            btnPrev.setVisibility(View.VISIBLE);
        }

        // The paging code assumes 100 rows per page: a page of 37 rows counts as the last page and
        // hides Next, and only a full page of exactly 100 keeps it.
        if (response.getList().size() != 100) {
            btnNext.setVisibility(View.INVISIBLE);
        } else {
            btnNext.setVisibility(View.VISIBLE);
        }


        LinearLayout bottomBar = (LinearLayout) findViewById(R.id.bottomBar);
        // Country results are loaded only from start 0 and are not paged, so the whole bottom bar
        // is removed from layout.
        if (response.isWithCountry()) {
            bottomBar.setVisibility(View.GONE);
        } else {
            bottomBar.setVisibility(View.VISIBLE);
        }

        // Posting defers the menu rebuild to a later pass of the main thread's queue instead of
        // running it inside this call.
        new Handler().post(new Runnable() {

            @Override
            public void run() {
                supportInvalidateOptionsMenu();
            }
        });
    }

    /**
     * Country loads always start at offset 0 and send the two-letter code, while the menu title
     * and the dialog use the three-letter code.
     */
    public void loadRankingByCountry(Country country) {
        selectedCountry = country;
        LoaderManager loaderManager = getSupportLoaderManager();
        Bundle args = new Bundle();
        args.putInt("start", 0);
        args.putInt("catgory", selectedCategory.ordinal());
        args.putString("country", country.getAlfaCode2());
        loaderManager.restartLoader(RANKING_LOADER_ID, args, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme has to be applied before super.onCreate so the views are built with it.
        setTheme(R.style.AppTheme_NoToolbar);
        super.onCreate(savedInstanceState);
        setOwnContentView(R.layout.activity_rankings);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar ab = getSupportActionBar();

        ab.setDisplayHomeAsUpEnabled(true);
        ab.setDisplayShowTitleEnabled(false);
        setTitle(R.string.rankings);

        mListRankings = (ListView) findViewById(R.id.listRankings);
        spinnerCategories = (Spinner) findViewById(R.id.spinner_categories);

        categoriesAdapter = new CategoriesAdapter(this);
        spinnerCategories.setAdapter(categoriesAdapter);
        // SRC_ATOP tints the spinner's background drawable white and keeps its shape.
        spinnerCategories.getBackground().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

        // Called before the selection listener is attached, and onCreate starts no load itself.
        // Loading begins when the spinner reports a selection and the listener reloads with the
        // current country filter.
        handleIntentParameters();

        spinnerCategories.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedCategory = Category.values()[position];
                if (selectedCountry == null) {
                    loadRanking(0);
                } else {
                    loadRankingByCountry(selectedCountry);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public Loader<RankingResponse> onCreateLoader(int id, Bundle args) {
        // The progress view is shown here, so it appears for every restartLoader call.
        showProgressInLayout();
        int start = args.getInt("start");
        Category cat = Category.values()[args.getInt("catgory")];
        // This is null when loadRanking built the args, which means no country is sent to the
        // loader.
        String country = args.getString("country");
        return new GetRankingsLoader(this, start, cat, country);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_ranking, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Ranking ranking = (Ranking) parent.getItemAtPosition(position);
        startPlayerActivity(ranking.getId());
    }

    /**
     * Redraws the existing rows after the base class's player data arrives, without reloading the
     * ranking.
     */
    @Override
    public void onMyPlayersLoaded() {
        super.onMyPlayersLoaded();
        if (mListRankings.getAdapter() != null) {
            ((RankingAdapter) mListRankings.getAdapter()).notifyDataSetChanged();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The item is only visible once loadedCountries is set, as onPrepareOptionsMenu checks, so
        // the dialog gets a loaded list.
        if (item.getItemId() == R.id.menu_set_country) {
            onCountryLoaded(loadedCountries);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.menu_set_country);
        // The country item stays hidden until both a response and its country list exist. Its
        // title follows the same precedence as the dialog's preselected code.
        if (mRankingResponse != null && loadedCountries != null) {
            item.setVisible(true);
            if (selectedCountry != null) {
                item.setTitle(selectedCountry.getAlfaCode3());
            } else if (defaultCountry != null) {
                item.setTitle(defaultCountry.getAlfaCode3());
            } else {
                item.setTitle(java.util.Locale.getDefault().getISO3Country());
            }
        } else {
            item.setVisible(false);
        }


        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter is only present after the first load, so there is nothing to redraw before
        // it.
        if (mListRankings.getAdapter() != null) {
            ((RankingAdapter) mListRankings.getAdapter()).notifyDataSetChanged();
        }
    }

    /**
     * In country mode this reloads from 0; otherwise it reloads the page on screen at currRank.
     */
    @Override
    public void refresh() {
        if (selectedCountry == null) {
            loadRanking(currRank);
        } else {
            loadRankingByCountry(selectedCountry);
        }
    }

    @Override
    public void onLoadFinished(Loader<RankingResponse> loader, RankingResponse data) {

        BaseLoader<RankingResponse> rankingsLoader = (BaseLoader<RankingResponse>) loader;

        // Runs for every finished load, whether it succeeded or failed.
        handleUberMessage(rankingsLoader.getParams());

        if (data != null) {
            setupViews(data);
            loadedCountries = data.getCountries();
            supportInvalidateOptionsMenu();

            hideProgressInLayout();
        }

        // -12: connection problem
        if (rankingsLoader.getErrorCode() == -12) {
            hideProgressInLayout();
            showConnectionErrorInLayout();
        } else {
            ErrorUtils.redirectToPurchaseOnError(this, rankingsLoader.getErrorCode());
        }

    }

    @Override
    public void onLoaderReset(Loader<RankingResponse> loader) {

    }

    /**
     * Holds no items of its own. The count and labels come straight from Category, so row position
     * equals the enum ordinal.
     */
    public static class CategoriesAdapter extends ArrayAdapter<String> {
        private Date rankingsDate = null;
        /**
         * Formats two-digit day, month and year separated by ". ", and is shared by all adapter
         * instances.
         */
        private static SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_OUTPUT);

        public CategoriesAdapter(Context context) {
            super(context, 0);
        }

        @Override
        public int getCount() {
            return Category.values().length;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            // A new view is inflated on every call instead of reusing convertView.
            convertView = ViewInflater.inflate(parent, R.layout.spinner_category_dropdown, parent, false);
            TextView txtCategory = (TextView) convertView.findViewById(R.id.txt_category);
            txtCategory.setText(Category.values()[position].resourceId);
            return convertView;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            convertView = ViewInflater.inflate(parent, R.layout.spinner_toolbar_categories, parent, false);
            TextView txtCategory = (TextView) convertView.findViewById(R.id.txt_subtitle);
            txtCategory.setText(Category.values()[position].resourceId);
            // Until the first response sets a date, the selected row shows the category name
            // alone.
            if (rankingsDate != null) {
                txtCategory.append(" " + sdf.format(rankingsDate));
            }
            return convertView;
        }

        public void setRankingsDate(Date rankingsDate) {
            this.rankingsDate = rankingsDate;
            notifyDataSetChanged();
        }
    }
}
