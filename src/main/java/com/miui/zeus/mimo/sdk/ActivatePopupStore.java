/*
 * Keeps a queue of activate popups in a named preferences store, held as a JSON list plus a
 * separate count, along with a last-popup timestamp. Every static method shares one prefs store,
 * which is created on first use. savePopupList merges incoming popups into the saved list and
 * sorts it by i(). getFirstPopup returns the list's first non-null element, and removePopup drops
 * one entry matched by g(). Both writers hand the JSON and the list size to the store, so
 * isPopupCountZero can answer without parsing JSON.
 */
package com.miui.zeus.mimo.sdk;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.miui.zeus.mimo.sdk.utils.GsonHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class ActivatePopupStore {

    private static final String TAG = "j";

    private static final String PREFS_NAME = "activate-popup-prefs";

    private static final String KEY_POPUP_LIST = "key_prepare_activate_popup_list";

    private static final String KEY_POPUP_COUNT = "key_prepare_activate_popup_count";

    private static final String KEY_LAST_POPUP_TIME = "key_last_activate_popup_time";

    private static PrefsStore prefs;

    public static void setLastPopupTime(long currentTimeMillis) {
        getPrefs().b(KEY_LAST_POPUP_TIME, currentTimeMillis);
    }

    public static long getLastPopupTime() {
        return getPrefs().a(KEY_LAST_POPUP_TIME, 0L);
    }

    /**
     * Returns null when nothing is stored under the list key or when GsonHolder cannot parse the
     * JSON. A parse error is logged, not thrown, so callers treat a corrupt list like an empty
     * one.
     */
    private static List<ActivatePopup> loadPopupList() {
        PrefsStore prefs = getPrefs();
        String popupListJson = prefs.a(KEY_POPUP_LIST, (String) null);
        if (TextUtils.isEmpty(popupListJson)) {
            return null;
        }
        try {
            return GsonHolder.b().fromJson(popupListJson, new TypeToken<List<ActivatePopup>>() {
            }.getType());
        } catch (Exception e) {
            Logger.error(TAG, e.getMessage());
        }
        return null;
    }

    public static int getPopupCount() {
        return getPrefs().a(KEY_POPUP_COUNT, 0);
    }

    /**
     * Leading null entries are skipped, so a saved list [null, P, Q] yields P. Returns null when
     * the list is missing, empty or all null.
     */
    public static ActivatePopup getFirstPopup() {
        List<ActivatePopup> popupList = loadPopupList();
        if (popupList == null || popupList.isEmpty()) {
            return null;
        }
        int index = -1;
        for (int i = 0; i < popupList.size(); ++i) {
            ActivatePopup item = popupList.get(i);
            if (item != null) {
                index = i;
                break;
            }
        }
        if (index == -1) {
            return null;
        }
        return popupList.get(index);
    }

    private static PrefsStore getPrefs() {
        if (prefs == null) {
            prefs = new PrefsStore(PREFS_NAME);
        }
        return prefs;
    }

    public static boolean isPopupCountZero() {
        return getPopupCount() == 0;
    }

    /**
     * A null or empty input leaves the store untouched. With newVersionReset, each saved popup
     * whose g() matches an incoming one is removed first, so the incoming copy replaces it.
     * Without it the incoming items are simply appended, and duplicates by g() can pile up.
     */
    public static void savePopupList(List<ActivatePopup> popupList, boolean newVersionReset) {
        if (popupList == null || popupList.isEmpty()) {
            return;
        }
        List<ActivatePopup> savedPopupList = loadPopupList();
        if (savedPopupList != null) {
            if (newVersionReset) {
                List<ActivatePopup> removeList = new ArrayList<>();
                for (ActivatePopup item : popupList) {
                    int index = indexOfPopup(savedPopupList, item);
                    if (index != -1) {
                        removeList.add(savedPopupList.get(index));
                    }
                }
                savedPopupList.removeAll(removeList);
            }
            savedPopupList.addAll(popupList);
            popupList = savedPopupList;
        }
        // Sorts ascending by i(). Collections.sort is stable, so for equal i() the saved entries
        // stay ahead of the newly appended ones.
        Collections.sort(popupList, new Comparator<ActivatePopup>() {
            @Override
            public int compare(ActivatePopup e1, ActivatePopup e2) {
                if (e1.i() == e2.i()) {
                    return 0;
                }
                return e1.i() < e2.i() ? -1 : 1;
            }
        });
        getPrefs().b(KEY_POPUP_LIST, GsonHolder.b().toJson(popupList));
        // The count comes from the merged list, so it matches the JSON handed over just before.
        getPrefs().b(KEY_POPUP_COUNT, popupList.size());
    }

    public static void clearPopupPrefs() {
        getPrefs().a();
    }

    /**
     * The stored count gates the work: a zero count returns at once without parsing. A missing
     * list with a non-zero count resets the count to 0. Only the first entry matching g() is
     * removed.
     */
    public static void removePopup(ActivatePopup popup) {
        if (isPopupCountZero()) {
            return;
        }
        List<ActivatePopup> savedPopupList = loadPopupList();
        if (savedPopupList == null || savedPopupList.isEmpty()) {
            getPrefs().b(KEY_POPUP_COUNT, 0);
            return;
        }
        int index = indexOfPopup(savedPopupList, popup);
        if (index == -1) {
            return;
        }
        savedPopupList.remove(index);
        getPrefs().b(KEY_POPUP_LIST, GsonHolder.b().toJson(savedPopupList));
        getPrefs().b(KEY_POPUP_COUNT, savedPopupList.size());
    }

    /**
     * Linear scan that compares g() with == and skips null entries; returns -1 when nothing
     * matches.
     */
    private static int indexOfPopup(List<ActivatePopup> popupList, ActivatePopup source) {
        int index = -1;
        for (int i = 0; i < popupList.size(); ++i) {
            ActivatePopup item = popupList.get(i);
            if (item == null) {
                continue;
            }
            if (item.g() == source.g()) {
                index = i;
                break;
            }
        }
        return index;
    }
}
