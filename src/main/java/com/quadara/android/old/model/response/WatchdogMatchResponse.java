/*
 * Holds watched matches split into four lists, plus a combined list and an integer last. All
 * fields are private, with plain accessors that store and return references as given and make no
 * checks.
 */
package com.quadara.android.old.model.response;

import com.quadara.android.old.model.WatchdogMatch;

import java.util.List;

public class WatchdogMatchResponse {

    /**
     * Returned exactly as set, and it stays 0 if setLast is never called.
     */
    private int last;
    private List<WatchdogMatch> listBoys;
    private List<WatchdogMatch> listMen;
    private List<WatchdogMatch> listGirls;
    private List<WatchdogMatch> listWomen;
    /**
     * Not derived from the four split lists, so setListAll must be called separately or getListAll
     * returns null.
     */
    private List<WatchdogMatch> listAll;

    public int getLast() {
        return last;
    }

    public List<WatchdogMatch> getListAll() {
        return listAll;
    }

    public List<WatchdogMatch> getListBoys() {
        return listBoys;
    }

    public List<WatchdogMatch> getListGirls() {
        return listGirls;
    }

    public List<WatchdogMatch> getListMen() {
        return listMen;
    }

    public List<WatchdogMatch> getListWomen() {
        return listWomen;
    }

    public void setLast(int last) {
        this.last = last;
    }

    public void setListAll(List<WatchdogMatch> listAll) {
        this.listAll = listAll;
    }

    public void setListBoys(List<WatchdogMatch> listBoys) {
        this.listBoys = listBoys;
    }

    public void setListGirls(List<WatchdogMatch> listGirls) {
        this.listGirls = listGirls;
    }

    public void setListMen(List<WatchdogMatch> listMen) {
        this.listMen = listMen;
    }

    public void setListWomen(List<WatchdogMatch> listWomen) {
        this.listWomen = listWomen;
    }
}
