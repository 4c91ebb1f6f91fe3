/*
 * Models a tournament that can pass between Android components as a Parcelable and sorts by week
 * and then by category rank. Its constructor from a Parcel and writeToParcel must read and write
 * the same 22 values in the same order. Two getters fall back to an alternate field when the main
 * one is 0. compareTo orders by the difference of DateUtils.daysSinceEpoch for the two monday
 * strings, and within the same week by the rank from getCategoryOrder.
 */
package com.quadara.android.old.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.quadara.android.old.utils.DateUtils;

public class Tournament extends BaseTournament implements Parcelable, Comparable<Tournament> {

    private int tournament_id;
    /**
     * category_id and category are alternate sources for the category; getCategory_id prefers
     * category_id and uses category only when category_id is 0.
     */
    private int surface_id, indoor, category_id, category;
    private int lvl;
    private String  defending_champion, start, monday, week_id, winner_id, winner_name,
            updated, city, country, prize_money, prize_money_real, money_short,
             level, tour_name;
    String md_cut, q_cut;
    /**
     * id is the fallback that getTournament_id returns when tournament_id is 0.
     */
    private int id;
    /**
     * categoryDescription, surface and lvl never go into the parcel, so a copy rebuilt through
     * CREATOR has null or 0 for them. categoryDescription and surface also have no setter here.
     */
    private String categoryDescription;

    public int getSurface() {
        return surface;
    }

    /**
     * surface is a separate field from surface_id. Only getSurface reads it, and no parceling or
     * setter in this class writes it.
     */
    private int surface;

    public String getTour_name() {
        return tour_name;
    }

    /**
     * Reads the 22 values in exactly the order writeToParcel writes them. Adding, removing or
     * reordering a field on one side only shifts every later value into the wrong field.
     */
    public Tournament(Parcel in) {
        this.tournament_id = in.readInt();
        this.start = in.readString();
        this.monday = in.readString();
        this.week_id = in.readString();
        this.city = in.readString();
        this.country = in.readString();
        this.prize_money = in.readString();
        this.prize_money_real = in.readString();
        this.money_short = in.readString();
        this.surface_id = in.readInt();
        this.indoor = in.readInt();
        this.updated = in.readString();
        this.winner_id = in.readString();
        this.winner_name = in.readString();
        this.category_id = in.readInt();
        this.defending_champion = in.readString();
        this.level = in.readString();
        this.tour_name = in.readString();
        this.md_cut = in.readString();
        this.q_cut = in.readString();
        this.id = in.readInt();
        this.category = in.readInt();
    }

    /**
     * Sets only the id; every other field stays null or 0.
     */
    public Tournament(int tournament_id) {
        this.tournament_id = tournament_id;
    }

    public Tournament(int tournament_id, String city, String prize_money, int surface_id) {
        this.tournament_id = tournament_id;
        this.city = city;
        this.prize_money = prize_money;
        this.surface_id = surface_id;
    }

    public String getCategoryDescription() {
        return categoryDescription;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.tournament_id);
        dest.writeString(this.start);
        dest.writeString(this.monday);
        dest.writeString(this.week_id);
        dest.writeString(this.city);
        dest.writeString(this.country);
        dest.writeString(this.prize_money);
        dest.writeString(this.prize_money_real);
        dest.writeString(this.money_short);
        dest.writeInt(this.surface_id);
        dest.writeInt(this.indoor);
        dest.writeString(this.updated);
        dest.writeString(this.winner_id);
        dest.writeString(this.winner_name);
        dest.writeInt(this.category_id);
        dest.writeString(this.defending_champion);
        dest.writeString(this.level);
        dest.writeString(this.tour_name);
        dest.writeString(this.md_cut);
        dest.writeString(this.q_cut);
        dest.writeInt(this.id);
        dest.writeInt(this.category);
    }

    /**
     * Rebuilds tournaments through the Parcel constructor, so it shares that constructor's
     * ordering rule.
     */
    public static final Creator<Tournament> CREATOR = new Creator<Tournament>() {
        @Override
        public Tournament createFromParcel(Parcel source) {
            return new Tournament(source);
        }

        @Override
        public Tournament[] newArray(int size) {
            return new Tournament[size];
        }
    };

    public Tournament() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getCategory_id() {
        // For example, category_id 0 with category 7 returns 7, while category_id 13 returns 13
        // whatever category holds.
        return category_id == 0 ? this.category : category_id;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }


    public String getDefending_champion() {
        return defending_champion;
    }

    public int getIndoor() {
        return indoor;
    }

    public String getLevel() {
        return level;
    }

    public int getLvl() {
        return lvl;
    }

    public String getMd_cut() {
        return md_cut;
    }

    public String getMonday() {
        return monday;
    }

    public String getMoney_short() {
        return money_short;
    }

    public String getPrize_money() {
        return prize_money;
    }

    public String getPrize_money_real() {
        return prize_money_real;
    }

    public String getQ_cut() {
        return q_cut;
    }

    public String getStart() {
        return start;
    }

    public int getSurface_id() {
        return surface_id;
    }

    public int getTournament_id() {
        // For example, tournament_id 0 with id 512 returns 512; a nonzero tournament_id is
        // returned as is.
        return tournament_id == 0 ? this.id: tournament_id;
    }

    public String getUpdated() {
        return updated;
    }

    public String getWeek_id() {
        return week_id;
    }

    public String getWinner_id() {
        return winner_id;
    }

    public String getWinner_name() {
        return winner_name;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDefending_champion(String defending_champion) {
        this.defending_champion = defending_champion;
    }

    public void setIndoor(int indoor) {
        this.indoor = indoor;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setLvl(int lvl) {
        this.lvl = lvl;
    }

    public void setMonday(String monday) {
        this.monday = monday;
    }

    public void setMoney_short(String money_short) {
        this.money_short = money_short;
    }

    public void setPrize_money(String prizeMoney) {
        this.prize_money = prizeMoney;
    }

    public void setPrize_money_real(String prizeMoneyReal) {
        this.prize_money_real = prizeMoneyReal;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setSurface_id(int surfaceId) {
        this.surface_id = surfaceId;
    }

    public void setTour_name(String tour_name) {
        this.tour_name = tour_name;
    }

    public void setTournament_id(int id) {
        this.tournament_id = id;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public void setWeek_id(String week_id) {
        this.week_id = week_id;
    }

    public void setWinner_id(String winner_id) {
        this.winner_id = winner_id;
    }

    public void setWinner_name(String winner_name) {
        this.winner_name = winner_name;
    }


    @Override
    public int compareTo(Tournament another) {

        // The difference of DateUtils.daysSinceEpoch for this tournament's monday and the other's;
        // when this tournament's value is smaller the result is negative and it sorts first.
        long days = DateUtils.daysSinceEpoch(getMonday()) - DateUtils.daysSinceEpoch(another.getMonday());

        // same week: order by category
        if (days == 0) {
            // Lower rank sorts first. For example, category 3 (rank 1) against category 13 (rank
            // 2) gives -1.
            return getCategoryOrder(getCategory_id()) - another.getCategoryOrder(another.getCategory_id());
        }
        // Cast to int because compareTo must return an int; only the sign of the result matters to
        // sorting.
        return (int) days;

    }

    /**
     * Sort position of a tournament category; 0 for unlisted categories.
     */
    public int getCategoryOrder(int category_id) {
        // Ranks: 3 gives 1, 13 gives 2, 8 gives 3, 7 gives 4, 4 gives 5, 14 gives 6, 6 gives 7,
        // and 18 or 19 give 8. The method ignores instance state, so it can be called on either
        // tournament.
        switch (category_id) {
            case 3:
            {
                return 1;
            }

            case 13:
            {
                return 2;
            }
            case 7 :
            {
                return 4;
            }
            case 4:
            {
                return 5;
            }
            case 6:
            {
                return 7;
            }
            case 14:
            {
                return 6;
            }
            case 8:
            {
                return 3;
            }
            case 18:
            case 19:
            {
                return 8;
            }
            default:
                // An unlisted category ranks 0, so in an ascending sort it comes before every
                // listed category of the same week.
                return 0;

        }
    }
}
