package com.fenbenix.ad.callback;

import com.fenbenix.model.QualityLevel;

import java.util.List;

/**
 * Passes the new level list and the old level list together so the two can be compared.
 */
public interface DiffCallback {
    void onCount(int size);
    void onDiff(List<QualityLevel> levels, List<QualityLevel> oldLevels);
}
