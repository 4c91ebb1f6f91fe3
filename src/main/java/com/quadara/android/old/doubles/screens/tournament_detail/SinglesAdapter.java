/*
 * Renders a tournament draw as a RecyclerView list that mixes Match rows and MatchHeader round
 * rows in one items list. getItemViewType sorts each entry by an instanceof Match test,
 * onCreateViewHolder builds the holder for that type, and onBindViewHolder casts the entry back by
 * the same test, so every non-Match entry must be a MatchHeader. A match row shows either a static
 * result line or, when a livescore is attached and the status is not 1, two live score views with
 * serve and winner marks. items is set by callers and must be non-null before the list asks for a
 * count.
 */
package com.quadara.android.old.doubles.screens.tournament_detail;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quadara.android.App;
import com.quadara.android.R;
import com.quadara.android.databinding.ListItemMatchBinding;
import com.quadara.android.livescores.domain.PlayerScore;
import com.quadara.android.livescores.domain.Winner;
import com.quadara.android.livescores.presentation.view.LivescoreBinder;
import com.quadara.android.livescores.presentation.view.PlayerListLivescoreView;
import com.quadara.android.old.model.Match;
import com.quadara.android.old.model.MatchHeader;

import app.ui.listeners.ViewInflater;

import java.util.List;

class SinglesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Rows in display order, with round headers mixed among matches. Assigning this field raises
     * no change notification, so the adapter's notify methods must be called after replacing or
     * editing it.
     */
    public List items;

    /**
     * Holder for a round header row; ButterKnife assigns its two TextViews in the constructor, so
     * bindHeader can run on any constructed holder.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textRoundName)
        TextView roundName;

        @BindView(R.id.textRoundPoints)
        TextView roundPoints;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Rounds numbered above 7 get a light blue tile with black text; all others get a blue
         * tile with white text, so round 8 takes the light branch and round 7 the blue one. Each
         * branch sets the background and both text appearances, so a recycled holder never keeps
         * the other branch's look.
         */
        public final void bindHeader(MatchHeader header) {
            this.roundName.setText(header.getRoundName());
            this.roundPoints.setText(header.getRoundPoint());
            if (header.getRoundNum() > 7) {
                this.itemView.setBackgroundResource(R.drawable.bgr_light_blue_tile);
                this.roundName.setTextAppearance(this.itemView.getContext(), R.style.TextNormal_Black_Bold);
                this.roundPoints.setTextAppearance(this.itemView.getContext(), R.style.TextNormal_Black);
                // The current name is set again as a SpannableString with one bold span from 0 to
                // its full length, on top of the bold text appearance.
                SpannableString spannableString = new SpannableString(this.roundName.getText());
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableString.length(), 0);
                this.roundName.setText(spannableString);
                // Returns early so the blue-tile styling below does not overwrite the light one.
                return;
            }
            this.itemView.setBackgroundResource(R.drawable.bgr_blue_tile);
            this.roundName.setTextAppearance(this.itemView.getContext(), R.style.TextNormal_White_Bold);
            this.roundPoints.setTextAppearance(this.itemView.getContext(), R.style.TextNormal_White);
            SpannableString spannableString = new SpannableString(this.roundName.getText());
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableString.length(), 0);
            this.roundName.setText(spannableString);
        }
    }

    /**
     * binding is null after the constructor; onCreateViewHolder assigns it before returning the
     * holder, and onBindViewHolder relies on it being set.
     */
    public static class MatchViewHolder extends RecyclerView.ViewHolder {
        public ListItemMatchBinding binding;

        public MatchViewHolder(View itemView) {
            super(itemView);
        }
    }

    public SinglesAdapter() {
    }

    /**
     * Reads items directly, so a null list throws here.
     */
    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Any entry that is not a Match, null included, maps to header type 1; for example
        // [header, match, match] gives types 1, 0, 0.
        return !(this.items.get(position) instanceof Match) ? 1 : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Becomes true once the livescore reports a winner other than NONE; both score views get
        // the same value.
        boolean hasWinner = false;
        if (getItemViewType(position) == 0) {
            MatchViewHolder holderMatch = (MatchViewHolder) holder;
            Match match = (Match) this.items.get(position);
            holderMatch.binding.textPlayer1Name.setText(match.getP1_name());
            holderMatch.binding.textPlayer2Name.setText(match.getP2_name());
            holderMatch.binding.textPlayer1Country.setText(match.getCountry_1());
            holderMatch.binding.textPlayer2Country.setText(match.getCountry_2());
            // A seed that is null, empty or "0" is made INVISIBLE, which keeps its space in the
            // layout; "4" shows and "0" hides.
            if (TextUtils.isEmpty(match.getSeed_1()) || "0".equals(match.getSeed_1())) {
                holderMatch.binding.textPlayer1Seed.setVisibility(View.INVISIBLE);
            } else {
                holderMatch.binding.textPlayer1Seed.setVisibility(View.VISIBLE);
                holderMatch.binding.textPlayer1Seed.setText(String.valueOf(match.getSeed_1()));
            }
            if (TextUtils.isEmpty(match.getSeed_2()) || "0".equals(match.getSeed_2())) {
                holderMatch.binding.textPlayer2Seed.setVisibility(View.INVISIBLE);
            } else {
                holderMatch.binding.textPlayer2Seed.setVisibility(View.VISIBLE);
                holderMatch.binding.textPlayer2Seed.setText(String.valueOf(match.getSeed_2()));
            }
            // Star marks use GONE, unlike seeds, so they take no space when App's hasPlayer check
            // is false for that player id.
            if (App.Companion.getInstance().hasPlayer(match.getP1_id())) {
                holderMatch.binding.imgStar1.setVisibility(View.VISIBLE);
            } else {
                holderMatch.binding.imgStar1.setVisibility(View.GONE);
            }
            if (App.Companion.getInstance().hasPlayer(match.getP2_id())) {
                holderMatch.binding.imgStar2.setVisibility(View.VISIBLE);
            } else {
                holderMatch.binding.imgStar2.setVisibility(View.GONE);
            }
            // Both branches set the divider background, so a recycled row never keeps the other
            // divider style.
            holderMatch.binding.divider.setVisibility(View.VISIBLE);
            if (match.isDashed()) {
                holderMatch.binding.divider.setBackgroundResource(R.drawable.divider_dashed);
            } else {
                holderMatch.binding.divider.setBackgroundColor(holderMatch.itemView.getContext().getResources().getColor(R.color.headToHeadDividerGray));
            }
            // Static path, taken when no livescore is attached, or when status is 1 even if one
            // is, so status 1 with a livescore still shows the result text. Names go back to the
            // default typeface because a live bind may have bolded them.
            if (match.livescore == null || match.getStatus() == 1) {
                holderMatch.binding.textPlayer1Name.setTypeface(Typeface.DEFAULT);
                holderMatch.binding.textPlayer2Name.setTypeface(Typeface.DEFAULT);
                holderMatch.binding.liveScore2.setVisibility(View.GONE);
                holderMatch.binding.liveScore1.setVisibility(View.GONE);
                holderMatch.binding.txtResult.setVisibility(View.VISIBLE);
                // The comment count appears only when it is positive; zero or a negative count
                // hides it.
                holderMatch.binding.textComments.setVisibility(match.getComments() > 0 ? View.VISIBLE : View.GONE);
                if (match.getComments() > 0) {
                    holderMatch.binding.textComments.setText(String.valueOf(match.getComments()));
                }
                // Resets appearance and background first, so status 2 styling left on a recycled
                // row does not carry over to other statuses.
                holderMatch.binding.txtResult.setTextAppearance(holderMatch.itemView.getContext(), R.style.TextNormal);
                holderMatch.binding.txtResult.setBackgroundResource(android.R.color.transparent);
                // Status 2 gets italic text on the list-header blue background.
                if (match.getStatus() == 2) {
                    holderMatch.binding.txtResult.setTextAppearance(holderMatch.itemView.getContext(), R.style.TextNormal_Italic);
                    holderMatch.binding.txtResult.setBackgroundResource(R.color.blueListHeader);
                    SpannableString result = new SpannableString(holderMatch.binding.txtResult.getText());
                    result.setSpan(new StyleSpan(Typeface.ITALIC), 0, result.length(), 0);
                    holderMatch.binding.txtResult.setText(result);
                } else if (match.getStatus() == 1) {
                    holderMatch.binding.txtResult.setTextAppearance(holderMatch.itemView.getContext(), R.style.TextNormal);
                    SpannableString player1Name = new SpannableString(holderMatch.binding.textPlayer1Name.getText());
                    player1Name.setSpan(new StyleSpan(Typeface.BOLD), 0, player1Name.length(), 0);
                    holderMatch.binding.textPlayer1Name.setText(player1Name);
                }
                // When player 2's id equals 99999999, the result line is hidden and binding ends;
                // otherwise it shows the match result text.
                if (match.getP2_id() == 99999999) {
                    holderMatch.binding.txtResult.setVisibility(View.GONE);
                    return;
                }
                holderMatch.binding.txtResult.setVisibility(View.VISIBLE);
                holderMatch.binding.txtResult.setText(match.getMatch_result());
                return;
            }
            // Live path: both score views are shown, and the static result and comment count are
            // hidden.
            holderMatch.binding.liveScore2.setVisibility(View.VISIBLE);
            holderMatch.binding.liveScore1.setVisibility(View.VISIBLE);
            holderMatch.binding.txtResult.setVisibility(View.GONE);
            holderMatch.binding.textComments.setVisibility(View.GONE);
            PlayerListLivescoreView playerListLivescoreView = holderMatch.binding.liveScore1;
            PlayerScore playerScore = match.livescore.getPlayer1();
            // A serve value of 1 marks player 1 and 2 marks player 2; any other value marks
            // neither.
            boolean player1Serves = match.livescore.getServe() == 1;
            if (match.livescore.getWinner() != Winner.NONE) {
                hasWinner = true;
            }
            LivescoreBinder.bindScore(playerListLivescoreView, playerScore, player1Serves, hasWinner);
            PlayerListLivescoreView playerListLivescoreView2 = holderMatch.binding.liveScore2;
            PlayerScore playerScore2 = match.livescore.getPlayer2();
            boolean player2Serves = match.livescore.getServe() == 2;
            if (match.livescore.getWinner() != Winner.NONE) {
                hasWinner = true;
            }
            LivescoreBinder.bindScore(playerListLivescoreView2, playerScore2, player2Serves, hasWinner);
            // The winner's name gets the bold default typeface; with Winner.NONE both names stay
            // regular.
            holderMatch.binding.textPlayer1Name.setTypeface(match.livescore.getWinner() == Winner.FIRST ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            holderMatch.binding.textPlayer2Name.setTypeface(match.livescore.getWinner() == Winner.SECOND ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            return;
        }
        // Any type other than 0 is treated as a header, so the entry must be a MatchHeader or the
        // cast throws.
        HeaderViewHolder holderHeader = (HeaderViewHolder) holder;
        holderHeader.bindHeader((MatchHeader) this.items.get(position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            MatchViewHolder viewHolder = new MatchViewHolder(ViewInflater.inflate(parent, R.layout.list_item_match, parent, false));
            View rootView = viewHolder.itemView;
            // Each child of the match row is looked up in turn, and i holds the id being looked
            // up. When one is missing, the exception names that id; for example, a layout without
            // img_star_2 fails with img_star_2's resource name.
            int i = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
            if (divider != null) {
                i = R.id.img_star_1;
                ImageView imgStar1 = ViewBindings.findChildViewById(rootView, R.id.img_star_1);
                if (imgStar1 != null) {
                    i = R.id.img_star_2;
                    ImageView imgStar2 = ViewBindings.findChildViewById(rootView, R.id.img_star_2);
                    if (imgStar2 != null) {
                        i = R.id.live_score_1;
                        PlayerListLivescoreView liveScore1 = ViewBindings.findChildViewById(rootView, R.id.live_score_1);
                        if (liveScore1 != null) {
                            i = R.id.live_score_2;
                            PlayerListLivescoreView liveScore2 = ViewBindings.findChildViewById(rootView, R.id.live_score_2);
                            if (liveScore2 != null) {
                                i = R.id.textComments;
                                TextView textComments = ViewBindings.findChildViewById(rootView, R.id.textComments);
                                if (textComments != null) {
                                    i = R.id.textPlayer1Country;
                                    TextView textPlayer1Country = ViewBindings.findChildViewById(rootView, R.id.textPlayer1Country);
                                    if (textPlayer1Country != null) {
                                        i = R.id.textPlayer1Name;
                                        TextView textPlayer1Name = ViewBindings.findChildViewById(rootView, R.id.textPlayer1Name);
                                        if (textPlayer1Name != null) {
                                            i = R.id.textPlayer1Seed;
                                            TextView textPlayer1Seed = ViewBindings.findChildViewById(rootView, R.id.textPlayer1Seed);
                                            if (textPlayer1Seed != null) {
                                                i = R.id.textPlayer2Country;
                                                TextView textPlayer2Country = ViewBindings.findChildViewById(rootView, R.id.textPlayer2Country);
                                                if (textPlayer2Country != null) {
                                                    i = R.id.textPlayer2Name;
                                                    TextView textPlayer2Name = ViewBindings.findChildViewById(rootView, R.id.textPlayer2Name);
                                                    if (textPlayer2Name != null) {
                                                        i = R.id.textPlayer2Seed;
                                                        TextView textPlayer2Seed = ViewBindings.findChildViewById(rootView, R.id.textPlayer2Seed);
                                                        if (textPlayer2Seed != null) {
                                                            i = R.id.txt_result;
                                                            TextView txtResult = ViewBindings.findChildViewById(rootView, R.id.txt_result);
                                                            if (txtResult != null) {
                                                                RelativeLayout root = (RelativeLayout) rootView;
                                                                // All thirteen child views were found, so the
                                                                // binding is built from them and the holder is
                                                                // complete.
                                                                viewHolder.binding = new ListItemMatchBinding(divider, imgStar1, imgStar2, liveScore1, liveScore2, textComments, textPlayer1Country, textPlayer1Name, textPlayer1Seed, textPlayer2Country, textPlayer2Name, textPlayer2Seed, txtResult);
                                                                return viewHolder;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null; i still holds that view's id.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        }
        // Every non-zero viewType gets a round header holder inflated from the header layout.
        return new HeaderViewHolder(ViewInflater.inflate(parent, R.layout.list_item_match_round_header, parent, false));
    }
}
