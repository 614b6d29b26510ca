/*
 * Caches views in a map keyed by placement. getAd builds an AdView on the first request for a
 * placement and returns that same view afterwards. Once releaseAd drops the entry, the next getAd
 * builds a fresh one.
 */
package com.talmevik;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdView;

import java.util.EnumMap;
import java.util.Map;

/**
 * Hands out one ad view per placement and keeps it until the placement releases it.
 */
public class AdManager {
    private final Context context;
    private final Map<AdPlacement, View> ads = new EnumMap<>(AdPlacement.class);

    AdManager(Context context) {
        this.context = context;
    }

    public View getAd(AdPlacement placement) {
        View ad = ads.get(placement);
        if (ad == null) {
            ad = new AdView(context);
            ads.put(placement, ad);
        }
        return ad;
    }

    public void releaseAd(AdPlacement placement) {
        ads.remove(placement);
    }
}
