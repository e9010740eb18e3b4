package com.cj.base.file;

/**
 * Cache file name for the rope recommended-club object.
 */
public interface CacheFileNameConstance {
    String ROPE_RECOMMEND_CLUB = "rope_recommend_club_bean";
}
