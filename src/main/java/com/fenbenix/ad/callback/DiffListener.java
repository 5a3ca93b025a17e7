package com.fenbenix.ad.callback;

import com.fenbenix.model.QualityLevel;

import java.util.List;

/**
 * Has the same shape as DiffCallback but is a separate type, so one cannot stand in for the other.
 */
public interface DiffListener {
    void onCount(int count);

    void onDiff(List<QualityLevel> levels, List<QualityLevel> qualityLevels);
}
