/*
 * Carries a player's extended statistics as private fields, each with one plain getter and setter
 * that neither validates nor converts. Almost every value is a String, including numeric-looking
 * ones such as rankings, percentages and ids, and is null when never set. Only three_set_wins and
 * three_set_losses are ints, and they default to 0. Callers that compute with the strings must
 * parse them themselves.
 */
package com.quadara.android.old.model.response;

@SuppressWarnings("unused")
public class ExtendedInfoResponse {

	protected static final String TAG = ExtendedInfoResponse.class.getCanonicalName();

	/**
	 * The favorite and nemesis groups share one shape: a display name, an id and a score, all
	 * strings.
	 */
	private String favorite;
	private String favorite_id;
	private String favorite_score;
	
	private String nemesis;
	private String nemesis_id;
	private String nemesis_score;
	
	/**
	 * Holds the current ranking plus three earlier snapshots; the suffixes 1y, 6m and 1m are kept
	 * as the field names give them, and the getters and setters follow the same names.
	 */
	private String ranking;
	private String ranking_1y;
	private String ranking_6m;
	private String ranking_1m;
	
	/**
	 * Career best comes with its own date string, kept apart from the ranking snapshots above.
	 */
	private String career_best;
	private String career_best_date;
	private String current_win_streak;
	
	/**
	 * The best win is stored as a string, with a separate id string and name string beside it.
	 */
	private String best_win;
	private String best_win_id;
	private String best_win_name;
	
	private String retirements;
	
	/**
	 * Tiebreaks are recorded twice, overall and for the final set, each as a percentage string and
	 * a score string.
	 */
	private String tiebreak_percentage;
	private String tiebreak_score;
	private String final_set_tiebreak_percentage;
	private String final_set_tiebreak_score;
	
	/**
	 * Unlike their neighbours, the win and loss counts are ints, while comebacks stays a String,
	 * so these three values use different types.
	 */
	private int three_set_wins;
	private int three_set_losses;
	private String three_set_comebacks;

	/**
	 * Name parts are kept separate, so any full name must be joined by the caller.
	 */
	private String first_name;
	private String last_name;

	public String getBest_win() {
		return best_win;
	}

	public String getBest_win_id() {
		return best_win_id;
	}

	public String getBest_win_name() {
		return best_win_name;
	}

	public String getCareer_best() {
		return career_best;
	}

	public String getCareer_best_date() {
		return career_best_date;
	}

	public String getCurrent_win_streak() {
		return current_win_streak;
	}

	public String getFavorite() {
		return favorite;
	}

	public String getFavorite_id() {
		return favorite_id;
	}

	public String getFavorite_score() {
		return favorite_score;
	}

	public String getFinal_set_tiebreak_percentage() {
		return final_set_tiebreak_percentage;
	}

	public String getFinal_set_tiebreak_score() {
		return final_set_tiebreak_score;
	}

	public String getFirst_name() {
		return first_name;
	}

	public String getLast_name() {
		return last_name;
	}

	public String getNemesis() {
		return nemesis;
	}

	public String getNemesis_id() {
		return nemesis_id;
	}

	public String getNemesis_score() {
		return nemesis_score;
	}

	public String getRanking() {
		return ranking;
	}

	public String getRanking_1m() {
		return ranking_1m;
	}

	public String getRanking_1y() {
		return ranking_1y;
	}

	public String getRanking_6m() {
		return ranking_6m;
	}

	public String getRetirements() {
		return retirements;
	}

	public String getThree_set_comebacks() {
		return three_set_comebacks;
	}

	public int getThree_set_losses() {
		return three_set_losses;
	}

	public int getThree_set_wins() {
		return three_set_wins;
	}

	public String getTiebreak_percentage() {
		return tiebreak_percentage;
	}

	public String getTiebreak_score() {
		return tiebreak_score;
	}

	public void setBest_win(String best_win) {
		this.best_win = best_win;
	}

	public void setBest_win_id(String best_win_id) {
		this.best_win_id = best_win_id;
	}

	public void setBest_win_name(String best_win_name) {
		this.best_win_name = best_win_name;
	}

	public void setCareer_best(String career_best) {
		this.career_best = career_best;
	}

	public void setCareer_best_date(String career_best_date) {
		this.career_best_date = career_best_date;
	}

	public void setCurrent_win_streak(String current_win_streak) {
		this.current_win_streak = current_win_streak;
	}

	public void setFavorite(String favorite) {
		this.favorite = favorite;
	}

	public void setFavorite_id(String favorite_id) {
		this.favorite_id = favorite_id;
	}

	public void setFavorite_score(String favorite_score) {
		this.favorite_score = favorite_score;
	}

	public void setFinal_set_tiebreak_percentage(String final_set_tiebreak_percentage) {
		this.final_set_tiebreak_percentage = final_set_tiebreak_percentage;
	}

	public void setFinal_set_tiebreak_score(String final_set_tiebreak_score) {
		this.final_set_tiebreak_score = final_set_tiebreak_score;
	}

	public void setFirst_name(String first_name) {
		this.first_name = first_name;
	}

	public void setLast_name(String last_name) {
		this.last_name = last_name;
	}

	public void setNemesis(String nemesis) {
		this.nemesis = nemesis;
	}

	public void setNemesis_id(String nemesis_id) {
		this.nemesis_id = nemesis_id;
	}

	public void setNemesis_score(String nemesis_score) {
		this.nemesis_score = nemesis_score;
	}

	public void setRanking(String ranking) {
		this.ranking = ranking;
	}

	public void setRanking_1m(String ranking_1m) {
		this.ranking_1m = ranking_1m;
	}

	public void setRanking_1y(String ranking_1y) {
		this.ranking_1y = ranking_1y;
	}

	public void setRanking_6m(String ranking_6m) {
		this.ranking_6m = ranking_6m;
	}

	public void setRetirements(String retirements) {
		this.retirements = retirements;
	}

	public void setThree_set_comebacks(String three_set_comebacks) {
		this.three_set_comebacks = three_set_comebacks;
	}

	/**
	 * The setters store their argument as given; passing null to a String setter clears that
	 * field.
	 */
	public void setThree_set_losses(int three_set_losses) {
		this.three_set_losses = three_set_losses;
	}

	public void setThree_set_wins(int three_set_wins) {
		this.three_set_wins = three_set_wins;
	}

	public void setTiebreak_percentage(String tiebreak_percentage) {
		this.tiebreak_percentage = tiebreak_percentage;
	}

	public void setTiebreak_score(String tiebreak_score) {
		this.tiebreak_score = tiebreak_score;
	}
}
